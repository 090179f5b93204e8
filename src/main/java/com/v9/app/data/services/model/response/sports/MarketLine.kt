/*
 * Holds one betting market read from JSON by Gson: a bet type, and for each of home and away team
 * the odds difference, odds amount, like flag and like percentage.
 */
package com.v9.app.data.services.model.response.sports

import com.google.gson.annotations.SerializedName

/**
 * Only the two like flags lack SerializedName, so Gson matches them by their Kotlin field names;
 * the bet type fields are var and can change after parsing.
 */
data class MarketLine(
    @SerializedName("BetTypeId") var betTypeId: Int,
    @SerializedName("BetTypeName") var betTypeName: Int,

    @SerializedName("TeamHomeOddsDiff") val teamHomeOddsDiff: String,
    @SerializedName("TeamHomeOddsAmt") val teamHomeOddsAmt: Double,
    val isTeamHomeLike: Boolean,
    @SerializedName("TeamHomeLikePercentage") val teamHomeLikePercentage: Int,

    @SerializedName("TeamAwayOddsDiff") val teamAwayOddsDiff: String,
    @SerializedName("TeamAwayOddsAmt") val teamAwayOddsAmt: Double,
    val isTeamAwayLike: Boolean,
    @SerializedName("TeamAwayLikePercentage") val teamAwayLikePercentage: Int
)
