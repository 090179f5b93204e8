/*
 * Holds a selected-event response parsed by Gson, with the same JSON keys as the live-event model.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

/**
 * TempDelta is typed Any, so Gson fills it with whatever JSON type arrives, while Delta is read as
 * a Long rather than a Double.
 */
data class GetSelectedEventInfoModel(
    @SerializedName("Delta") val delta: Long,
    @SerializedName("Page") val page: Int,
    @SerializedName("PageSize") val pageSize: Int,
    @SerializedName("ServerTime") val serverTime: String,
    @SerializedName("Sports") val sports: List<IMSport>?,
    @SerializedName("StatusCode") val statusCode: Int,
    @SerializedName("StatusDesc") val statusDesc: String,
    @SerializedName("TempDelta") val tempDelta: Any
)
