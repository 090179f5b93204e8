/*
 * Holds one penalty shootout round read by Gson: the round number plus a PenaltyShootStatus for
 * the home side and the away side.
 */
package com.dramenia.sbk.mg.model.gson

import com.dramenia.sbk.mg.eventcard.PenaltyShootStatus
import com.google.gson.annotations.SerializedName

data class RoundsData(
    @SerializedName("r") val round: Int?,
    @SerializedName("h") val homeStatus: PenaltyShootStatus?,
    @SerializedName("a") val awayStatus: PenaltyShootStatus?
)
