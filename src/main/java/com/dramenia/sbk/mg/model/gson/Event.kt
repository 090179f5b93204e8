/*
 * Holds one event as decoded from JSON by Gson, with each property bound to a short JSON key
 * through @SerializedName, so the Kotlin names can be renamed freely but the key strings must
 * match the payload exactly. Gson decodes the nested model types recursively, and the class itself
 * holds no logic beyond what a data class generates.
 */
package com.dramenia.sbk.mg.model.gson

import com.dramenia.sbk.mg.allmarket.filter.AMPFilterData
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson fills fields reflectively and leaves any key missing
 * from the JSON as null, without running Kotlin null checks. childEvents is typed List<Any>, so
 * Gson turns its elements into generic maps, lists, strings and Double numbers rather than Event
 * objects. eventDate stays a raw string for callers to parse.
 */
data class Event(
    @SerializedName("id")
    val eventId: Int?,
    @SerializedName("pid")
    val parentId: Int?,
    @SerializedName("ctid")
    val childEventTypeID: Int?,
    @SerializedName("cid")
    val competitionID: Int?,
    @SerializedName("sn")
    val sportName: String?,
    @SerializedName("sid")
    val sportID: Int?,
    @SerializedName("ces")
    val childEvents: List<Any>?,
    @SerializedName("s")
    val status: Status?,
    @SerializedName("h")
    val home: String?,
    @SerializedName("a")
    val away: String?,
    @SerializedName("mb")
    val moreBetCount: Int?,
    @SerializedName("pmb")
    val parlayMoreBetCount: Int?,
    @SerializedName("edt")
    val eventDate: String?,
    @SerializedName("n")
    val isNeutral: Boolean?,
    @SerializedName("v")
    val videoProvider: String?,
    @SerializedName("spt")
    val scoreBoardPeriodType: Int?,
    @SerializedName("b")
    val hasBoost: Boolean?,
    @SerializedName("cn")
    val competitionName: String?,
    @SerializedName("f")
    val eventLevelMarketFilter: AMPFilterData?,
    @SerializedName("dm")
    val homePageMarketLine: MarketLine?,
    @SerializedName("ml")
    val marketLines: List<MarketLine>?,
    @SerializedName("on")
    val on: Int?,
    @SerializedName("i")
    val inplayInfo: InplayInfo?,
    @SerializedName("mts")
    val minuteToStart: Int?,
    @SerializedName("esurl")
    val eSportStreamUrl: String?,
    @SerializedName("eg")
    val eventGroupName: String?,
    @SerializedName("img")
    val imageUrl: String?,
    @SerializedName("ibsc")
    val isBetGeniusCoverage: Boolean?,
    @SerializedName("fn")
    val formattedName: String?,
    @SerializedName("tvid")
    val streamingID: String?,
    @SerializedName("lcd")
    val liveFeedConverage: LiveFeedConverage?,
    @SerializedName("msg")
    val message : String?,
    @SerializedName("epmcc")
    val isEpmCrossCompetition : Boolean?,
    @SerializedName("stv")
    val isShowTv : Boolean?,
    @SerializedName("tac")
    val tvAllowCountries : Set<String>?,
    @SerializedName("sst")
    val subSportType : Int?,
    @SerializedName("sw")
    val startWith : List<Int>?,
    @SerializedName("hc")
    val homeTeamColor : String?,
    @SerializedName("ac")
    val awayTeamColor : String?,
    @SerializedName("psh")
    val playerSpecialHomeName :  String?,
    @SerializedName("psa")
    val playerSpecialAwayName:  String?
)
