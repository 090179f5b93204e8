/*
 * Holds a team's id and name, with optional scores and icon URL, mapped from JSON by Gson.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

import app.util.ScoreType

/**
 * Kotlin constructor calls that omit scores or iconUrl get null.
 */
data class GeneralEventTeam(
    @SerializedName("Id") val id: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("Scores") val scores: List<ScoreType>? = null,
    @SerializedName("IconUrl") val iconUrl: String? = null
)
