/*
 * Gson-mapped outright entry for one competition: provider, sport and competition ids, name, event
 * date and its groups of bet selections.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

import app.util.ProductCategory

data class GeneralOutright(
    @SerializedName("Provider") val provider: ProductCategory,
    @SerializedName("SportId") val sportId: Int,
    @SerializedName("CompetitionId") val competitionId: Int,
    @SerializedName("CompetitionName") val competitionName: String,
    @SerializedName("CompetitionIcon") val competitionIcon: String?,
    @SerializedName("EventDate") val eventDate: Long,
    @SerializedName("BetSelectionGroup") var betSelectionGroup: List<GeneralBetOptionGroup>
)
