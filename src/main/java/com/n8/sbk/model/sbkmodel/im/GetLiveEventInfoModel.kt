/*
 * Holds a live-event response built by Gson, which maps each capitalized JSON key to its Kotlin
 * property through @SerializedName.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

/**
 * Sports is nullable, so a response without that key leaves it null and callers must check before
 * iterating.
 */
data class GetLiveEventInfoModel(
    @SerializedName("Delta") val delta: Double,
    @SerializedName("Page") val page: Int,
    @SerializedName("PageSize") val pageSize: Int,
    @SerializedName("ServerTime") val serverTime: String,
    @SerializedName("Sports") val sports: List<IMSport>?,
    @SerializedName("StatusCode") val statusCode: Int,
    @SerializedName("StatusDesc") val statusDesc: String,
    @SerializedName("TempDelta") val tempDelta: String
)
