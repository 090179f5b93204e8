/*
 * Gson model for one period of a match, read from short JSON keys.
 */
package com.dramenia.sbk.mg.model.gson

import com.dramenia.sbk.mg.statistics.model.WinnerSide
import com.google.gson.annotations.SerializedName

/**
 * Holds the period id and code, home and away scores, wickets and overs as floats, an integer
 * advantage, the WinnerSide and a duration string; all of them are nullable.
 */
data class Period(@SerializedName("k") val periodID: Int?,
                  @SerializedName("c") val periodCode: String?,
                  @SerializedName("h") val homeScore: Int?,
                  @SerializedName("a") val awayScore: Int?,
                  @SerializedName("hw") val homeWickets: Float?,
                  @SerializedName("ho") val homeOvers: Float?,
                  @SerializedName("aw") val awayWickets: Float?,
                  @SerializedName("ao") val awayOvers: Float?,
                  @SerializedName("adv") val advantage: Int?,
                  @SerializedName("w") val winner: WinnerSide?,
                  @SerializedName("d") val duration: String?)
