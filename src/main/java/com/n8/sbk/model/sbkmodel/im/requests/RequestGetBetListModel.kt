package com.n8.sbk.model.sbkmodel.im.requests

/**
 * BetConfirmationStatus is a list, and equality of two instances compares its elements in order.
 */
data class RequestGetBetListModel(
    val BetConfirmationStatus: List<Int>,
    val DateType: Int,
    val EndDate: String,
    val LanguageCode: String,
    val MemberCode: String,
    val StartDate: String,
    val TimeStamp: String,
    val Token: String
)
