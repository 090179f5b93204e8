package com.n8.sbk.model.sbkmodel.im.requests

/**
 * Only the first four properties are required; the rest default to empty strings or empty lists
 * when omitted.
 */
data class RequestGetOutrightEventsModel(
    val IsCombo: Boolean,
    val LanguageCode: String,
    val SportId: Int,
    val TimeStamp:String,
    val ProgrammeId:String = "",
    val MemberCode: String = "",
    val Token: String = "",
    val CompetitionIds: List<Int> = emptyList(),
    val EventIds: List<Int> = emptyList()
)
