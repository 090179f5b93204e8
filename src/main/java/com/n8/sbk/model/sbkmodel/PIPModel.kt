package com.n8.sbk.model.sbkmodel

import app.util.BetListFilter
import app.util.ProductCategory

/**
 * Holds both league, event and sport IDs plus a separate localSportID; the two sport IDs may
 * differ.
 */
data class PIPModel(
    val SBKProvider: ProductCategory,
    val EventType: BetListFilter,
    val currentLeagueID: Int,
    val currentEventID: Int,
    val currentSportID: Int,
    val localSportID: Int,
    val mediaUrl: String,
    val hasSound: Boolean
)
