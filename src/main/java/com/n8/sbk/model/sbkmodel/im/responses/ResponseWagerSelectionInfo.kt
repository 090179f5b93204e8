package com.n8.sbk.model.sbkmodel.im.responses

import com.google.gson.annotations.SerializedName

/**
 * MarketlineId and placeBetTime are var, so they can be changed after parsing. Handicap and
 * Specifiers may be null for selections without them.
 */
data class ResponseWagerSelectionInfo(val AwayScore: Int, val BetTypeId: Int, val BetTypeSelectionId: Int,
                                      @SerializedName("EventId") val eventId: Int, val Handicap: Double?, val HomeScore: Int, val Market: Int,
                                      @SerializedName("MarketlineId") var marketlineId: Int, val MarketlineStatusId: Int, val Odds: Double,
                                      @SerializedName("OddsType") val oddsType: Int, val OutrightTeamId: Int, val Specifiers: String?, val SportId: Int,
                                      @SerializedName("Status") val status: Int, val WagerSelectionId: String, var placeBetTime : String?)
