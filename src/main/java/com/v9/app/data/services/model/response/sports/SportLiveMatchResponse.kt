package com.v9.app.data.services.model.response.sports

/**
 * Optional fields default to null, and rbTimeStatus to 0, so a payload that omits them still
 * builds; isWatchingLive is var, so it can be changed after parsing.
 */
data class SportLiveMatchResponse(
    val matchId: Int,
    val streamUrlList: List<StreamDetails>? = null,
    val leagueName: String,
    val leagueTime: String,
    val rbTimeStatus: Int? = 0,
    val TeamHomeImage: String,
    val TeamHomeName: String,
    val TeamHomeScore: Int,
    val TeamAwayImage: String,
    val TeamAwayName: String,
    val TeamAwayScore: Int,
    var isWatchingLive: Boolean,
    val MarketLine: List<MarketLine>? = null,
    val TeamAwayRedCard: Int? = null,
    val TeamHomeRedCard: Int? = null,
    val TeamAwayCorner: Int? = null,
    val TeamHomeCorner: Int? = null
)
