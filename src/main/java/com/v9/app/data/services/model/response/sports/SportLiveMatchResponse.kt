/*
 * Describes one live match read by Gson, with league details, both teams' images, names, scores,
 * red cards and corners, optional stream links and a list of MarketLine odds.
 */
package com.v9.app.data.services.model.response.sports

import com.google.gson.annotations.SerializedName

/**
 * Team, market, card and corner fields use capitalized JSON keys, while matchId, stream, league
 * and rbTimeStatus match their Kotlin names; only isWatchingLive is var.
 */
data class SportLiveMatchResponse(
    val matchId: Int,
    val streamUrlList: List<StreamDetails>? = null,
    val leagueName: String,
    val leagueTime: String,
    val rbTimeStatus: Int? = 0,
    @SerializedName("TeamHomeImage") val teamHomeImage: String,
    @SerializedName("TeamHomeName") val teamHomeName: String,
    @SerializedName("TeamHomeScore") val teamHomeScore: Int,
    @SerializedName("TeamAwayImage") val teamAwayImage: String,
    @SerializedName("TeamAwayName") val teamAwayName: String,
    @SerializedName("TeamAwayScore") val teamAwayScore: Int,
    var isWatchingLive: Boolean,
    @SerializedName("MarketLine") val marketLine: List<MarketLine>? = null,
    @SerializedName("TeamAwayRedCard") val teamAwayRedCard: Int? = null,
    @SerializedName("TeamHomeRedCard") val teamHomeRedCard: Int? = null,
    @SerializedName("TeamAwayCorner") val teamAwayCorner: Int? = null,
    @SerializedName("TeamHomeCorner") val teamHomeCorner: Int? = null
)
