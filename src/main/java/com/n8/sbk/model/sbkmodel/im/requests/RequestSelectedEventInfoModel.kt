package com.n8.sbk.model.sbkmodel.im.requests

/**
 * Request for selected events; MemberCode, IsCombo, BetTypeIds and PeriodIds default to empty or
 * null when omitted.
 */
data class RequestSelectedEventInfoModel(
    val EventIds: List<Int>,
    val IncludeGroupEvents: Boolean,
    val MemberCode: String = "",
    val OddsType: Int,
    val SportId: Int,
    val IsCombo: Boolean? = null,
    val TimeStamp: String,
    val Token: String,
    val LanguageCode: String,
    val BetTypeIds: List<Int> = emptyList(),
    val PeriodIds: List<Int> = emptyList()
)
