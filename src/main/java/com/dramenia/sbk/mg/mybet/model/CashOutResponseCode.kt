/*
 * Turns integer cash-out response codes into named constants. Each constant fixes its number in
 * value, listed in its doc comment, and fromValue finds the constant by that number. An unmatched
 * number gives UNKNOWN, which then stores that number, so callers can still read the code they
 * received.
 */
package com.dramenia.sbk.mg.mybet.model

/**
 * Declared var only so fromValue can write an unmatched code into UNKNOWN. An enum constant is a
 * single shared instance, so that value is the same for every holder of UNKNOWN.
 */
enum class CashOutResponseCode(var value: Int) {
    /**
     * Unknown cash out response code; takes the value that was looked up.
     */
    UNKNOWN(-1),
    /**
     * 0
     */
    EMPTY(0),
    /**
     * 1
     */
    SUBMIT_SUCCEEDED(1),
    /**
     * 2
     */
    ALL_ITEM_ARE_RESULTED_AND_SETTLED(2),
    /**
     * 3
     */
    SOME_ITEM_ARE_RESULTED_AND_SETTLED(3),
    /**
     * 4
     */
    COMBO_NOT_ALLOW_FOR_CASHOUT(4),
    /**
     * 5
     */
    SOME_ITEM_DANGER_STATUS_IN_PENDING_OR_CANCELED(5),
    /**
     * 6
     */
    SOME_ITEM_RESULT_ALREADY_LOSE(6),
    /**
     * 7
     */
    WAGER_CANCELED(7),
    /**
     * 8
     */
    WAGER_IS_EPM_OR_EACHWAY_EPS_NOT_ALLOW(8),
    /**
     * 9
     */
    SOME_ITEM_EVENT_IS_HIDE(9),
    /**
     * 10
     */
    SOME_ITEM_MARKETLINE_IS_HIDE(10),
    /**
     * 11
     */
    SOME_ITEM_EVENT_PERIOD_NOT_ALLOW(11),
    /**
     * 12
     */
    SOME_ITEM_BETTYPE_NOT_ALLOW(12),
    /**
     * 13
     */
    SOME_ITEM_EVENT_NOT_ALLOW(13),
    /**
     * 14
     */
    SOME_ITEM_ORIGINAL_MARGIN_SMALLER_THAN_ONE(14),
    /**
     * 15
     */
    ALL_ITEM_SELECTION_ARE_KEEP(15),
    /**
     * 16
     */
    SOME_ITEM_NOT_RESULT_WITH_DIFFERENT_CASHOUT_TYPE(16),
    /**
     * 17
     */
    SOME_ITEM_SELECTION_KEEP_BUT_NOT_RESULT(17),
    /**
     * 18
     */
    WAGER_MARKETLINE_ALREADY_KEEP(18),
    /**
     * 19
     */
    SOME_ITEM_ORIGINAL_MARGIN_SMALLER_OR_GREATER_THAN_SETTING(19),
    /**
     * 20
     */
    SOME_ITEM_CURRENT_MARGIN_SMALLER_THAN_ONE(20),
    /**
     * 21
     */
    SOME_ITEM_CURRENT_MARGIN_SMALLER_OR_GREATER_THAN_SETTING(21),
    /**
     * 22
     */
    SOME_ITEM_SELECTION_IN_NEW_PAUSE_CLOSE_STATUS(22),
    /**
     * 23
     */
    WAGER_STAKEREMAIN_NOT_ENOUGH(23),
    /**
     * 24
     */
    WAGER_CASHOUT_ACTUALAMOUNT_GREATER_THAN_AVAILABLEAMOUNT(24),
    /**
     * 25
     */
    WAGER_NOT_EXIST(25),
    /**
     * 26
     */
    GLOBAL_FLAG_NOT_ENABLE(26),
    /**
     * 27
     */
    WAGER_STAKEREMAIN_NOT_TALLY(27),
    /**
     * 28
     */
    WAGER_NO_MINBET(28),
    /**
     * 29
     */
    WAGER_ACTUALAMOUNT_SMALLER_THAN_MINBET(29),
    /**
     * 30
     */
    WAGER_ALREADY_CASHOUT_ONCE(30),
    /**
     * 31
     */
    WAGER_NEVER_ACCEPT_ODDS_CHANGE_BUT_CHANGED(31),
    /**
     * 32
     */
    WAGER_ACCEPT_BETTER_ODDS_BUT_AVAILABLEAMOUNT_LOWER(32),
    /**
     * 33
     */
    WAGER_FRONT_ACTUALAMOUNT_GREATER_THAN_AVAILABLEAMOUNT(33),
    /**
     * 34
     */
    WAGER_BACK_ACTUALAMOUNT_GREATER_THAN_AVAILABLEAMOUNT(34),
    /**
     * 35
     */
    WAGER_FRONT_ACTUALAMOUNT_GREATER_THAN_STAKEREMAIN(35),
    /**
     * 36
     */
    WAGER_BACK_ACTUALAMOUNT_GREATER_THAN_STAKEREMAIN(36),
    /**
     * 37
     */
    WAGER_SUBMIT_TO_DB_EXCEPTION(37),
    /**
     * 38
     */
    WAGER_SUBMIT_TO_DB_RETURN_WRONG_TRANSACTIONID(38),
    /**
     * 39
     */
    WAGER_AVAILABLEAMOUNT_EQUAL_ZERO(39),
    /**
     * 40
     */
    SOME_ITEM_EVENT_DANGER_CANCELED(40),
    /**
     * 41
     */
    WAGER_STAKEREMAIN_SMALLER_THAN_MINBET(41),
    /**
     * 42
     */
    WAGER_NOT_EXIST_IN_CACHE(42),
    /**
     * 43
     */
    MYBET_CACHE_IS_EMPTY(43),
    /**
     * 44
     */
    WAGER_CASHOUT_IN_PENDING_STATUS(44);

    companion object {
        /**
         * Scans every constant, UNKNOWN included, in declaration order. For example, 5 returns
         * SOME_ITEM_DANGER_STATUS_IN_PENDING_OR_CANCELED and 99 returns UNKNOWN with value 99. A
         * second call with 99 then matches UNKNOWN in the loop and leaves it unchanged, and a
         * later unmatched call, such as 120, overwrites it. Read UNKNOWN.value right after the
         * call.
         */
        fun fromValue(value: Int): CashOutResponseCode {
            for (code in values()) {
                if (code.value == value) {
                    return code
                }
            }
            // Set before returning, so the caller gets UNKNOWN already carrying the looked-up
            // number.
            UNKNOWN.value = value
            return UNKNOWN
        }
    }
}
