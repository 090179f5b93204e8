package com.n8.sbk.model.sbkmodel.jalvedor

import app.util.BetOptionStatus
import com.n8.sbk.model.sbkmodel.IMBetData

/**
 * One selection on the slip. InPlay is the only mutable field and defaults to false; IMBetData and
 * OldMarketId default to null, so they can be omitted.
 */
data class JalveDorOption(
    val Status: BetOptionStatus,
    val StatusId: Int,
    val MarketId: Int,
    val IMBetData: IMBetData? = null,
    val OldMarketId: Int? = null,
    val SelectionId: Int?,
    val SelectionName: String?,
    val DisplayName: String?,
    val MinBet: Double,
    val MaxBet: Double,
    val Handicap: String?,
    val Odds: Double,
    val SoccerScore: String?,
    val DisplayOdds: String,
    var InPlay: Boolean = false
)
