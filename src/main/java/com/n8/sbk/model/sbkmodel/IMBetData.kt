package com.n8.sbk.model.sbkmodel

import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo

/**
 * Handicap and Specifiers may be null; ResWagerInfo defaults to null, so a bet can be built before
 * any wager selection response exists.
 */
data class IMBetData (
    val EventGroupTypeId: Int,
    val BetTypeId: Int,
    val PeriodId: Int,
    val MarketStatusId: Int,
    val WagerSelectionId: String,
    val Handicap: Double?,
    val OddsType: Int,
    val Market: Int,
    val Specifiers: String?,
    val IsLocked: Boolean,
    val IsHome: Boolean,
    val ResWagerInfo: ResponseWagerSelectionInfo? = null
)
