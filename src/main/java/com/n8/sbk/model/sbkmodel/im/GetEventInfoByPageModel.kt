/*
 * Carries one page of Gson-parsed event data: sports grouped under Page and PageSize, with status
 * fields.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

/**
 * TempDelta is typed Any, so Gson fills it with whatever JSON value type arrives, unlike Delta,
 * which is a Long.
 */
data class GetEventInfoByPageModel(
    @SerializedName("Delta") val delta: Long,
    @SerializedName("Page") val page: Int,
    @SerializedName("PageSize") val pageSize: Int,
    @SerializedName("ServerTime") val serverTime: String,
    @SerializedName("Sports") val sports: List<IMSport>,
    @SerializedName("StatusCode") val statusCode: Int,
    @SerializedName("StatusDesc") val statusDesc: String,
    @SerializedName("TempDelta") val tempDelta: Any
)
