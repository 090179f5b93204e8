/*
 * Defines the bet combinations, from singles and n-fold accumulators to multi-line bets such as
 * Trixie or Goliath, pairing each numeric code with a CMS label key and a list of CMS description
 * keys. Gson maps the JSON codes "1" to "18" to the constants, while fromCode offers an integer
 * lookup for the accumulator codes only.
 */
package com.dramenia.sbk.mg.jalvedor.data.api

import com.dramenia.sbk.mg.cms.CmsKey
import com.google.gson.annotations.SerializedName

/**
 * wty repeats the serialized code and key is the label for the combination. desc holds the info
 * lines in display order: an info line first, then a win condition, with Doubles through Folds9
 * adding a combined message at the end.
 */
enum class WagerType(val wty: Int, val key: CmsKey, vararg val desc: CmsKey) {
    @SerializedName("1")
    Singles(1, CmsKey.combo_singles, CmsKey.bet_msg_singles_info),

    @SerializedName("2")
    Doubles(2, CmsKey.combo_doubles, CmsKey.bet_msg_doubles_info, CmsKey.bet_msg_all_selections_to_win_to_return, CmsKey.bet_msg_doubles_combined),

    @SerializedName("3")
    Trebles(3, CmsKey.combo_trebles, CmsKey.bet_msg_trebles_info, CmsKey.bet_msg_all_selections_to_win_to_return, CmsKey.bet_msg_trebles_combined),

    @SerializedName("4")
    Folds4(4, CmsKey.combo_4_folds,  CmsKey.bet_msg_4_folds_info, CmsKey.bet_msg_all_selections_to_win_to_return, CmsKey.bet_msg_4_folds_combined),

    @SerializedName("5")
    Folds5(5, CmsKey.combo_5_folds, CmsKey.bet_msg_5_folds_info, CmsKey.bet_msg_all_selections_to_win_to_return,CmsKey.bet_msg_5_folds_combined),

    @SerializedName("6")
    Folds6(6, CmsKey.combo_6_folds,CmsKey.bet_msg_6_folds_info, CmsKey.bet_msg_all_selections_to_win_to_return, CmsKey.bet_msg_6_folds_combined),

    @SerializedName("7")
    Folds7(7, CmsKey.combo_7_folds, CmsKey.bet_msg_7_folds_info, CmsKey.bet_msg_all_selections_to_win_to_return, CmsKey.bet_msg_7_folds_combined),

    @SerializedName("8")
    Folds8(8, CmsKey.combo_8_folds, CmsKey.bet_msg_8_folds_info, CmsKey.bet_msg_all_selections_to_win_to_return, CmsKey.bet_msg_8_folds_combined),

    @SerializedName("9")
    Folds9(9, CmsKey.combo_9_folds,  CmsKey.bet_msg_9_folds_info, CmsKey.bet_msg_all_selections_to_win_to_return, CmsKey.bet_msg_9_folds_combined),

    @SerializedName("10")
    Folds10(10, CmsKey.combo_10_folds, CmsKey.bet_msg_10_folds_info, CmsKey.bet_msg_all_selections_to_win_to_return),

    /**
     * From here on, each desc lists a combination breakdown ahead of a minimum-two-winners
     * condition, instead of the all-selections condition used above.
     */
    @SerializedName("11")
    Trixie(11, CmsKey.combo_trixie, CmsKey.bet_msg_trixie_info, CmsKey.bet_msg_trixie_combination, CmsKey.bet_msg_min2_selections_to_win_to_return),

    @SerializedName("12")
    Yankee(12, CmsKey.combo_yankee, CmsKey.bet_msg_yankee_info, CmsKey.bet_msg_yankee_combination, CmsKey.bet_msg_min2_selections_to_win_to_return),

    @SerializedName("13")
    SuperYankee(13, CmsKey.combo_super_yankee,CmsKey.bet_msg_super_yankee_info, CmsKey.bet_msg_super_yankee_combination, CmsKey.bet_msg_min2_selections_to_win_to_return),

    @SerializedName("14")
    Heinz(14, CmsKey.combo_heinz, CmsKey.bet_msg_heinz_info, CmsKey.bet_msg_heinz_combination, CmsKey.bet_msg_min2_selections_to_win_to_return),

    @SerializedName("15")
    SuperHeinz(15, CmsKey.combo_super_heinz, CmsKey.bet_msg_super_heinz_info, CmsKey.bet_msg_super_heinz_combination, CmsKey.bet_msg_min2_selections_to_win_to_return),

    @SerializedName("16")
    Goliath(16, CmsKey.combo_goliath, CmsKey.bet_msg_goliath_info, CmsKey.bet_msg_goliath_combination, CmsKey.bet_msg_min2_selections_to_win_to_return),

    @SerializedName("17")
    Block9(17, CmsKey.combo_block9, CmsKey.bet_msg_block9_info, CmsKey.bet_msg_block9_combination, CmsKey.bet_msg_min2_selections_to_win_to_return),

    @SerializedName("18")
    Block10(18, CmsKey.combo_block10, CmsKey.bet_msg_block10_info, CmsKey.bet_msg_block10_combination, CmsKey.bet_msg_min2_selections_to_win_to_return);

    companion object {
       /**
        * Only codes 2 to 10 resolve, so 4 gives Folds4, while 1 (Singles), 11 to 18 and any other
        * number give null, which callers must handle.
        */
       fun fromCode(value: Int): WagerType? = when (value) {
            2 -> Doubles
            3 -> Trebles
            4 -> Folds4
            5 -> Folds5
            6 -> Folds6
            7 -> Folds7
            8 -> Folds8
            9 -> Folds9
            10 -> Folds10
            else -> null
        }
    }
}
