package com.n8.sbk.model.sbkmodel.im

/**
 * WagerList is non-null, so no wagers can only be an empty list.
 */
data class GetBetListModel(
    val ServerTime: String,
    val StatusCode: Int,
    val StatusDesc: String,
    val WagerList: List<Wager>
)
