/*
 * Match record whose only nullable members, pplChoice and statistics, nest the PeopleChoice and
 * Statistics models.
 */
package com.v9.app.data.services.model.response.euro.matchdetails

data class MatchDetailsResponse(
    val mID: Int,
    val hIcon: String,
    val aIcon: String,
    val hTeamName: String,
    val aTeamName: String,
    val mStatus: String,
    val mTime: String,
    val pplChoice: PeopleChoice?,
    val statistics: Statistics?
)
