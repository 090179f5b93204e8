/*
 * Holds wager selection fields plus scores, match day and season, each bound to its JSON key by
 * @SerializedName for Gson.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

/**
 * Unlike WagerSelectionInfo, no property is nullable or var and WagerSelectionId is a Long;
 * AwayScore, HomeScore and Specifiers are typed Any, so Gson keeps whatever JSON type arrives.
 */
data class WagerSelectionInfoPlaceBet(
    @SerializedName("AwayScore") val awayScore: Any,
    @SerializedName("BetTypeId") val betTypeId: Int,
    @SerializedName("BetTypeSelectionId") val betTypeSelectionId: Int,
    @SerializedName("EventId") val eventId: Int,
    @SerializedName("Handicap") val handicap: Double,
    @SerializedName("HomeScore") val homeScore: Any,
    @SerializedName("Market") val market: Int,
    @SerializedName("MarketlineId") val marketlineId: Int,
    @SerializedName("MatchDay") val matchDay: Int,
    @SerializedName("Odds") val odds: Double,
    @SerializedName("OddsType") val oddsType: Int,
    @SerializedName("OutrightTeamId") val outrightTeamId: Int,
    @SerializedName("Season") val season: Int,
    @SerializedName("Specifiers") val specifiers: Any,
    @SerializedName("SportId") val sportId: Int,
    @SerializedName("WagerSelectionId") val wagerSelectionId: Long
)
