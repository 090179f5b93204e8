package com.n8.sbk.model.sbkmodel

/**
 * One placed bet line; Combo and Series default to 0 when not set.
 */
data class GeneralPlacedBetInfo(
    val DisplayName: String,
    val Odds: Double,
    val BetAmount: Double,
    val Combo: Int = 0,
    val Series: Int = 0
)
