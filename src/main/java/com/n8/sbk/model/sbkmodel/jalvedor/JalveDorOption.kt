/*
 * Gson-mapped bet option carrying market and selection ids, stake limits, handicap, odds and
 * display text, plus an optional IMBetData and a mutable InPlay flag.
 */
package com.n8.sbk.model.sbkmodel.jalvedor

import com.google.gson.annotations.SerializedName

import app.util.BetOptionStatus
import com.n8.sbk.model.sbkmodel.IMBetData

data class JalveDorOption(
    @SerializedName("Status") val status: BetOptionStatus,
    @SerializedName("StatusId") val statusId: Int,
    @SerializedName("MarketId") val marketId: Int,
    @SerializedName("IMBetData") @get:JvmName("getIMBetData") val imBetData: IMBetData? = null,
    @SerializedName("OldMarketId") val oldMarketId: Int? = null,
    @SerializedName("SelectionId") val selectionId: Int?,
    @SerializedName("SelectionName") val selectionName: String?,
    @SerializedName("DisplayName") val displayName: String?,
    @SerializedName("MinBet") val minBet: Double,
    @SerializedName("MaxBet") val maxBet: Double,
    @SerializedName("Handicap") val handicap: String?,
    @SerializedName("Odds") val odds: Double,
    @SerializedName("SoccerScore") val soccerScore: String?,
    @SerializedName("DisplayOdds") val displayOdds: String,
    @SerializedName("InPlay") var inPlay: Boolean = false
)
