/*
 * Holds a request body that Gson serializes, writing each field under the PascalCase key set by
 * its SerializedName annotation.
 */
package com.n8.sbk.model.sbkmodel.im.requests

import com.google.gson.annotations.SerializedName

/**
 * Only isCombo is nullable, and under Gson's default settings a null isCombo is left out of the
 * JSON. Its JvmName annotation gives Java callers the getter getIsCombo instead of isCombo.
 */
data class RequestSelectedEventInfoModel(
    @SerializedName("EventIds") val eventIds: List<Int>,
    @SerializedName("IncludeGroupEvents") val includeGroupEvents: Boolean,
    @SerializedName("MemberCode") val memberCode: String = "",
    @SerializedName("OddsType") val oddsType: Int,
    @SerializedName("SportId") val sportId: Int,
    @SerializedName("IsCombo") @get:JvmName("getIsCombo") val isCombo: Boolean? = null,
    @SerializedName("TimeStamp") val timeStamp: String,
    @SerializedName("Token") val token: String,
    @SerializedName("LanguageCode") val languageCode: String,
    @SerializedName("BetTypeIds") val betTypeIds: List<Int> = emptyList(),
    @SerializedName("PeriodIds") val periodIds: List<Int> = emptyList()
)
