package com.n8.sbk.model.sbkmodel

/**
 * Every property is nullable and has a default, so an instance can be built with no arguments.
 * Defaults differ by field: CancelReasonId starts at 99, other numeric fields at zero, and some
 * strings empty rather than null. Equality and hashCode cover all fields, including the vars, so
 * changing one after use as a hash key breaks lookups.
 */
data class GeneralBetStatementDetail(
    var SportId: Int? = 0,
    var CompetitionName: String? = "",
    var CompetitionId: Int? = 0,
    var SelectionName: String? = "",
    var Specifiers: String? = "",
    val CancelReasonId: Int? = 99,
    val CancelReasonName: String? = null,
    val LeagueName: String? = null,
    val SportName: String? = null,
    var EventId: Int? = 0,
    val EventName: String? = null,
    val EventDateTime: String? = null,
    val WagerMatchScore: String? = null,
    val BetType: String? = null,
    val BetSelection: String? = null,
    var TeamName: String? = null,
    val BetTypeId: Int? = 0,
    val BetTypeName: String? = null,
    val BetTypeSelectionId: Int? = 0,
    val Handicap: String? = null,
    val OddList: String? = null,
    val OddType: String? = null,
    val OutrightTeamName: String? = null,
    val GameName: String? = null,
    val GameCount: String? = null,
    val StartDateTime: String? = null,
    val LockAmount: Double? = 0.0,
    val GameCode: String? = null,
    val PlayCode: String? = null,
    val Numero: String? = null,
    val BetPoint: String? = null,
    val AwayTeamFTScore: Int? = 0,
    val AwayTeamHTScore: Int? = 0,
    val AwayTeamName: String? = null,
    val HomeTeamFTScore: Int? = 0,
    val HomeTeamHTScore: Int? = 0,
    val HomeTeamName: String? = null,
    val Odds: Double? = 0.0,
    val WagerAwayTeamScore: String? = null,
    val WagerHomeTeamScore: String? = null,
    val MatchType: Int? = 0,
    val OtherInfo:String? = null
)
