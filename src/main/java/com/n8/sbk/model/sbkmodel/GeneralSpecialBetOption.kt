/*
 * Gson maps a special bet option from JSON, tying one GeneralBetOption to its market id and a
 * parlay flag.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

data class GeneralSpecialBetOption(
    @SerializedName("MarketId") val marketId : Int,
    @SerializedName("AllowParlay") val allowParlay : Boolean,
    @SerializedName("BetOption") val betOption: GeneralBetOption
)
