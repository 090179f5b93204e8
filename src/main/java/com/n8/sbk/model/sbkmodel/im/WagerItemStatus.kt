/*
 * Carries a bet leg's event id, cancel reason and confirmation state as integer codes that Gson
 * reads from PascalCase keys.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class WagerItemStatus(
    @SerializedName("EventId") val eventId: Int,
    @SerializedName("WagerItemCancelReason") val wagerItemCancelReason: Int,
    @SerializedName("WagerItemConfirmationStatus") val wagerItemConfirmationStatus: Int
)
