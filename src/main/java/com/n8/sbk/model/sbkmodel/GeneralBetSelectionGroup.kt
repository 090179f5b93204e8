package com.n8.sbk.model.sbkmodel

/**
 * Each group keys on MarketTypeId and PeriodId, and its BetOptions list is required, though it may
 * be empty.
 */
data class GeneralBetSelectionGroup(
    val Name: String,
    val MarketTypeId: Int,
    val PeriodId: Int,
    val BetOptions: List<GeneralBetSelection>
)
