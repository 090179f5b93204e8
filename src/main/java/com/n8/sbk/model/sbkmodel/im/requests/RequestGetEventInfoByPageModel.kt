/*
 * Immutable parameters of a paged event query; languageCode defaults to AppConfig.getLangCode(),
 * which is evaluated anew at each construction, while memberCode and token default to empty.
 */
package com.n8.sbk.model.sbkmodel.im.requests

import app.util.AppConfig

data class RequestGetEventInfoByPageModel(
    val competitionIds: List<Int>,
    val isCombo: String,
    val market: Int,
    val memberCode: String="",
    val oddsType: Int,
    val orderBy: Int,
    val page: Int,
    val pageRecords: Int,
    val sportId: Int,
    val timeStamp: String,
    val token: String="",
    val eventDate: String,
    val languageCode: String = AppConfig.getLangCode(),
)
