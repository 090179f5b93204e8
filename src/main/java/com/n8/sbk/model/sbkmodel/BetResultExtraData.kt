package com.n8.sbk.model.sbkmodel

/**
 * Property names keep their capitalised form, unlike the camelCase models alongside.
 */
data class BetResultExtraData(
    val MarketId: String,
    val Odds: String,
    val OddsFormat: Int,
    val BetOdds: String
)
