/*
 * Describes a favourite-events request whose properties Gson writes under the capitalized keys
 * given by @SerializedName rather than under the Kotlin property names.
 */
package com.n8.sbk.model.sbkmodel.im.requests

import com.google.gson.annotations.SerializedName

/**
 * Optional filters default to empty lists and Market to an empty string, so callers must supply
 * only group types, group-event inclusion, language, member, odds, ordering, sports, timestamp and
 * token.
 */
data class RequestGetFavEventsModel(
    @SerializedName("BetTypeIds") val betTypeIds: List<Int> = emptyList(),
    @SerializedName("EventGroupTypeIds") val eventGroupTypeIds: List<Int>,
    @SerializedName("IncludeGroupEvents") val includeGroupEvents: Boolean,
    @SerializedName("LanguageCode") val languageCode: String,
    @SerializedName("Market") val market: String = "",
    @SerializedName("MarketLineLevels") val marketLineLevels: List<Any> = emptyList(),
    @SerializedName("MemberCode") val memberCode: String,
    @SerializedName("OddsType") val oddsType: Int,
    @SerializedName("OrderBy") val orderBy: Int,
    @SerializedName("PeriodIds") val periodIds: List<Int> = emptyList(),
    @SerializedName("ProgrammeIds") val programmeIds: List<Any> = emptyList(),
    @SerializedName("SportIds") val sportIds: List<Int>,
    @SerializedName("TimeStamp") val timeStamp: String,
    @SerializedName("Token") val token: String
)
