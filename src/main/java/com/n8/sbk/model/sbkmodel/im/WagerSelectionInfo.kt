/*
 * Holds one wager selection that Gson reads from or writes to JSON, with each property bound to
 * its PascalCase key by @SerializedName; Handicap, Market and Specifiers may be null.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

/**
 * BetTypeId, Odds and OddsType are var and can change in place, and they count in data-class
 * equals and hashCode; the JvmName makes Java see getIsLocked().
 */
data class WagerSelectionInfo(
    @SerializedName("BetTypeId") var betTypeId: Int,
    @SerializedName("BetTypeSelectionId") val betTypeSelectionId: Int,
    @SerializedName("EventId") val eventId: Int,
    @SerializedName("Handicap") val handicap: Double?,
    @SerializedName("Market") val market: Int?,
    @SerializedName("MarketlineId") val marketlineId: Int,
    @SerializedName("Odds") var odds: Double,
    @SerializedName("OddsType") var oddsType: Int,
    @SerializedName("OutrightTeamId") val outrightTeamId: Int,
    @SerializedName("PeriodId") val periodId: Int,
    @SerializedName("RefId") val refId: String,
    @SerializedName("ReturnNearestHandicap") val returnNearestHandicap: Boolean,
    @SerializedName("Specifiers") val specifiers: String?,
    @SerializedName("SportId") val sportId: Int,
    @SerializedName("WagerSelectionId") val wagerSelectionId: String,
    @SerializedName("IsLocked") @get:JvmName("getIsLocked") val isLocked: Boolean
)
