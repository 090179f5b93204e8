package com.n8.sbk.model.sbkmodel

/**
 * Both card counts are nullable, so null stays distinct from zero.
 */
data class GeneralTeamPenalty(
    val RedCardCount: Int?,
    val YellowCardCount: Int?
)
