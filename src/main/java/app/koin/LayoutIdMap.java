/*
 * Builds a static HashMap once at class load that maps tag strings of the form "layout/<name>_0"
 * to layout resource ids, for 29 layouts. The static block feeds seven batches of four through
 * putFourEntries and adds the last layout with a direct put. Callers look up a layout id by its
 * tag string, and an unknown tag gives null.
 */
package app.koin;

import com.selvenia.v9.R;

import java.util.HashMap;

public abstract class LayoutIdMap {
    public static final HashMap layoutIds;

    static {
        // The capacity of 29 equals the entry count: seven batches of four plus the single put at
        // the end.
        layoutIds = new HashMap(29);
        putFourEntries(R.layout.n8sbk_dialog_date_filter, layoutIds, "layout/n8sbk_dialog_date_filter_0", R.layout.n8sbk_dialog_event_by_league, "layout/n8sbk_dialog_event_by_league_0", R.layout.n8sbk_dialog_general_bet_danger, "layout/n8sbk_dialog_general_bet_danger_0", R.layout.n8sbk_dialog_general_bet_parlay, "layout/n8sbk_dialog_general_bet_parlay_0");
        putFourEntries(R.layout.n8sbk_dialog_general_bet_single, layoutIds, "layout/n8sbk_dialog_general_bet_single_0", R.layout.n8sbk_dialog_general_bet_success, "layout/n8sbk_dialog_general_bet_success_0", R.layout.n8sbk_dialog_insufficient_amount_jalvedor, "layout/n8sbk_dialog_insufficient_amount_jalvedor_0", R.layout.n8sbk_dialog_league_filter, "layout/n8sbk_dialog_league_filter_0");
        putFourEntries(R.layout.n8sbk_dialog_parlay_jalvedor, layoutIds, "layout/n8sbk_dialog_parlay_jalvedor_0", R.layout.n8sbk_dialog_parlay_jalvedor_success, "layout/n8sbk_dialog_parlay_jalvedor_success_0", R.layout.n8sbk_dialog_single_jalvedor, "layout/n8sbk_dialog_single_jalvedor_0", R.layout.n8sbk_dialog_single_jalvedor_error, "layout/n8sbk_dialog_single_jalvedor_error_0");
        putFourEntries(R.layout.n8sbk_dialog_single_jalvedor_success, layoutIds, "layout/n8sbk_dialog_single_jalvedor_success_0", R.layout.n8sbk_dialog_sound_toast_setting, "layout/n8sbk_dialog_sound_toast_setting_0", R.layout.n8sbk_fragment_general_sport_details, "layout/n8sbk_fragment_general_sport_details_0", R.layout.n8sbk_fragment_outright_details, "layout/n8sbk_fragment_outright_details_0");
        putFourEntries(R.layout.n8sbk_fragment_sport_book_lobby, layoutIds, "layout/n8sbk_fragment_sport_book_lobby_0", R.layout.n8sbk_goal_update_item_view, "layout/n8sbk_goal_update_item_view_0", R.layout.n8sbk_goal_update_list_view, "layout/n8sbk_goal_update_list_view_0", R.layout.n8sbk_imsbk_setting, "layout/n8sbk_imsbk_setting_0");
        putFourEntries(R.layout.n8sbk_item_date_filter, layoutIds, "layout/n8sbk_item_date_filter_0", R.layout.n8sbk_item_event_header, "layout/n8sbk_item_event_header_0", R.layout.n8sbk_item_general_league_details, "layout/n8sbk_item_general_league_details_0", R.layout.n8sbk_item_general_league_footer, "layout/n8sbk_item_general_league_footer_0");
        putFourEntries(R.layout.n8sbk_item_general_league_header, layoutIds, "layout/n8sbk_item_general_league_header_0", R.layout.n8sbk_item_popular, "layout/n8sbk_item_popular_0", R.layout.n8sbk_item_setting_row, "layout/n8sbk_item_setting_row_0", R.layout.n8sbk_item_setting_section_header, "layout/n8sbk_item_setting_section_header_0");
        // The 29th layout is left over after the batches of four, so it is put on its own. Here
        // the key comes first and the value second, unlike the argument order of putFourEntries.
        layoutIds.put("layout/n8sbk_smart_refresh_header_0", R.layout.n8sbk_smart_refresh_header);
    }

    /** Puts four (tag, layout id) pairs into the map. */
    private static void putFourEntries(int id1, HashMap map, String tag1, int id2, String tag2, int id3, String tag3, int id4, String tag4) {
        // Each id comes before its tag in the parameter list, and the map sits between the first
        // id and the first tag, so calls must follow that order. A repeated tag would overwrite
        // the id stored earlier.
        map.put(tag1, id1);
        map.put(tag2, id2);
        map.put(tag3, id3);
        map.put(tag4, id4);
    }
}
