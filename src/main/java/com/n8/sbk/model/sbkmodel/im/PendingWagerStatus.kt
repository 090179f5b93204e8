/*
 * Maps a wager's integer confirmation status, its string ID and a per-item WagerItemStatus list
 * from JSON.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class PendingWagerStatus(
    @SerializedName("BetConfirmationStatus") val betConfirmationStatus: Int,
    @SerializedName("WagerID") val wagerID: String,
    @SerializedName("WagerItemStatus") val wagerItemStatus: List<WagerItemStatus>
)
