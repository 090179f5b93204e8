package com.n8.sbk.model.sbkmodel

/**
 * Pairs one event with all of its bet market data entries.
 */
data class GeneralMatchDetails(
    val EventData: GeneralEvent,
    val BetMarketData: List<GeneralBetMarketData>
)
