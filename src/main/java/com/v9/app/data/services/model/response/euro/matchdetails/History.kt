/*
 * One past match record: goals and penalty goals are non-null Ints, while ids, names, icons,
 * competition and time are nullable strings.
 */
package com.v9.app.data.services.model.response.euro.matchdetails

data class History(
        val awayGoal: Int,
        val awayId: String?,
        val awayName: String?,
        val awayPenaltyGoal: Int,
        val awayIconUrl: String?,
        val competitionId: String?,
        val competitionName: String?,
        val homeGoal: Int,
        val homeId: String?,
        val homeName: String?,
        val homePenaltyGoal: Int,
        val isPenalty: Boolean?,
        val matchID: Int,
        val matchTime: String?,
        val homeIconUrl: String?
)
