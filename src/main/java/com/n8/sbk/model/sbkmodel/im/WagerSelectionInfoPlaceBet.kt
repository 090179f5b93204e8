package com.n8.sbk.model.sbkmodel.im

/**
 * Unlike WagerSelectionInfo, WagerSelectionId is a Long here and Handicap and Market cannot be
 * null. The scores and Specifiers are untyped Any.
 */
data class WagerSelectionInfoPlaceBet(
    val AwayScore: Any,
    val BetTypeId: Int,
    val BetTypeSelectionId: Int,
    val EventId: Int,
    val Handicap: Double,
    val HomeScore: Any,
    val Market: Int,
    val MarketlineId: Int,
    val MatchDay: Int,
    val Odds: Double,
    val OddsType: Int,
    val OutrightTeamId: Int,
    val Season: Int,
    val Specifiers: Any,
    val SportId: Int,
    val WagerSelectionId: Long
)
