package com.n8.sbk.model.sbkmodel.im

/**
 * Read-only; two settings are equal only when all six fields match.
 */
data class BetSetting(
    val ComboSelection: Int,
    val EstimatedPayoutAmount: Double,
    val MaxStakeAmount: Double,
    val MinStakeAmount: Double,
    val NoOfCombination: Int,
    val RefId: Int,
)
