/*
 * Carries a statement query that Gson turns into JSON, using the capitalized key in each
 * SerializedName rather than the property name.
 */
package com.n8.sbk.model.sbkmodel.im.requests

import com.google.gson.annotations.SerializedName

/**
 * Dates and times stay plain strings, and nothing here checks their format.
 */
data class RequestGetStatementModel(
    @SerializedName("DateType") val dateType: Int,
    @SerializedName("EndDate") val endDate: String,
    @SerializedName("EndTime") val endTime: String,
    @SerializedName("LanguageCode") val languageCode: String,
    @SerializedName("MemberCode") val memberCode: String,
    @SerializedName("StartDate") val startDate: String,
    @SerializedName("StartTime") val startTime: String,
    @SerializedName("TimeStamp") val timeStamp: String,
    @SerializedName("Token") val token: String
)
