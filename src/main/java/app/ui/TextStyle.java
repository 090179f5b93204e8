/*
 * Lists named text styles, each fixing a size, an R.color resource id and a FontWeight. Constant
 * names follow WEIGHT_SIZE_SUFFIX; the weight and the size in the name always match the arguments.
 * The suffix only loosely tracks the color resource, so read the argument, not the name, to know
 * the color. Groups run bold, semibold, medium, regular, and within each group the sizes go from
 * largest to smallest.
 */
package app.ui;

import com.selvenia.v9.R;

/*
 * Enum TextStyle represents the text style of the app:
 * text size, color resource and font weight.
 * */
public enum TextStyle {

    /**
     * Within a size, W, 1 and 2 select text_color_white, text_color_1 and text_color_2; this holds
     * throughout the file except where noted below.
     */
    BOLD_52_W(52, R.color.n8sbk_text_color_white, FontWeight.BOLD),
    BOLD_52_1(52, R.color.n8sbk_text_color_1, FontWeight.BOLD),
    BOLD_52_2(52, R.color.n8sbk_text_color_2, FontWeight.BOLD),

    BOLD_40_1(40, R.color.n8sbk_text_color_1, FontWeight.BOLD),

    BOLD_32_W(32, R.color.n8sbk_text_color_white, FontWeight.BOLD),
    BOLD_32_1(32, R.color.n8sbk_text_color_1, FontWeight.BOLD),
    BOLD_32_2(32, R.color.n8sbk_text_color_2, FontWeight.BOLD),

    BOLD_28_1(28, R.color.n8sbk_text_color_1, FontWeight.BOLD),
    /**
     * G and R here pick a named green and red resource rather than a text_color entry.
     */
    BOLD_28_G(28, R.color.n8sbk_green_75D6AF, FontWeight.BOLD),
    BOLD_28_R(28, R.color.n8sbk_red_FF7B87, FontWeight.BOLD),

    BOLD_24_W(24, R.color.n8sbk_text_color_white, FontWeight.BOLD),
    BOLD_24_1(24, R.color.n8sbk_text_color_1, FontWeight.BOLD),
    BOLD_24_2(24, R.color.n8sbk_text_color_2, FontWeight.BOLD),

    BOLD_22_1(22, R.color.n8sbk_text_color_1, FontWeight.BOLD),

    BOLD_20_W(20, R.color.n8sbk_text_color_white, FontWeight.BOLD),
    BOLD_20_1(20, R.color.n8sbk_text_color_1, FontWeight.BOLD),
    BOLD_20_2(20, R.color.n8sbk_text_color_2, FontWeight.BOLD),

    BOLD_18_W(18, R.color.n8sbk_text_color_white, FontWeight.BOLD),
    BOLD_18_1(18, R.color.n8sbk_text_color_1, FontWeight.BOLD),
    BOLD_18_2(18, R.color.n8sbk_text_color_2, FontWeight.BOLD),

    BOLD_16_W(16, R.color.n8sbk_text_color_white, FontWeight.BOLD),
    BOLD_16_1(16, R.color.n8sbk_text_color_1, FontWeight.BOLD),
    BOLD_16_2(16, R.color.n8sbk_text_color_2, FontWeight.BOLD),

    /**
     * B here is text_color_blue, while BOLD_12_B, BOLD_10_B and BOLD_8_B use black_001 under the
     * same letter.
     */
    BOLD_14_B(14, R.color.n8sbk_text_color_blue, FontWeight.BOLD),
    BOLD_14_W(14, R.color.n8sbk_text_color_white, FontWeight.BOLD),
    BOLD_14_1(14, R.color.n8sbk_text_color_1, FontWeight.BOLD),
    BOLD_14_2(14, R.color.n8sbk_text_color_2, FontWeight.BOLD),

    BOLD_12_W(12, R.color.n8sbk_text_color_white, FontWeight.BOLD),
    BOLD_12_1(12, R.color.n8sbk_text_color_1, FontWeight.BOLD),
    BOLD_12_2(12, R.color.n8sbk_text_color_2, FontWeight.BOLD),
    BOLD_12_R(12, R.color.n8sbk_red_FE9696, FontWeight.BOLD),
    BOLD_12_B(12, R.color.n8sbk_black_001, FontWeight.BOLD),
    /**
     * Suffix 3 is not one color: BOLD_12_3 and SEMI_BOLD_16_3 use color_4E5BA0, BOLD_10_3
     * blue_343A58, SEMI_BOLD_14_3 text_color_3 and MEDIUM_14_3 black_001.
     */
    BOLD_12_3(12, R.color.n8sbk_color_4E5BA0, FontWeight.BOLD),

    BOLD_10_1(10, R.color.n8sbk_text_color_1, FontWeight.BOLD),
    BOLD_10_2(10, R.color.n8sbk_text_color_2, FontWeight.BOLD),
    BOLD_10_B(10, R.color.n8sbk_black_001, FontWeight.BOLD),
    BOLD_10_3(10, R.color.n8sbk_blue_343A58, FontWeight.BOLD),
    /**
     * Sizes 9 and 8 close the bold group, the smallest in the file.
     */
    BOLD_9_W(9, R.color.n8sbk_text_color_white, FontWeight.BOLD),
    BOLD_9_1(9, R.color.n8sbk_text_color_1, FontWeight.BOLD),
    BOLD_9_2(9, R.color.n8sbk_text_color_2, FontWeight.BOLD),
    BOLD_8_B(8, R.color.n8sbk_black_001, FontWeight.BOLD),
    BOLD_8_1(8, R.color.n8sbk_text_color_1, FontWeight.BOLD),

    /**
     * The semibold group starts at 24, and SEMI_BOLD_24_1 maps to grey_027, not text_color_1 as
     * SEMI_BOLD_20_1 does.
     */
    SEMI_BOLD_24_R(24, R.color.n8sbk_red_E75346, FontWeight.SEMIBOLD),
    SEMI_BOLD_24_1(24, R.color.n8sbk_grey_027, FontWeight.SEMIBOLD),

    SEMI_BOLD_20_W(20, R.color.n8sbk_text_color_white, FontWeight.SEMIBOLD),
    SEMI_BOLD_20_1(20, R.color.n8sbk_text_color_1, FontWeight.SEMIBOLD),
    SEMI_BOLD_20_2(20, R.color.n8sbk_text_color_2, FontWeight.SEMIBOLD),
    /**
     * In semibold, R maps to red_E75346 at sizes 24 and 20 but to red_FF7B87 at 12, 10 and 8.
     */
    SEMI_BOLD_20_R(20, R.color.n8sbk_red_E75346, FontWeight.SEMIBOLD),

    SEMI_BOLD_18_W(18, R.color.n8sbk_text_color_white, FontWeight.SEMIBOLD),
    SEMI_BOLD_18_1(18, R.color.n8sbk_text_color_1, FontWeight.SEMIBOLD),
    SEMI_BOLD_18_2(18, R.color.n8sbk_text_color_2, FontWeight.SEMIBOLD),

    SEMI_BOLD_16_W(16, R.color.n8sbk_text_color_white, FontWeight.SEMIBOLD),
    SEMI_BOLD_16_1(16, R.color.n8sbk_text_color_1, FontWeight.SEMIBOLD),
    SEMI_BOLD_16_2(16, R.color.n8sbk_text_color_2, FontWeight.SEMIBOLD),
    SEMI_BOLD_16_3(16, R.color.n8sbk_color_4E5BA0, FontWeight.SEMIBOLD),

    SEMI_BOLD_14_W(14, R.color.n8sbk_text_color_white, FontWeight.SEMIBOLD),
    SEMI_BOLD_14_1(14, R.color.n8sbk_text_color_1, FontWeight.SEMIBOLD),
    SEMI_BOLD_14_2(14, R.color.n8sbk_text_color_2, FontWeight.SEMIBOLD),
    /**
     * Size 14 has the most semibold variants: B is text_color_blue, LB text_color_blue_light, BL
     * grey_027 and 4 red_FF5965.
     */
    SEMI_BOLD_14_B(14, R.color.n8sbk_text_color_blue, FontWeight.SEMIBOLD),
    SEMI_BOLD_14_LB(14, R.color.n8sbk_text_color_blue_light, FontWeight.SEMIBOLD),
    SEMI_BOLD_14_3(14, R.color.n8sbk_text_color_3, FontWeight.SEMIBOLD),
    SEMI_BOLD_14_BL(14, R.color.n8sbk_grey_027, FontWeight.SEMIBOLD),
    SEMI_BOLD_14_4(14, R.color.n8sbk_red_FF5965, FontWeight.SEMIBOLD),

    SEMI_BOLD_12_W(12, R.color.n8sbk_text_color_white, FontWeight.SEMIBOLD),
    SEMI_BOLD_12_1(12, R.color.n8sbk_text_color_1, FontWeight.SEMIBOLD),
    SEMI_BOLD_12_2(12, R.color.n8sbk_text_color_2, FontWeight.SEMIBOLD),
    SEMI_BOLD_12_G(12, R.color.n8sbk_green_75D6AF, FontWeight.SEMIBOLD),
    SEMI_BOLD_12_R(12, R.color.n8sbk_red_FF7B87, FontWeight.SEMIBOLD),
    /**
     * SEMI_BOLD_12_3 uses color_8F98BB, the same resource that REGULAR_12_4 uses under suffix 4.
     */
    SEMI_BOLD_12_3(12, R.color.n8sbk_color_8F98BB, FontWeight.SEMIBOLD),
    SEMI_BOLD_12_4(12, R.color.n8sbk_red_FF5965, FontWeight.SEMIBOLD),

    SEMI_BOLD_10_R(10, R.color.n8sbk_red_FF7B87, FontWeight.SEMIBOLD),
    /**
     * SEMI_BOLD_10_1 maps to grey_027, and SEMI_BOLD_10_W uses the white resource rather than
     * text_color_white.
     */
    SEMI_BOLD_10_1(10, R.color.n8sbk_grey_027, FontWeight.SEMIBOLD),
    SEMI_BOLD_10_2(10, R.color.n8sbk_text_color_2, FontWeight.SEMIBOLD),
    SEMI_BOLD_10_W(10, R.color.n8sbk_white, FontWeight.SEMIBOLD),

    SEMI_BOLD_9_W(9, R.color.n8sbk_text_color_white, FontWeight.SEMIBOLD),
    SEMI_BOLD_9_1(9, R.color.n8sbk_text_color_1, FontWeight.SEMIBOLD),
    SEMI_BOLD_9_2(9, R.color.n8sbk_text_color_2, FontWeight.SEMIBOLD),

    SEMI_BOLD_8_R(8, R.color.n8sbk_red_FF7B87, FontWeight.SEMIBOLD),

    /**
     * The medium group covers sizes 20 down to 9, with nothing at 24 or above.
     */
    MEDIUM_20_W(20, R.color.n8sbk_text_color_white, FontWeight.MEDIUM),
    MEDIUM_20_1(20, R.color.n8sbk_text_color_1, FontWeight.MEDIUM),
    MEDIUM_20_2(20, R.color.n8sbk_text_color_2, FontWeight.MEDIUM),
    MEDIUM_18_W(18, R.color.n8sbk_text_color_white, FontWeight.MEDIUM),
    MEDIUM_18_1(18, R.color.n8sbk_text_color_1, FontWeight.MEDIUM),
    MEDIUM_18_2(18, R.color.n8sbk_text_color_2, FontWeight.MEDIUM),

    MEDIUM_16_W(16, R.color.n8sbk_text_color_white, FontWeight.MEDIUM),
    MEDIUM_16_1(16, R.color.n8sbk_text_color_1, FontWeight.MEDIUM),
    MEDIUM_16_2(16, R.color.n8sbk_text_color_2, FontWeight.MEDIUM),

    MEDIUM_14_W(14, R.color.n8sbk_text_color_white, FontWeight.MEDIUM),
    MEDIUM_14_1(14, R.color.n8sbk_text_color_1, FontWeight.MEDIUM),
    MEDIUM_14_2(14, R.color.n8sbk_text_color_2, FontWeight.MEDIUM),
    MEDIUM_14_B(14, R.color.n8sbk_text_color_blue, FontWeight.MEDIUM),
    MEDIUM_14_R(14, R.color.n8sbk_red_FF7B87, FontWeight.MEDIUM),
    /**
     * MEDIUM_14_3 maps to black_001, whereas MEDIUM_12_3 and MEDIUM_10_3 use blue_343A58.
     */
    MEDIUM_14_3(14, R.color.n8sbk_black_001, FontWeight.MEDIUM),

    MEDIUM_12_W(12, R.color.n8sbk_text_color_white, FontWeight.MEDIUM),
    MEDIUM_12_1(12, R.color.n8sbk_text_color_1, FontWeight.MEDIUM),
    MEDIUM_12_2(12, R.color.n8sbk_text_color_2, FontWeight.MEDIUM),
    MEDIUM_12_Y(12, R.color.n8sbk_yellow_FFAB61, FontWeight.MEDIUM),
    /**
     * MEDIUM_12_B is text_color_blue_light, while MEDIUM_14_B above is text_color_blue.
     */
    MEDIUM_12_B(12, R.color.n8sbk_text_color_blue_light, FontWeight.MEDIUM),
    MEDIUM_12_G(12, R.color.n8sbk_green_75D6AF, FontWeight.MEDIUM),
    MEDIUM_12_R(12, R.color.n8sbk_red_FF7B87, FontWeight.MEDIUM),
    MEDIUM_12_3(12, R.color.n8sbk_blue_343A58, FontWeight.MEDIUM),

    MEDIUM_10_3(10, R.color.n8sbk_blue_343A58, FontWeight.MEDIUM),

    MEDIUM_9_W(9, R.color.n8sbk_text_color_white, FontWeight.MEDIUM),
    MEDIUM_9_1(9, R.color.n8sbk_text_color_1, FontWeight.MEDIUM),
    MEDIUM_9_2(9, R.color.n8sbk_text_color_2, FontWeight.MEDIUM),

    /**
     * The regular group starts at 30, the only style of that size; B means black_001 here and in
     * REGULAR_20_B but text_color_blue in REGULAR_12_B.
     */
    REGULAR_30_B(30, R.color.n8sbk_black_001, FontWeight.REGULAR),
    REGULAR_28_1(28, R.color.n8sbk_text_color_1, FontWeight.REGULAR),
    REGULAR_24_1(24, R.color.n8sbk_text_color_1, FontWeight.REGULAR),
    REGULAR_20_W(20, R.color.n8sbk_text_color_white, FontWeight.REGULAR),
    REGULAR_20_1(20, R.color.n8sbk_text_color_1, FontWeight.REGULAR),
    REGULAR_20_2(20, R.color.n8sbk_text_color_2, FontWeight.REGULAR),
    REGULAR_20_B(20, R.color.n8sbk_black_001, FontWeight.REGULAR),
    REGULAR_18_W(18, R.color.n8sbk_text_color_white, FontWeight.REGULAR),
    REGULAR_18_1(18, R.color.n8sbk_text_color_1, FontWeight.REGULAR),
    REGULAR_18_2(18, R.color.n8sbk_text_color_2, FontWeight.REGULAR),

    REGULAR_16_W(16, R.color.n8sbk_text_color_white, FontWeight.REGULAR),
    REGULAR_16_1(16, R.color.n8sbk_text_color_1, FontWeight.REGULAR),
    REGULAR_16_2(16, R.color.n8sbk_text_color_2, FontWeight.REGULAR),

    REGULAR_14_W(14, R.color.n8sbk_text_color_white, FontWeight.REGULAR),
    REGULAR_14_1(14, R.color.n8sbk_text_color_1, FontWeight.REGULAR),
    REGULAR_14_2(14, R.color.n8sbk_text_color_2, FontWeight.REGULAR),

    REGULAR_12_W(12, R.color.n8sbk_text_color_white, FontWeight.REGULAR),
    REGULAR_12_1(12, R.color.n8sbk_text_color_1, FontWeight.REGULAR),
    REGULAR_12_2(12, R.color.n8sbk_text_color_2, FontWeight.REGULAR),
    REGULAR_12_B(12, R.color.n8sbk_text_color_blue, FontWeight.REGULAR),
    REGULAR_12_3(12, R.color.n8sbk_text_color_3, FontWeight.REGULAR),
    REGULAR_12_4(12, R.color.n8sbk_color_8F98BB, FontWeight.REGULAR),

    REGULAR_10_W(10, R.color.n8sbk_text_color_white, FontWeight.REGULAR),
    REGULAR_10_1(10, R.color.n8sbk_text_color_1, FontWeight.REGULAR),
    REGULAR_10_2(10, R.color.n8sbk_text_color_2, FontWeight.REGULAR),

    REGULAR_9_W(9, R.color.n8sbk_text_color_white, FontWeight.REGULAR),
    REGULAR_9_1(9, R.color.n8sbk_text_color_1, FontWeight.REGULAR),
    REGULAR_9_2(9, R.color.n8sbk_text_color_2, FontWeight.REGULAR),
    /**
     * The lone semicolon ends the list after a trailing comma, so a constant can be appended above
     * it without editing the last line. Inserting one mid-list shifts the ordinal of every
     * constant after it.
     */
    ;

    /**
     * Stored as float though every constant passes an int literal, widened at the constructor
     * call; no unit is fixed here.
     */
    public final float size;

    /**
     * An R.color resource id, not an ARGB value; resolve it through a Context before use.
     */
    public final int color;

    public final FontWeight weight;

    /**
     * Enum constructors are implicitly private, so the only styles are the constants above, and
     * their three fields never change after this runs.
     */
    TextStyle(float size, int color, FontWeight weight) {
        this.size = size;
        this.color = color;
        this.weight = weight;
    }

}
