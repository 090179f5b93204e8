package com.n8.sbk.model.sbkmodel.im.requests

/**
 * Every property is required; WagerIds holds string identifiers, not integers.
 */
data class RequestGetPendingWagerStatusModel(
    val LanguageCode: String,
    val MemberCode: String,
    val TimeStamp: String,
    val Token: String,
    val WagerIds: List<String>
)
