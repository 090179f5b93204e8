package com.n8.sbk.model.sbkmodel

import app.util.BetListFilter
import app.util.ProductCategory

/**
 * OriginSportId is kept next to SportId, so both values travel together with the event.
 */
data class GeneralDetailModel(
    val Provider: ProductCategory,
    val EventType: BetListFilter,
    val EventId: Int,
    val SportId: Int,
    val OriginSportId: Int,
    val LeagueId: Int
)
