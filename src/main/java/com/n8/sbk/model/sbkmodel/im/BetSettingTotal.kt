/*
 * Mutable stake, payout and stake-limit totals; the var fields let callers update them in place.
 */
package com.n8.sbk.model.sbkmodel.im

data class BetSettingTotal(
    var amount : Double,
    var comboSelection: Int,
    var estimatedPayoutAmount: Double,
    var noOfCombination: Int,
    var maxStakeAmount: Double,
    var minStakeAmount: Double,
)
