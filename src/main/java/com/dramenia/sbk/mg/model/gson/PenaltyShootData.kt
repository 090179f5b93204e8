/*
 * Gson model for a penalty shootout, holding a format string, the current round number and
 * per-round RoundsData.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class PenaltyShootData(@SerializedName("f") val format : String?,
                            @SerializedName("cr") val currentRound : Int?,
                            @SerializedName("r") val roundsData : List<RoundsData>?)
