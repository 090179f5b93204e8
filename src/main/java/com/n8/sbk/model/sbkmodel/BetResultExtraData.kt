/*
 * Gson maps capitalized JSON keys onto these bet-result fields; odds values stay strings, while
 * the odds format is an integer.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

data class BetResultExtraData(
    @SerializedName("MarketId") val marketId: String,
    @SerializedName("Odds") val odds: String,
    @SerializedName("OddsFormat") val oddsFormat: Int,
    @SerializedName("BetOdds") val betOdds: String
)
