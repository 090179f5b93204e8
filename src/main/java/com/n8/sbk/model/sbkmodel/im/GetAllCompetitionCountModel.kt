/*
 * Carries a Gson-parsed reply listing competition counts, plus the server time and a status code
 * with its description.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class GetAllCompetitionCountModel(
    @SerializedName("CompetitionCount") val competitionCount: List<CompetitionCount>,
    @SerializedName("ServerTime") val serverTime: String,
    @SerializedName("StatusCode") val statusCode: Int,
    @SerializedName("StatusDesc") val statusDesc: String
)
