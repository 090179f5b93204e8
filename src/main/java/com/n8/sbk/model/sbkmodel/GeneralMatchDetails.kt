/*
 * Gson-mapped detail payload pairing one event with the list of its bet market data.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

data class GeneralMatchDetails(
    @SerializedName("EventData") val eventData: GeneralEvent,
    @SerializedName("BetMarketData") val betMarketData: List<GeneralBetMarketData>
)
