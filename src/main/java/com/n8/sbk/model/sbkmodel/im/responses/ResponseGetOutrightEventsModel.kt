package com.n8.sbk.model.sbkmodel.im.responses

import com.n8.sbk.model.sbkmodel.im.EventOutright

/**
 * Delta is a Double here, while the favourites response declares it as String.
 */
data class ResponseGetOutrightEventsModel(
    val Delta: Double,
    val Events: List<EventOutright>,
    val ServerTime: String,
    val StatusCode: Int,
    val StatusDesc: String
)
