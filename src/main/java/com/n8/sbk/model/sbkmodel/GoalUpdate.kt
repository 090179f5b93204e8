/*
 * Carries one goal-score update for an event as parsed by Gson; the mutable flags in the body sit
 * outside data-class equality, hashing and copy.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

data class GoalUpdate(
    @SerializedName("EventId") val eventId: Int, val awayName: String, val awayScore: String,
    val cancel: Int, val homeName: String, val homeScore: String, val leagueName: String
) {
    var scoreFrom: String? = null
    var isAwayDiff = false
    var isHomeDiff = false
    var isCancelHomeScore: Boolean? = null

    // A cancel value of 1 marks the goal as cancelled
    val isCancel: Boolean
        get() = cancel == 1
}
