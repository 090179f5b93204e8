package com.n8.sbk.model.sbkmodel.im

/**
 * Property names keep the capitalised spelling of the payload keys, so a serializer mapping by
 * name needs no per-field annotations. All fields are non-null, so a missing key cannot be
 * represented; LiveStreamingUrl and SourceId are typed Any, leaving their shape unchecked.
 */
data class EventInfo(
    val AwayRedCard: Int,
    val AwayScore: Int,
    val AwayTeam: String,
    val AwayTeamId: Int,
    val BREventId: Int,
    val Competition: Competition,
    val EventDate: String,
    val EventGroupId: Int,
    val EventGroupTypeId: Int,
    val EventId: Int,
    val EventStatusId: Int,
    val ExtraInfo: String,
    val GroundTypeId: Int,
    val HasStatistic: Boolean,
    val HasVisualization: Boolean,
    val HomeRedCard: Int,
    val HomeScore: Int,
    val HomeTeam: String,
    val HomeTeamId: Int,
    val IsBetTradeOpen: Boolean,
    val IsFavourite: Boolean,
    val IsLive: Boolean,
    val IsPopular: Boolean,
    val LiveStreaming: Int,
    val LiveStreamingUrl: List<Any>,
    val Market: Int,
    val MarketLines: List<MarketLine>,
    val MatchDay: Int,
    val OpenParlay: Boolean,
    val OrderNumber: Int,
    val Programme: EventInfoProgramme,
    val RBTime: String,
    val RBTimeStatus: Int,
    val RelatedScores: List<RelatedScores>,
    val Season: Int,
    val SourceId: Any,
    val TotalMarketLineCount: Int
)
