package com.n8.sbk.model.sbkmodel.im.responses

import com.n8.sbk.model.sbkmodel.im.IMSport

/**
 * Delta is typed String here, unlike the Double Delta of the outright response.
 */
data class ResponseGetFavEventsModel(
    val Delta: String,
    val ServerTime: String,
    val Sports: List<IMSport>,
    val StatusCode: Int,
    val StatusDesc: String
)
