/*
 * Holds the in-play state of one event as Gson reads it from JSON, with each property bound to a
 * short wire key through @SerializedName. Scores, timer fields and sport-specific counters for
 * football, darts and baseball sit side by side in one flat class. Nested data uses the Period,
 * Player and PenaltyShootData types, and childInplayInfo holds further records of this same shape.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class InplayInfo(
    @SerializedName("eid")
    val eventId: Int?,
    @SerializedName("cpc")
    val currentPeriodCode: String?,
    @SerializedName("h")
    val homeScore: Int?,
    @SerializedName("a")
    val awayScore: Int?,
    @SerializedName("hf")
    val homeFinalScore: Int?,
    @SerializedName("af")
    val awayFinalScore: Int?,
    @SerializedName("lts")
    val lastTeamToScore: Int?,
    @SerializedName("ct")
    val currentTimer: String?,
    @SerializedName("tb")
    val timerBase: String?,
    @SerializedName("s")
    val timerStatus: Int?,
    @SerializedName("t")
    val timerType: Int?,
    @SerializedName("li")
    val liveTvEventID: String?,
    @SerializedName("hsb")
    val hasScoreBoard: Boolean?,
    @SerializedName("periods")
    val periods: List<Period>?,
    @SerializedName("iwd")
    val isWeatherDelay: Boolean?,
    @SerializedName("srv")
    val serverSide: Int?,
    @SerializedName("hr")
    val footballHomeRedCard: Int?,
    @SerializedName("ar")
    val footballAwayRedCard: Int?,
    @SerializedName("players")
    val players: List<Player>?,
    @SerializedName("hl")
    val dartsHomeLegs: Int?,
    @SerializedName("h180")
    val dartsHome180: Int?,
    @SerializedName("htl")
    val dartsHomeTotalLegs: Int?,
    @SerializedName("al")
    val dartsAwayLegs: Int?,
    @SerializedName("a180")
    val dartsAway180: Int?,
    @SerializedName("atl")
    val dartsAwayTotalLegs: Int?,
    @SerializedName("fb")
    val baseballRunnerOnFirstBase: Boolean?,
    @SerializedName("sb")
    val baseballRunnerOnSecondBase: Boolean?,
    @SerializedName("thb")
    val baseballRunnerOnThirdBase: Boolean?,
    @SerializedName("ot")
    val baseballOut: Int?,
    @SerializedName("st")
    val timerStartTime: String?,
    @SerializedName("fav")
    val footballFavorHome: Int?,
    @SerializedName("set")
    val setScore: Period?,
    @SerializedName("game")
    val gameScore: Period?,
    @SerializedName("pts")
    val points: Int?,
    @SerializedName("ctid")
    val childEventTypeID: Int?,
    @SerializedName("cpt")
    val currentPeriodType: Int?,
    @SerializedName("ci")
    val childInplayInfo: List<InplayInfo>?,
    @SerializedName("pk")
    val penaltyShootData: PenaltyShootData,
    @SerializedName("egs")
    val eSportGameStatus: Int?
)
