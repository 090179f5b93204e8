package com.n8.sbk.model.sbkmodel.im

/**
 * Property names match the payload keys exactly, so renaming one breaks mapping unless a
 * serializer annotation is added. FT and HT scores are nullable and may be absent before play.
 * Fields typed Any keep whatever shape arrives, so callers must check the type before use.
 */
data class WagerItem(
    val AwayTeamFTScore: Int?,
    val AwayTeamHTScore: Int?,
    val AwayTeamId: Int,
    val AwayTeamName: String,
    val BetTypeId: Int,
    val BetTypeName: String,
    val BetTypeSelectionId: Int,
    val CompetitionId: Int,
    val CompetitionName: String,
    val EventDateTime: String,
    val EventGroupTypeId: Int,
    val EventId: Int,
    val EventOutrightName: Any,
    val EventTypeId: Int,
    val FavTeam: String,
    val GroundTypeId: Int,
    val Handicap: Double,
    val HomeTeamFTScore: Int?,
    val HomeTeamHTScore: Int?,
    val HomeTeamId: Int,
    val HomeTeamName: String,
    val Market: Int,
    val MatchDay: Int,
    val Odds: Double,
    val OutrightTeamId: Int,
    val OutrightTeamName: String?,
    val OverallScore: Any,
    val PeriodId: Int,
    val ProgrammeId: Int,
    val ProgrammeName: String,
    val Season: Int,
    val SelectionName: String,
    val SourceId: Any,
    val Specifiers: String,
    val SportId: Int,
    val WagerAwayTeamScore: String?,
    val WagerHomeTeamScore: String?,
    val WagerItemCancelReason: Int,
    val WagerItemCancelType: Int,
    val WagerItemConfirmationStatus: Int,
    val WagerItemConfirmationType: Int,
    val WinningSelection: Any,
    val WinningTeamList: Any
)
