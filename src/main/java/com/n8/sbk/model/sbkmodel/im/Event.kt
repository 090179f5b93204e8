/*
 * Holds one sports event as parsed from JSON by Gson, with each property mapped to its JSON key by
 * SerializedName rather than by its Kotlin name. Scores, teams, status flags, streaming links and
 * market lines all arrive in one object. The event id, group type id and both market-line lists
 * are vars, so they can be reassigned after parsing, while the rest stays fixed. withEventId gives
 * a copy under another id.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

import com.n8.sbk.model.sbkmodel.LiveStreamingUrl

/**
 * The JvmName getters keep Java-visible names such as getIsLive and getRBTimeStatus, where Kotlin
 * would otherwise name an is-prefixed getter isLive. Because sourceId is typed Any, Gson keeps
 * whatever JSON type arrives: a number becomes a Double, and text becomes a String. The data-class
 * copy behind withEventId is shallow, so the copy and the original share the same market-line
 * lists.
 */
data class Event(
    @SerializedName("AwayRedCard") val awayRedCard: Int?,
    @SerializedName("AwayScore") val awayScore: Int,
    @SerializedName("AwayTeam") val awayTeam: String,
    @SerializedName("AwayTeamId") val awayTeamId: Int,
    @SerializedName("BREventId") val bREventId: Int,
    @SerializedName("Competition") val competition: CompetitionEvent,
    @SerializedName("EventDate") val eventDate: String,
    @SerializedName("EventGroupId") val eventGroupId: Int,
    @SerializedName("EventGroupTypeId") var eventGroupTypeId: Int,
    @SerializedName("EventId") var eventId: Int,
    @SerializedName("EventStatusId") val eventStatusId: Int,
    @SerializedName("ExtraInfo") val extraInfo: String,
    @SerializedName("GroundTypeId") val groundTypeId: Int,
    @SerializedName("HasStatistic") val hasStatistic: Boolean,
    @SerializedName("HasVisualization") val hasVisualization: Boolean,
    @SerializedName("HomeRedCard") val homeRedCard: Int?,
    @SerializedName("HomeScore") val homeScore: Int,
    @SerializedName("HomeTeam") val homeTeam: String,
    @SerializedName("HomeTeamId") val homeTeamId: Int,
    @SerializedName("IsBetTradeOpen") @get:JvmName("getIsBetTradeOpen") val isBetTradeOpen: Boolean,
    @SerializedName("IsFavourite") @get:JvmName("getIsFavourite") val isFavourite: Boolean,
    @SerializedName("IsLive") @get:JvmName("getIsLive") val isLive: Boolean,
    @SerializedName("IsPopular") @get:JvmName("getIsPopular") val isPopular: Boolean,
    @SerializedName("LiveStreaming") val liveStreaming: Int,
    @SerializedName("LiveStreamingUrl") val liveStreamingUrl: List<LiveStreamingUrl>?,
    @SerializedName("Market") val market: Int,
    @SerializedName("CornerMarketLines") var cornerMarketLines: List<MarketLine>? = null,
    @SerializedName("MarketLines") var marketLines: List<MarketLine>,
    @SerializedName("MatchDay") val matchDay: Int,
    @SerializedName("OpenParlay") val openParlay: Boolean,
    @SerializedName("OrderNumber") val orderNumber: Int,
    @SerializedName("Programme") val programme: EventInfoProgramme,
    @SerializedName("RBTime") val rBTime: String?,
    @SerializedName("RBTimeStatus") @get:JvmName("getRBTimeStatus") val rbTimeStatus: Int,
    @SerializedName("RelatedScores") val relatedScores: List<RelatedScores>?,
    @SerializedName("Season") val season: Int,
    @SerializedName("SourceId") val sourceId: Any,
    @SerializedName("TotalMarketLineCount") val totalMarketLineCount: Int
) {
    /** A copy of the event under another event id (a corner line is bet on its corner event). */
    fun withEventId(eventId: Int) = copy(eventId = eventId)
}
