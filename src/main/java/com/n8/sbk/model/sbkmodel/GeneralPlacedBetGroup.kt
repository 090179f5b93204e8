/*
 * Gson maps a group of placed bets from JSON, pairing its list of bet entries with one BetMode
 * type.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

import app.util.BetMode

data class GeneralPlacedBetGroup(
    @SerializedName("BetInfoList") val betInfoList: List<GeneralPlacedBetInfo>,
    @SerializedName("Type") val type: BetMode
)
