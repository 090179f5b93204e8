package com.n8.sbk.model.sbkmodel

import app.util.ProductCategory

/**
 * EventDate is a Long; BetSelectionGroup is reassignable after construction.
 */
data class GeneralOutright(
    val Provider: ProductCategory,
    val SportId: Int,
    val CompetitionId: Int,
    val CompetitionName: String,
    val CompetitionIcon: String?,
    val EventDate: Long,
    var BetSelectionGroup: List<GeneralBetOptionGroup>
)
