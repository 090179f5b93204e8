/*
 * Parameters for an outright events request, where Gson writes each property under the capitalized
 * JSON key named in its annotation, such as SportId.
 */
package com.n8.sbk.model.sbkmodel.im.requests

import com.google.gson.annotations.SerializedName

data class RequestGetOutrightEventsModel(
    @SerializedName("IsCombo") @get:JvmName("getIsCombo") val isCombo: Boolean,
    @SerializedName("LanguageCode") val languageCode: String,
    @SerializedName("SportId") val sportId: Int,
    @SerializedName("TimeStamp") val timeStamp:String,
    @SerializedName("ProgrammeId") val programmeId:String = "",
    @SerializedName("MemberCode") val memberCode: String = "",
    @SerializedName("Token") val token: String = "",
    @SerializedName("CompetitionIds") val competitionIds: List<Int> = emptyList(),
    @SerializedName("EventIds") val eventIds: List<Int> = emptyList()
)
