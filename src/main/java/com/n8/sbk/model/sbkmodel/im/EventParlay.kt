package com.n8.sbk.model.sbkmodel.im

/**
 * The part of an event that a parlay selection keeps (saved with the selection in the bet-slip preferences):
 * which event, its teams and league, and whether the event may be combined in a parlay.
 */
data class EventParlay(
    val eventId: Int,
    val eventGroupId: Int,
    val eventGroupTypeId: Int,
    val competitionName: String,
    val homeTeam: String,
    val awayTeam: String,
    val openParlay: Boolean
)
