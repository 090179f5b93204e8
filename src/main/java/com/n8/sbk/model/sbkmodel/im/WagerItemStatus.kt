package com.n8.sbk.model.sbkmodel.im

/**
 * Status entry for one event in a wager, keyed by EventId; both status fields are plain integer
 * codes.
 */
data class WagerItemStatus(
    val EventId: Int,
    val WagerItemCancelReason: Int,
    val WagerItemConfirmationStatus: Int
)
