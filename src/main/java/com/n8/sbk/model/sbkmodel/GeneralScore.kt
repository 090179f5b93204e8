package com.n8.sbk.model.sbkmodel

import app.util.ScoreType

/**
 * HomeScore, AwayScore and IsHighlighted are var, so a score can be updated in place.
 */
data class GeneralScore(
    val PeriodId: Int,
    val Type: ScoreType,
    var HomeScore: Int,
    var AwayScore: Int,
    var IsHighlighted: Boolean = false
)
