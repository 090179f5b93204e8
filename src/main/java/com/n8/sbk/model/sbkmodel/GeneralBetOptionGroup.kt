package com.n8.sbk.model.sbkmodel

import app.util.BetOptionStatus

/**
 * Groups the bet options of one market, sharing its status and parlay setting.
 */
data class GeneralBetOptionGroup(
    val MarketId: Int,
    val EventGroupTypeId: Int? = null,
    val Status: BetOptionStatus,
    val AllowParlay: Boolean,
    val BetOptions: List<GeneralBetOption>,
    val Name: String? = null,
)
