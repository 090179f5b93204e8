/*
 * Carries the pending wager status response that Gson builds from JSON, matching keys by the names
 * given in @SerializedName.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class GetPendingWagerStatusModel(
    @SerializedName("PendingWagerStatusList") val pendingWagerStatusList: List<PendingWagerStatus>,
    @SerializedName("ServerTime") val serverTime: String,
    @SerializedName("StatusCode") val statusCode: Int,
    @SerializedName("StatusDesc") val statusDesc: String
)
