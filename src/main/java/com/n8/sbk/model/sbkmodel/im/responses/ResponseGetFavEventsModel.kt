/*
 * Reply listing favourite events grouped into IMSport entries; Gson maps the capitalized keys, and
 * Delta stays a raw string.
 */
package com.n8.sbk.model.sbkmodel.im.responses

import com.google.gson.annotations.SerializedName

import com.n8.sbk.model.sbkmodel.im.IMSport

data class ResponseGetFavEventsModel(
    @SerializedName("Delta") val delta: String,
    @SerializedName("ServerTime") val serverTime: String,
    @SerializedName("Sports") val sports: List<IMSport>,
    @SerializedName("StatusCode") val statusCode: Int,
    @SerializedName("StatusDesc") val statusDesc: String
)
