package com.v9.app.data.services.model.response.sports

/**
 * One betting line for a match. BetTypeId and BetTypeName are var and both Int.
 */
data class MarketLine(
    var BetTypeId: Int,
    var BetTypeName: Int,

    val TeamHomeOddsDiff: String,
    val TeamHomeOddsAmt: Double,
    val isTeamHomeLike: Boolean,
    val TeamHomeLikePercentage: Int,

    val TeamAwayOddsDiff: String,
    val TeamAwayOddsAmt: Double,
    val isTeamAwayLike: Boolean,
    val TeamAwayLikePercentage: Int
)
