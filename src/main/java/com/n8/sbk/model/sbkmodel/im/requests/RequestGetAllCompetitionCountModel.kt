/*
 * Gson request body asking for competition counts in one sport, filtered by date, event group
 * types, market, programme and whether closed events are included.
 */
package com.n8.sbk.model.sbkmodel.im.requests

import com.google.gson.annotations.SerializedName

/**
 * Java callers see the isCombo getter as getIsCombo() instead of isCombo().
 */
data class RequestGetAllCompetitionCountModel(
    @SerializedName("EventDate") val eventDate: String,
    @SerializedName("EventGroupTypeIds") val eventGroupTypeIds: List<Int>,
    @SerializedName("IncludeCloseEvent") val includeCloseEvent: Boolean,
    @SerializedName("IsCombo") @get:JvmName("getIsCombo") val isCombo: Boolean,
    @SerializedName("LanguageCode") val languageCode: String,
    @SerializedName("Market") val market: Int,
    @SerializedName("ProgrammeId") val programmeId: String,
    @SerializedName("SportId") val sportId: Int,
    @SerializedName("TimeStamp") val timeStamp: String
)
