package com.n8.sbk.model.sbkmodel.im.requests

/**
 * Field names start with a capital letter, unlike the sibling request model. Renaming a field
 * changes its key in any serialization that uses property names.
 */
data class RequestGetFavEventsModel(
    val BetTypeIds: List<Int> = emptyList(),
    val EventGroupTypeIds: List<Int>,
    val IncludeGroupEvents: Boolean,
    val LanguageCode: String,
    val Market: String = "",
    val MarketLineLevels: List<Any> = emptyList(),
    val MemberCode: String,
    val OddsType: Int,
    val OrderBy: Int,
    val PeriodIds: List<Int> = emptyList(),
    val ProgrammeIds: List<Any> = emptyList(),
    val SportIds: List<Int>,
    val TimeStamp: String,
    val Token: String
)
