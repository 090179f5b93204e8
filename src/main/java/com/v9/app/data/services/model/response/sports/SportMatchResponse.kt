/*
 * Holds one sports match as decoded from JSON by Gson: league and timing data, platform deeplinks,
 * a sport id, and mirrored home and away blocks with image, name, score, handicap and over/under
 * odds, like flags and percentages, card and corner counts, plus an optional list of streams.
 */
package com.v9.app.data.services.model.response.sports

import com.google.gson.annotations.SerializedName

data class SportMatchResponse(
    val matchId: Int,
    val leagueName: String,
    val leagueTime: String? = null,
    val rbTimeStatus: Int? = 0,
    val deeplinkUrlMobile: String? = null,
    val deeplinkUrlDesktop: String? = null,
    val deeplinkUrlApp: String? = null,
    val sportId: Int? = 0,

    // Team Home Details
    @SerializedName("TeamHomeImage") val teamHomeImage: String,
    @SerializedName("TeamHomeName") val teamHomeName: String,
    @SerializedName("TeamHomeScore") val teamHomeScore: Int,
    @SerializedName("TeamHomeHandicapOddsDiff") val teamHomeHandicapOddsDiff: String? = null,
    @SerializedName("TeamHomeHandicapOddsAmt") val teamHomeHandicapOddsAmt: Double,
    val isTeamHomeHandicapLike: Boolean,
    @SerializedName("TeamHomeHandicapLikePercentage") val teamHomeHandicapLikePercentage: Int,
    @SerializedName("TeamHomeOUOddsDiff") val teamHomeOUOddsDiff: String? = null,
    @SerializedName("TeamHomeOUOddsAmt") val teamHomeOUOddsAmt: Double,
    val isTeamHomeOULike: Boolean,
    @SerializedName("TeamHomeOULikePercentage") val teamHomeOULikePercentage: Int,
    @SerializedName("TeamHomeRedCard") val teamHomeRedCard: Int? = null,
    @SerializedName("TeamHomeYellowCard") val teamHomeYellowCard: Int? = null,
    @SerializedName("TeamHomeCorner") val teamHomeCorner: Int? = null,

    // Team Away Details
    @SerializedName("TeamAwayImage") val teamAwayImage: String,
    @SerializedName("TeamAwayName") val teamAwayName: String,
    @SerializedName("TeamAwayScore") val teamAwayScore: Int,
    @SerializedName("TeamAwayHandicapOddsDiff") val teamAwayHandicapOddsDiff: String? = null,
    @SerializedName("TeamAwayHandicapOddsAmt") val teamAwayHandicapOddsAmt: Double,
    val isTeamAwayHandicapLike: Boolean,
    @SerializedName("TeamAwayHandicapLikePercentage") val teamAwayHandicapLikePercentage: Int,
    @SerializedName("TeamAwayOUOddsDiff") val teamAwayOUOddsDiff: String? = null,
    @SerializedName("TeamAwayOUOddsAmt") val teamAwayOUOddsAmt: Double,
    val isTeamAwayOULike: Boolean,
    @SerializedName("TeamAwayOULikePercentage") val teamAwayOULikePercentage: Int,
    @SerializedName("TeamAwayRedCard") val teamAwayRedCard: Int? = null,
    @SerializedName("TeamAwayYellowCard") val teamAwayYellowCard: Int? = null,
    @SerializedName("TeamAwayCorner") val teamAwayCorner: Int? = null,

    val streamUrlList: List<StreamDetails>? = null
)
