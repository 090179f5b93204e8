/*
 * Holds the teams, score, wager point and flags of one selected market line.
 */
package com.n8.sbk.model.sbkmodel.im

/**
 * Only wagerPoint is a var, so only it can change after construction; betTypeSelectionId is null
 * unless given.
 */
data class JalveDorSelectedDetails(
    val marketLineId: Int,
    val periodId: Int,
    val homeTeamName: String,
    val awayTeamName: String,
    val eventScores: String,
    var wagerPoint: String,
    val isHandicap: Boolean,
    val betTypeName: String,
    val isHomeTeam: Boolean,
    val selectedGamePlay: Int,
    val competitionName: String,
    val isDrawAvailable: Boolean,
    val betTypeSelectionId: Int? = null
)
