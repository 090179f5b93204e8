package com.n8.sbk.model.sbkmodel

import app.util.ScoreType

/**
 * Scores and IconUrl default to null, so either may be absent.
 */
data class GeneralEventTeam(
    val Id: Int,
    val Name: String,
    val Scores: List<ScoreType>? = null,
    val IconUrl: String? = null
)
