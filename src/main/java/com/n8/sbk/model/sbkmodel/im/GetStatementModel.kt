/*
 * Carries a Gson-parsed statement response: status fields plus the wagers found under the
 * WagerList key.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class GetStatementModel(
    @SerializedName("ServerTime") val serverTime: String,
    @SerializedName("StatusCode") val statusCode: Int,
    @SerializedName("StatusDesc") val statusDesc: String,
    @SerializedName("WagerList") val wagerList: List<Wager>
)
