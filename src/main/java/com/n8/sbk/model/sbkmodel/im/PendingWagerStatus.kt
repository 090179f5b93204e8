package com.n8.sbk.model.sbkmodel.im

/**
 * One wager may carry several item statuses, one list entry each.
 */
data class PendingWagerStatus(
    val BetConfirmationStatus: Int,
    val WagerID: String,
    val WagerItemStatus: List<WagerItemStatus>
)
