/*
 * Gson model for one settlement record, reading the at, sdt and oaj keys into nullable properties.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class SettlementHistory(
    @SerializedName("at")
    val actionType: Int?,
    @SerializedName("sdt")
    val settlementDateTime: String?,
    @SerializedName("oaj")
    val overAllAdjust: BigDecimal?
)
