/*
 * Holds a combo flag, CashOutMinBetItem entries and a wager type id, with short Gson keys.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class GetMinBetRequest(
        @SerializedName("c")
        val isCombo: Boolean?,
        @SerializedName("citm")
        val minBetItems: List<CashOutMinBetItem>?,
        @SerializedName("wty")
        val wagerType: Int?
)
