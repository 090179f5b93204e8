/*
 * Groups the bet options of one market, read from PascalCase JSON keys.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

import app.util.BetOptionStatus

/**
 * All properties are val, and eventGroupTypeId and name may be null.
 */
data class GeneralBetOptionGroup(
    @SerializedName("MarketId") val marketId: Int,
    @SerializedName("EventGroupTypeId") val eventGroupTypeId: Int? = null,
    @SerializedName("Status") val status: BetOptionStatus,
    @SerializedName("AllowParlay") val allowParlay: Boolean,
    @SerializedName("BetOptions") val betOptions: List<GeneralBetOption>,
    @SerializedName("Name") val name: String? = null,
)
