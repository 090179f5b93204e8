package com.n8.sbk.model.sbkmodel.im

/**
 * Score of one part of an IM event beside the main score (a set, a quarter, the corners ...); EventGroupTypeId says
 * which part it is (2 = corners).
 */
data class RelatedScores(
    val EventGroupTypeId: Int,
    val HomeScore: Int,
    val AwayScore: Int
)
