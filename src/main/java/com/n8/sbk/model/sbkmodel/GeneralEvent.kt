/*
 * Describes one sporting event as Gson reads it from JSON, with each constructor property bound to
 * the key named in its @SerializedName. Nested types carry the teams, scores, live clock, streams
 * and bet options. Most fields are read-only, but a few are var so code can change them after
 * parsing.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

import app.util.BetListFilter
import app.util.PeriodKind
import app.util.ProductCategory
import app.util.SportKind

/**
 * Equality and hashCode use every constructor property, the var ones included, so changing
 * isFavorite or isLive changes how an instance compares and hashes in sets or maps. The JvmName
 * annotations give Java callers getIsNeutral, getIsPopular, getIsFavorite and setIsFavorite, and
 * getIsLive and setIsLive.
 */
data class GeneralEvent(
    @SerializedName("Provider") val provider: ProductCategory,
    @SerializedName("EventType") var eventType: BetListFilter,
    @SerializedName("Period") val period: PeriodKind,
    @SerializedName("SportId") val sportId: Int,
    @SerializedName("GeneralSport") val generalSport: SportKind,
    @SerializedName("PopularId") val popularId: Int?,
    @SerializedName("EventId") val eventId: Int,
    @SerializedName("LeagueId") val leagueId: Int,
    @SerializedName("LeagueName") val leagueName: String,
    @SerializedName("LeagueIcon") val leagueIcon: String?,
    @SerializedName("Scores") val scores: List<GeneralScore>,
    @SerializedName("HomeTeam") val homeTeam: GeneralEventTeam?,
    @SerializedName("AwayTeam") val awayTeam: GeneralEventTeam?,
    @SerializedName("EventDateTime") var eventDateTime: String,
    @SerializedName("LiveClock") val liveClock: ClockingTimer? = null,
    @SerializedName("StreamVideos") val streamVideos: StreamVideoGroup,
    @SerializedName("TotalMarkets") val totalMarkets: Int,
    @SerializedName("BetOptions") val betOptions: GeneralLobbyBetOptionGroup? = null,
    @SerializedName("ScoreRecords") val scoreRecords: List<String>? = null,
    @SerializedName("IsNeutral") @get:JvmName("getIsNeutral") val isNeutral: Boolean,
    @SerializedName("IsPopular") @get:JvmName("getIsPopular") val isPopular: Boolean?,
    @SerializedName("IsFavorite") @get:JvmName("getIsFavorite") @set:JvmName("setIsFavorite") var isFavorite: Boolean,
    @SerializedName("ServingSide") val servingSide: Int? = null,
    @SerializedName("SetScores") val setScores: List<GeneralScore> = listOf(),
    @SerializedName("HalfTimeScore") val halfTimeScore: GeneralScore? = null,
    @SerializedName("CornerScore") val cornerScore: GeneralScore? = null,
    @SerializedName("IsLive") @get:JvmName("getIsLive") @set:JvmName("setIsLive") var isLive: Boolean = false,
    @SerializedName("HasDraw") var hasDraw: Boolean = false,
)
