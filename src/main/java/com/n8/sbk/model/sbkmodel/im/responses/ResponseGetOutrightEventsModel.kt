/*
 * Reply carrying outright events with a status code and description; Gson maps the capitalized
 * keys and parses Delta as a Double, unlike the favourites reply.
 */
package com.n8.sbk.model.sbkmodel.im.responses

import com.google.gson.annotations.SerializedName

import com.n8.sbk.model.sbkmodel.im.EventOutright

data class ResponseGetOutrightEventsModel(
    @SerializedName("Delta") val delta: Double,
    @SerializedName("Events") val events: List<EventOutright>,
    @SerializedName("ServerTime") val serverTime: String,
    @SerializedName("StatusCode") val statusCode: Int,
    @SerializedName("StatusDesc") val statusDesc: String
)
