package com.n8.sbk.model.sbkmodel.im.requests

/**
 * Unlike the other requests here, this one carries no MemberCode or Token, only query filters and
 * TimeStamp.
 */
data class RequestGetAllCompetitionCountModel(
    val EventDate: String,
    val EventGroupTypeIds: List<Int>,
    val IncludeCloseEvent: Boolean,
    val IsCombo: Boolean,
    val LanguageCode: String,
    val Market: Int,
    val ProgrammeId: String,
    val SportId: Int,
    val TimeStamp: String
)
