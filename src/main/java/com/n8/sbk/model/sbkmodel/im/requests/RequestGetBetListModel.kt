/*
 * Gson request body for a member's bet list, authenticated by member code and token, and filtered
 * by bet confirmation statuses, a date type and a start and end date.
 */
package com.n8.sbk.model.sbkmodel.im.requests

import com.google.gson.annotations.SerializedName

data class RequestGetBetListModel(
    @SerializedName("BetConfirmationStatus") val betConfirmationStatus: List<Int>,
    @SerializedName("DateType") val dateType: Int,
    @SerializedName("EndDate") val endDate: String,
    @SerializedName("LanguageCode") val languageCode: String,
    @SerializedName("MemberCode") val memberCode: String,
    @SerializedName("StartDate") val startDate: String,
    @SerializedName("TimeStamp") val timeStamp: String,
    @SerializedName("Token") val token: String
)
