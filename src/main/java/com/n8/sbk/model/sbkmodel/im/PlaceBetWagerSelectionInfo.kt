/*
 * Maps the result of placing one selection, including its estimated payout as a Double.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

/**
 * Gson matches key names exactly, so WagerId here must stay distinct from WagerID in
 * PendingWagerStatus.
 */
data class PlaceBetWagerSelectionInfo(
    @SerializedName("BetConfirmationStatus") val betConfirmationStatus: Int,
    @SerializedName("BetStatusMessage") val betStatusMessage: String,
    @SerializedName("ComboSelectionId") val comboSelectionId: Int,
    @SerializedName("EstimatedPayoutFullAmount") val estimatedPayoutFullAmount: Double,
    @SerializedName("WagerId") val wagerId: String
)
