package com.n8.sbk.model.sbkmodel.im

/**
 * WagerList is declared non-null, so an empty statement should arrive as an empty list.
 */
data class GetStatementModel(
    val ServerTime: String,
    val StatusCode: Int,
    val StatusDesc: String,
    val WagerList: List<Wager>
)
