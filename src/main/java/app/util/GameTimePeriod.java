/*
 * Enum of match periods, each holding a display label read from string resources and an integer
 * index. Only three constants set an index explicitly; the rest take -99 through the one-argument
 * constructor. Every label is fetched with UiHelper.getString when the enum class initialises.
 */
package app.util;

import com.selvenia.v9.R;

public enum GameTimePeriod {
    /**
     * The string is looked up once, at class initialisation, so later changes to the resource
     * result do not reach the label.
     */
    LIVE(UiHelper.getString(R.string.n8sbk_sport_game_type_eng_live)),
    /**
     * HALF_TIME and HALF_2 share index 3, and HALF_1 has 2. A lookup by index cannot tell the
     * first two apart.
     */
    HALF_TIME(3, UiHelper.getString(R.string.n8sbk_sport_game_type_eng_half_time)),
    HALF_1(2, UiHelper.getString(R.string.n8sbk_sport_game_type_eng_1_half)),
    HALF_2(3, UiHelper.getString(R.string.n8sbk_sport_game_type_eng_2_half)),
    QUARTER_1(UiHelper.getString(R.string.n8sbk_sport_game_type_eng_quarter_1)),
    QUARTER_2(UiHelper.getString(R.string.n8sbk_sport_game_type_eng_quarter_2)),
    QUARTER_3(UiHelper.getString(R.string.n8sbk_sport_game_type_eng_quarter_3)),
    QUARTER_4(UiHelper.getString(R.string.n8sbk_sport_game_type_eng_quarter_4)),
    OVERTIME(UiHelper.getString(R.string.n8sbk_sport_game_type_eng_overtime)),
    SET_1(UiHelper.getString(R.string.n8sbk_sport_game_type_eng_set_1)),
    SET_2(UiHelper.getString(R.string.n8sbk_sport_game_type_eng_set_2)),
    SET_3(UiHelper.getString(R.string.n8sbk_sport_game_type_eng_set_3)),
    SET_4(UiHelper.getString(R.string.n8sbk_sport_game_type_eng_set_4)),
    SET_5(UiHelper.getString(R.string.n8sbk_sport_game_type_eng_set_5)),
    GAME_1(UiHelper.getString(R.string.n8sbk_sport_game_type_eng_game_1)),
    GAME_2(UiHelper.getString(R.string.n8sbk_sport_game_type_eng_game_2)),
    GAME_3(UiHelper.getString(R.string.n8sbk_sport_game_type_eng_game_3)),
    GAME_4(UiHelper.getString(R.string.n8sbk_sport_game_type_eng_game_4)),
    GAME_5(UiHelper.getString(R.string.n8sbk_sport_game_type_eng_game_5)),
    GAME_6(UiHelper.getString(R.string.n8sbk_sport_game_type_eng_game_6)),
    GAME_7(UiHelper.getString(R.string.n8sbk_sport_game_type_eng_game_7)),
    FULL_TIME(UiHelper.getString(R.string.n8sbk_sport_game_type_eng_full_time));

    public final String label;
    public final int index;

    GameTimePeriod(String label) {
        // Constants given only a label get index -99.
        this(-99, label);
    }

    GameTimePeriod(int index, String label) {
        this.label = label;
        this.index = index;
    }
}
