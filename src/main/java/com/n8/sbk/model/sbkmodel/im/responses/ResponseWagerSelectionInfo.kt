/*
 * Describes one wager selection as Gson reads it from JSON, with keys fixed by @SerializedName;
 * ResponsePlaceBet holds a list of these in updatedWagerSelectionInfos.
 */
package com.n8.sbk.model.sbkmodel.im.responses

import com.google.gson.annotations.SerializedName

data class ResponseWagerSelectionInfo(@SerializedName("AwayScore") val awayScore: Int, @SerializedName("BetTypeId") val betTypeId: Int, @SerializedName("BetTypeSelectionId") val betTypeSelectionId: Int,
                                      @SerializedName("EventId") val eventId: Int, @SerializedName("Handicap") val handicap: Double?, @SerializedName("HomeScore") val homeScore: Int, @SerializedName("Market") val market: Int,
                                      @SerializedName("MarketlineId") var marketlineId: Int, @SerializedName("MarketlineStatusId") val marketlineStatusId: Int, @SerializedName("Odds") val odds: Double,
                                      @SerializedName("OddsType") val oddsType: Int, @SerializedName("OutrightTeamId") val outrightTeamId: Int, @SerializedName("Specifiers") val specifiers: String?, @SerializedName("SportId") val sportId: Int,
                                      @SerializedName("Status") val status: Int, @SerializedName("WagerSelectionId") val wagerSelectionId: String, var placeBetTime : String?)
