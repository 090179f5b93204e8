/*
 * Holds one bet-statement detail record parsed from JSON by Gson, where each SerializedName maps a
 * PascalCase key to a nullable property. There is no logic; callers only read the parsed values,
 * and can change the few var properties after parsing.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin adds a no-argument constructor; Gson can
 * then build the object and keep these defaults for keys absent from the JSON, while an explicit
 * JSON null still overwrites them with null. Defaults differ by field: most ids, scores and
 * amounts start at 0 or 0.0, cancelReasonId at 99, and most strings at null, except the first few,
 * which start empty. Being a data class, equals, hashCode and copy cover all properties, so two
 * records with the same values compare equal.
 */
data class GeneralBetStatementDetail(
    @SerializedName("SportId") var sportId: Int? = 0,
    @SerializedName("CompetitionName") var competitionName: String? = "",
    @SerializedName("CompetitionId") var competitionId: Int? = 0,
    @SerializedName("SelectionName") var selectionName: String? = "",
    @SerializedName("Specifiers") var specifiers: String? = "",
    @SerializedName("CancelReasonId") val cancelReasonId: Int? = 99,
    @SerializedName("CancelReasonName") val cancelReasonName: String? = null,
    @SerializedName("LeagueName") val leagueName: String? = null,
    @SerializedName("SportName") val sportName: String? = null,
    @SerializedName("EventId") var eventId: Int? = 0,
    @SerializedName("EventName") val eventName: String? = null,
    @SerializedName("EventDateTime") val eventDateTime: String? = null,
    @SerializedName("WagerMatchScore") val wagerMatchScore: String? = null,
    @SerializedName("BetType") val betType: String? = null,
    @SerializedName("BetSelection") val betSelection: String? = null,
    @SerializedName("TeamName") var teamName: String? = null,
    @SerializedName("BetTypeId") val betTypeId: Int? = 0,
    @SerializedName("BetTypeName") val betTypeName: String? = null,
    @SerializedName("BetTypeSelectionId") val betTypeSelectionId: Int? = 0,
    @SerializedName("Handicap") val handicap: String? = null,
    @SerializedName("OddList") val oddList: String? = null,
    @SerializedName("OddType") val oddType: String? = null,
    @SerializedName("OutrightTeamName") val outrightTeamName: String? = null,
    @SerializedName("GameName") val gameName: String? = null,
    @SerializedName("GameCount") val gameCount: String? = null,
    @SerializedName("StartDateTime") val startDateTime: String? = null,
    @SerializedName("LockAmount") val lockAmount: Double? = 0.0,
    @SerializedName("GameCode") val gameCode: String? = null,
    @SerializedName("PlayCode") val playCode: String? = null,
    @SerializedName("Numero") val numero: String? = null,
    @SerializedName("BetPoint") val betPoint: String? = null,
    @SerializedName("AwayTeamFTScore") val awayTeamFTScore: Int? = 0,
    @SerializedName("AwayTeamHTScore") val awayTeamHTScore: Int? = 0,
    @SerializedName("AwayTeamName") val awayTeamName: String? = null,
    @SerializedName("HomeTeamFTScore") val homeTeamFTScore: Int? = 0,
    @SerializedName("HomeTeamHTScore") val homeTeamHTScore: Int? = 0,
    @SerializedName("HomeTeamName") val homeTeamName: String? = null,
    @SerializedName("Odds") val odds: Double? = 0.0,
    @SerializedName("WagerAwayTeamScore") val wagerAwayTeamScore: String? = null,
    @SerializedName("WagerHomeTeamScore") val wagerHomeTeamScore: String? = null,
    @SerializedName("MatchType") val matchType: Int? = 0,
    @SerializedName("OtherInfo") val otherInfo:String? = null
)
