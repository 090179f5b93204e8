/*
 * Identifies an event by provider, event type and numeric event, sport, origin sport and league
 * ids, all read by Gson from capitalized JSON keys.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

import app.util.BetListFilter
import app.util.ProductCategory

data class GeneralDetailModel(
    @SerializedName("Provider") val provider: ProductCategory,
    @SerializedName("EventType") val eventType: BetListFilter,
    @SerializedName("EventId") val eventId: Int,
    @SerializedName("SportId") val sportId: Int,
    @SerializedName("OriginSportId") val originSportId: Int,
    @SerializedName("LeagueId") val leagueId: Int
)
