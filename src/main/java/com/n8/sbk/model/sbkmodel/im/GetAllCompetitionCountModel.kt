package com.n8.sbk.model.sbkmodel.im

/**
 * CompetitionCount is non-null, unlike SportCount in the sports count model.
 */
data class GetAllCompetitionCountModel(
    val CompetitionCount: List<CompetitionCount>,
    val ServerTime: String,
    val StatusCode: Int,
    val StatusDesc: String
)
