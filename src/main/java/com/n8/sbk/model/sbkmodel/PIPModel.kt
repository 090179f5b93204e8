/*
 * Groups the provider, event-type filter, current IDs, media URL and sound flag; only the provider
 * and event type use renamed Gson keys.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

import app.util.BetListFilter
import app.util.ProductCategory

data class PIPModel(
    @SerializedName("SBKProvider") val sBKProvider: ProductCategory,
    @SerializedName("EventType") val eventType: BetListFilter,
    val currentLeagueID: Int,
    val currentEventID: Int,
    val currentSportID: Int,
    val localSportID: Int,
    val mediaUrl: String,
    val hasSound: Boolean
)
