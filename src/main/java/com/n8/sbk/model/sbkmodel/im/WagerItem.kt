/*
 * Holds one leg of a wager as decoded by Gson, with each property bound through @SerializedName to
 * a PascalCase JSON key, so renaming a Kotlin property does not change the key it reads, while
 * changing the annotation string does.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

/**
 * Only the score fields, OutrightTeamName and the two wager score strings are declared nullable,
 * and the fields typed Any take whatever shape the JSON holds. For Any, Gson yields a String,
 * Boolean, list, map or null, and any JSON number becomes a Double, so 2 arrives as 2.0. Gson
 * usually fills fields by reflection without running this constructor, so a missing key can leave
 * a non-null property null or zero rather than failing. Being a data class, equality and hashCode
 * compare every property.
 */
data class WagerItem(
    @SerializedName("AwayTeamFTScore") val awayTeamFTScore: Int?,
    @SerializedName("AwayTeamHTScore") val awayTeamHTScore: Int?,
    @SerializedName("AwayTeamId") val awayTeamId: Int,
    @SerializedName("AwayTeamName") val awayTeamName: String,
    @SerializedName("BetTypeId") val betTypeId: Int,
    @SerializedName("BetTypeName") val betTypeName: String,
    @SerializedName("BetTypeSelectionId") val betTypeSelectionId: Int,
    @SerializedName("CompetitionId") val competitionId: Int,
    @SerializedName("CompetitionName") val competitionName: String,
    @SerializedName("EventDateTime") val eventDateTime: String,
    @SerializedName("EventGroupTypeId") val eventGroupTypeId: Int,
    @SerializedName("EventId") val eventId: Int,
    @SerializedName("EventOutrightName") val eventOutrightName: Any,
    @SerializedName("EventTypeId") val eventTypeId: Int,
    @SerializedName("FavTeam") val favTeam: String,
    @SerializedName("GroundTypeId") val groundTypeId: Int,
    @SerializedName("Handicap") val handicap: Double,
    @SerializedName("HomeTeamFTScore") val homeTeamFTScore: Int?,
    @SerializedName("HomeTeamHTScore") val homeTeamHTScore: Int?,
    @SerializedName("HomeTeamId") val homeTeamId: Int,
    @SerializedName("HomeTeamName") val homeTeamName: String,
    @SerializedName("Market") val market: Int,
    @SerializedName("MatchDay") val matchDay: Int,
    @SerializedName("Odds") val odds: Double,
    @SerializedName("OutrightTeamId") val outrightTeamId: Int,
    @SerializedName("OutrightTeamName") val outrightTeamName: String?,
    @SerializedName("OverallScore") val overallScore: Any,
    @SerializedName("PeriodId") val periodId: Int,
    @SerializedName("ProgrammeId") val programmeId: Int,
    @SerializedName("ProgrammeName") val programmeName: String,
    @SerializedName("Season") val season: Int,
    @SerializedName("SelectionName") val selectionName: String,
    @SerializedName("SourceId") val sourceId: Any,
    @SerializedName("Specifiers") val specifiers: String,
    @SerializedName("SportId") val sportId: Int,
    @SerializedName("WagerAwayTeamScore") val wagerAwayTeamScore: String?,
    @SerializedName("WagerHomeTeamScore") val wagerHomeTeamScore: String?,
    @SerializedName("WagerItemCancelReason") val wagerItemCancelReason: Int,
    @SerializedName("WagerItemCancelType") val wagerItemCancelType: Int,
    @SerializedName("WagerItemConfirmationStatus") val wagerItemConfirmationStatus: Int,
    @SerializedName("WagerItemConfirmationType") val wagerItemConfirmationType: Int,
    @SerializedName("WinningSelection") val winningSelection: Any,
    @SerializedName("WinningTeamList") val winningTeamList: Any
)
