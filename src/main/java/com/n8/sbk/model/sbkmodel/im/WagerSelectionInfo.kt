package com.n8.sbk.model.sbkmodel.im

/**
 * BetTypeId, Odds and OddsType are var, so they can change after creation. Handicap, Market and
 * Specifiers may be null.
 */
data class WagerSelectionInfo(
    var BetTypeId: Int,
    val BetTypeSelectionId: Int,
    val EventId: Int,
    val Handicap: Double?,
    val Market: Int?,
    val MarketlineId: Int,
    var Odds: Double,
    var OddsType: Int,
    val OutrightTeamId: Int,
    val PeriodId: Int,
    val RefId: String,
    val ReturnNearestHandicap: Boolean,
    val Specifiers: String?,
    val SportId: Int,
    val WagerSelectionId: String,
    val IsLocked: Boolean
)
