/*
 * Carries a Gson-parsed sports count reply; SportCount is typed nullable, so readers must handle
 * its absence.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class GetAllSportsCountModel(
    @SerializedName("ServerTime") val serverTime: String,
    @SerializedName("SportCount") val sportCount: List<SportCount>?,
    @SerializedName("StatusCode") val statusCode: Int,
    @SerializedName("StatusDesc") val statusDesc: String
)
