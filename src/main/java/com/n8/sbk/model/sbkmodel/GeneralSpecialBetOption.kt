package com.n8.sbk.model.sbkmodel

/**
 * Ties a bet option to its market and records whether it may join a parlay.
 */
data class GeneralSpecialBetOption(
    val MarketId : Int,
    val AllowParlay : Boolean,
    val BetOption: GeneralBetOption
)
