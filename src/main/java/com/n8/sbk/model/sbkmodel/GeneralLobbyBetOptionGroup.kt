/*
 * Gson-mapped group of up to three bet options for one market, with a flag for whether the market
 * allows parlay.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

data class GeneralLobbyBetOptionGroup(
    @SerializedName("MarketId") val marketId: Int,
    @SerializedName("AllowParlay") val allowParlay: Boolean,
    @SerializedName("FirstBetOption") var firstBetOption: GeneralBetOption?,
    @SerializedName("SecondBetOption") var secondBetOption: GeneralBetOption?,
    @SerializedName("ThirdBetOption") var thirdBetOption: GeneralBetOption? = null
)
