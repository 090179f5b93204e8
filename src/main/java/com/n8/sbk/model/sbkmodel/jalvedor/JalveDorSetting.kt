/*
 * Gson-mapped bet setting keyed by RefId, with stake limits, series and combo values, odds, and a
 * mutable stake and text.
 */
package com.n8.sbk.model.sbkmodel.jalvedor

import com.google.gson.annotations.SerializedName

/**
 * betAmount and betText are var so callers can set them after parsing; their defaults apply when
 * the object is built in Kotlin.
 */
data class JalveDorSetting(
    @SerializedName("RefId") val refId: Int,
    @SerializedName("MinBet") val minBet: Double,
    @SerializedName("MaxBet") val maxBet: Double,
    @SerializedName("SeriesValue") val seriesValue: Int,
    @SerializedName("ComboValue") val comboValue: Int,
    @SerializedName("Odds") val odds: Double,
    @SerializedName("BetAmount") var betAmount: Double = 0.0,
    @SerializedName("BetText") var betText: String = ""
)
