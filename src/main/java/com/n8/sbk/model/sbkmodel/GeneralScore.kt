/*
 * Gson maps one period score of a match from JSON, and the scores and highlight flag stay mutable
 * so they can be updated after parsing.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

import app.util.ScoreType

data class GeneralScore(
    @SerializedName("PeriodId") val periodId: Int,
    @SerializedName("Type") val type: ScoreType,
    @SerializedName("HomeScore") var homeScore: Int,
    @SerializedName("AwayScore") var awayScore: Int,
    @SerializedName("IsHighlighted") @get:JvmName("getIsHighlighted") @set:JvmName("setIsHighlighted") var isHighlighted: Boolean = false
)
