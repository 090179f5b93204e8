package com.n8.sbk.model.sbkmodel

import app.util.ProductCategory

/**
 * Holds one selected bet option. Market, status, odds, display odds and handicap fields are
 * mutable so they can be updated in place; the market-closed and diff flags default to false until
 * set.
 */
data class GeneralBetOptionData(
    val SBKProvider: ProductCategory,
    var MarketId: Int,
    val EventId: Int,
    val TypeId: Int,
    var IMBetData: IMBetData? = null,
    val SelectionId: Int,
    val SportId: Int,
    var StatusId: Int? = null,
    val SelectionName: String,
    var BetTeamName: String?,
    var DisplayName: String,
    var Handicap: String?,
    val LeagueName: String,
    val TeamsName: String,
    var Odds: Double,
    var IsMarketClosed: Boolean = false,
    var IsMarketDiffed: Boolean = false,
    var MarketDiffFailed: Boolean = false,
    val AllowParlay: Boolean,
    var DisplayOdds: String,
    var IsHandicap: Boolean,
    val IsOverUnder: Boolean,
    var InPlay: Boolean = false,
    var TeamsScore: String? = "",
    var placeBetTime: String = "",
)
