package com.n8.sbk.model.sbkmodel.im

/**
 * Sports is nullable, so callers must handle a response that carries no sport list at all.
 */
data class GetLiveEventInfoModel(
    val Delta: Double,
    val Page: Int,
    val PageSize: Int,
    val ServerTime: String,
    val Sports: List<IMSport>?,
    val StatusCode: Int,
    val StatusDesc: String,
    val TempDelta: String
)
