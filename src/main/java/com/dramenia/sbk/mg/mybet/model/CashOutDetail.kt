/*
 * Holds a cash-out wager's amounts, reason, timestamps and type, read by Gson from short JSON
 * keys. Amounts default to zero, text to null and type to UNKNOWN. Since every parameter has a
 * default, Kotlin also generates a no-argument constructor.
 */
package com.dramenia.sbk.mg.mybet.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class CashOutDetail(
        @SerializedName("s")
        val stake: BigDecimal = BigDecimal.ZERO,
        @SerializedName("rs")
        val remainingStake: BigDecimal = BigDecimal.ZERO,
        @SerializedName("wl")
        val toWinLose: BigDecimal = BigDecimal.ZERO,
        @SerializedName("ra")
        val toReturn: BigDecimal = BigDecimal.ZERO,
        @SerializedName("r")
        val voidReason: String? = null,
        @SerializedName("pdt")
        val placeDateTime: String? = null,
        @SerializedName("ct")
        val cashOutType: CashOutType = CashOutType.UNKNOWN,
        @SerializedName("udt")
        val updateDateTime: String? = null)
