/*
 * Carries a Gson-parsed reply listing wagers together with the server time, status code and status
 * description.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class GetBetListModel(
    @SerializedName("ServerTime") val serverTime: String,
    @SerializedName("StatusCode") val statusCode: Int,
    @SerializedName("StatusDesc") val statusDesc: String,
    @SerializedName("WagerList") val wagerList: List<Wager>
)
