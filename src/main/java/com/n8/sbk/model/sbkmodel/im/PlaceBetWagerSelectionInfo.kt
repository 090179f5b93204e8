package com.n8.sbk.model.sbkmodel.im

/**
 * WagerId is a string while ComboSelectionId is an integer.
 */
data class PlaceBetWagerSelectionInfo(
    val BetConfirmationStatus: Int,
    val BetStatusMessage: String,
    val ComboSelectionId: Int,
    val EstimatedPayoutFullAmount: Double,
    val WagerId: String
)
