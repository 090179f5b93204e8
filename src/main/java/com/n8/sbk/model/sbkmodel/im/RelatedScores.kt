package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

/**
 * Score of one part of an IM event beside the main score (a set, a quarter, the corners ...); EventGroupTypeId says
 * which part it is (2 = corners).
 */
data class RelatedScores(
    @SerializedName("EventGroupTypeId") val eventGroupTypeId: Int,
    @SerializedName("HomeScore") val homeScore: Int,
    @SerializedName("AwayScore") val awayScore: Int
)
