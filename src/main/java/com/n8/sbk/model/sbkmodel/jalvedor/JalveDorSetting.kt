package com.n8.sbk.model.sbkmodel.jalvedor

/**
 * A stake setting for the slip. BetAmount and BetText are mutable, starting at 0.0 and empty, and
 * are filled in later.
 */
data class JalveDorSetting(
    val RefId: Int,
    val MinBet: Double,
    val MaxBet: Double,
    val SeriesValue: Int,
    val ComboValue: Int,
    val Odds: Double,
    var BetAmount: Double = 0.0,
    var BetText: String = ""
)
