/*
 * Gson maps a team's red and yellow card counts, both nullable.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

data class GeneralTeamPenalty(
    @SerializedName("RedCardCount") val redCardCount: Int?,
    @SerializedName("YellowCardCount") val yellowCardCount: Int?
)
