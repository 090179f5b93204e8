/*
 * Gson-mapped record of one accepted wager selection: its selection id, event id and odds.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class AcceptedWagerSelectionInfo(
    @SerializedName("BetTypeSelectionId") val betTypeSelectionId: Int,
    @SerializedName("EventId") val eventId: Int,
    @SerializedName("StakeOdds") val stakeOdds: Double,
)
