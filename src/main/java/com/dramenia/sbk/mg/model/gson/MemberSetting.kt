/*
 * Gson maps a member's saved preferences from short JSON keys: favourite events and sports as
 * integer lists, competitions and market lines as MyCompetition and MyMarketMap.
 */
package com.dramenia.sbk.mg.model.gson

import com.dramenia.sbk.mg.allmarket.mymarket.MyMarketMap
import com.google.gson.annotations.SerializedName

/**
 * Odds settings stay raw Int codes; absent keys stay null.
 */
data class MemberSetting(
    @SerializedName("abo") val acceptBetterOdds: Int?,
    @SerializedName("fc") val favorCompetitions: MyCompetition?,
    @SerializedName("fe") val favorEvents: List<Int>?,
    @SerializedName("fm") val favorMarketLines: MyMarketMap?,
    @SerializedName("fs") val favorSports: List<Int>?,
    @SerializedName("mbd") val mybetDisplayWinLoss: Boolean?,
    @SerializedName("ot") val oddsType: Int?,
    @SerializedName("qb") val quickBet: Boolean?,
    @SerializedName("csb70") val csb70Switch: Boolean?,
    @SerializedName("sbt") val sortByTime: Boolean?
)
