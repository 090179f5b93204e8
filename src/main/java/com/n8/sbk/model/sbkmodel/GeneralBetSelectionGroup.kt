/*
 * Groups bet options under a name, a market type id and a period id, as Gson reads them from JSON.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

data class GeneralBetSelectionGroup(
    @SerializedName("Name") val name: String,
    @SerializedName("MarketTypeId") val marketTypeId: Int,
    @SerializedName("PeriodId") val periodId: Int,
    @SerializedName("BetOptions") val betOptions: List<GeneralBetSelection>
)
