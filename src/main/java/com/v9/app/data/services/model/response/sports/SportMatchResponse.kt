package com.v9.app.data.services.model.response.sports

/**
 * Only matchId, leagueName, the team names, images, scores, odds amounts, like flags and like
 * percentages must be supplied; every other field may be omitted. rbTimeStatus and sportId default
 * to 0 rather than null, so an omitted value cannot be told apart from an explicit 0, while card
 * and corner counts default to null.
 */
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
    val TeamHomeImage: String,
    val TeamHomeName: String,
    val TeamHomeScore: Int,
    val TeamHomeHandicapOddsDiff: String? = null,
    val TeamHomeHandicapOddsAmt: Double,
    val isTeamHomeHandicapLike: Boolean,
    val TeamHomeHandicapLikePercentage: Int,
    val TeamHomeOUOddsDiff: String? = null,
    val TeamHomeOUOddsAmt: Double,
    val isTeamHomeOULike: Boolean,
    val TeamHomeOULikePercentage: Int,
    val TeamHomeRedCard: Int? = null,
    val TeamHomeYellowCard: Int? = null,
    val TeamHomeCorner: Int? = null,

    // Team Away Details
    val TeamAwayImage: String,
    val TeamAwayName: String,
    val TeamAwayScore: Int,
    val TeamAwayHandicapOddsDiff: String? = null,
    val TeamAwayHandicapOddsAmt: Double,
    val isTeamAwayHandicapLike: Boolean,
    val TeamAwayHandicapLikePercentage: Int,
    val TeamAwayOUOddsDiff: String? = null,
    val TeamAwayOUOddsAmt: Double,
    val isTeamAwayOULike: Boolean,
    val TeamAwayOULikePercentage: Int,
    val TeamAwayRedCard: Int? = null,
    val TeamAwayYellowCard: Int? = null,
    val TeamAwayCorner: Int? = null,

    val streamUrlList: List<StreamDetails>? = null
)
