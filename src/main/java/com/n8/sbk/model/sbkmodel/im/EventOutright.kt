package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

/**
 * An outright (long-term) IM event, as GetOutrightEvents sends it: its name and date, its competition and the market
 * lines whose wager selections are the outright's candidates.
 */
data class EventOutright(
    @SerializedName("EventId") val eventId: Int,
    @SerializedName("OutrightEventName") val outrightEventName: String,
    @SerializedName("EventDate") val eventDate: String,
    @SerializedName("Competition") val competition: CompetitionOutright,
    @SerializedName("MarketLines") val marketLines: List<MarketLine>
)
