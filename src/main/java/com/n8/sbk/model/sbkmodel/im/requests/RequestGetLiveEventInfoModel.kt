/*
 * Immutable parameters for a live event info request; since no property has a default, all twelve
 * must be passed at construction.
 */
package com.n8.sbk.model.sbkmodel.im.requests

data class RequestGetLiveEventInfoModel(
    val betTypeIds: List<Int>,
    val competitionIds: List<Int>,
    val eventGroupTypeIds: List<Int>,
    val isCombo: String,
    val languageCode: String,
    val memberCode: String,
    val oddsType: Int,
    val orderBy: Int,
    val periodIds: List<Int>,
    val sportIds: List<Int>,
    val timeStamp: String,
    val token: String
)
