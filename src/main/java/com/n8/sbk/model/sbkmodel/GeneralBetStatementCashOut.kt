/*
 * Holds one cash-out entry of a bet statement as Gson reads it; CashOutTime arrives as a Long, and
 * OriginalId and CancelReason may be absent.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

data class GeneralBetStatementCashOut(
    @SerializedName("Id") val id: String,
    @SerializedName("CashOutTime") val cashOutTime: Long,
    @SerializedName("Cst") val cst: Double,
    @SerializedName("Cops") val cops: Double,
    @SerializedName("Status") val status: Int,
    @SerializedName("OriginalId") val originalId: String? = null,
    @SerializedName("CancelReason") val cancelReason: String? = null
)
