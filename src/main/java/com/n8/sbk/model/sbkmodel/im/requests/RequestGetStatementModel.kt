package com.n8.sbk.model.sbkmodel.im.requests

/**
 * Dates and times are plain strings; nothing here parses them or checks that the start comes
 * before the end.
 */
data class RequestGetStatementModel(
    val DateType: Int,
    val EndDate: String,
    val EndTime: String,
    val LanguageCode: String,
    val MemberCode: String,
    val StartDate: String,
    val StartTime: String,
    val TimeStamp: String,
    val Token: String
)
