/*
 * Gson maps one placed bet from JSON keys with capital first letters into its name, odds, stake
 * and combo and series counts.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

data class GeneralPlacedBetInfo(
    @SerializedName("DisplayName") val displayName: String,
    @SerializedName("Odds") val odds: Double,
    @SerializedName("BetAmount") val betAmount: Double,
    @SerializedName("Combo") val combo: Int = 0,
    @SerializedName("Series") val series: Int = 0
)
