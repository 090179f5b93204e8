package com.n8.sbk.model.sbkmodel.im

import com.n8.sbk.model.sbkmodel.LiveStreamingUrl

/**
 * Field names are PascalCase to match the payload keys one to one, so renaming any property
 * changes what it maps to. MarketLines, CornerMarketLines, EventId and EventGroupTypeId are var
 * and can be reassigned after parsing. CornerMarketLines defaults to null when absent.
 */
data class Event(
    val AwayRedCard: Int?,
    val AwayScore: Int,
    val AwayTeam: String,
    val AwayTeamId: Int,
    val BREventId: Int,
    val Competition: CompetitionEvent,
    val EventDate: String,
    val EventGroupId: Int,
    var EventGroupTypeId: Int,
    var EventId: Int,
    val EventStatusId: Int,
    val ExtraInfo: String,
    val GroundTypeId: Int,
    val HasStatistic: Boolean,
    val HasVisualization: Boolean,
    val HomeRedCard: Int?,
    val HomeScore: Int,
    val HomeTeam: String,
    val HomeTeamId: Int,
    val IsBetTradeOpen: Boolean,
    val IsFavourite: Boolean,
    val IsLive: Boolean,
    val IsPopular: Boolean,
    val LiveStreaming: Int,
    val LiveStreamingUrl: List<LiveStreamingUrl>?,
    val Market: Int,
    var CornerMarketLines: List<MarketLine>? = null,
    var MarketLines: List<MarketLine>,
    val MatchDay: Int,
    val OpenParlay: Boolean,
    val OrderNumber: Int,
    val Programme: EventInfoProgramme,
    val RBTime: String?,
    val RBTimeStatus: Int,
    val RelatedScores: List<RelatedScores>?,
    val Season: Int,
    val SourceId: Any,
    val TotalMarketLineCount: Int
)
