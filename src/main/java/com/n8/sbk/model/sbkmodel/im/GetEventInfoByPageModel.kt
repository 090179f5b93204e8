package com.n8.sbk.model.sbkmodel.im

/**
 * TempDelta is typed Any, so readers must check its runtime type before use.
 */
data class GetEventInfoByPageModel(
    val Delta: Long,
    val Page: Int,
    val PageSize: Int,
    val ServerTime: String,
    val Sports: List<IMSport>,
    val StatusCode: Int,
    val StatusDesc: String,
    val TempDelta: Any
)
