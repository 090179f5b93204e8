/*
 * Pairs an error message with a key code and a Type, both derived from the same key name through
 * AmountFormatter; only the Type lookup also receives the view type.
 */
package com.dramenia.sbk.mg.jalvedor.data

import com.dramenia.sbk.mg.common.format.AmountFormatter

class PlacementError(msg: String, keyName: String, viewType: JalveDorViewType) {
    val message: String
    val keyCode: Int
    val type: Type

    /**
     * All three fields are assigned once here and cannot change afterwards.
     */
    init {
        this.message = msg
        this.keyCode = AmountFormatter.toKeyCode(keyName)
        this.type = AmountFormatter.toErrorType(keyName, viewType)
    }

    enum class Type {
        /**
         * 一般彈框
         */
        Normal,

        /**
         * [msg],uo,up -> dialog
         */
        Default,

        /**
         * [msg], dialog - ok -> dismiss
         */
        Close,

        /**
         * [msg], dialog - ok -> refresh odds
         */
        OddsHdpScore,

        /**
         * 不能單關下注
         */
        ServiceUnavailable
    }

}
