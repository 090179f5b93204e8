package com.n8.sbk.model.sbkmodel.im

/**
 * Delta is Long and TempDelta is Any here, unlike the Double and String used for the live event
 * model.
 */
data class GetSelectedEventInfoModel(
    val Delta: Long,
    val Page: Int,
    val PageSize: Int,
    val ServerTime: String,
    val Sports: List<IMSport>?,
    val StatusCode: Int,
    val StatusDesc: String,
    val TempDelta: Any
)
