/*
 * Holds one selectable bet option as a Gson-mapped data class, where each @SerializedName ties a
 * Kotlin property to a PascalCase JSON key, so renaming a property keeps the wire format but
 * editing a key string changes it. Identity fields such as the event, selection, sport and type
 * ids are val, while odds, display text, status and market flags are var so they can be updated in
 * place after parsing.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

import app.util.ProductCategory

/**
 * The JvmName annotations fix the Java accessor names: for isMarketClosed Kotlin would otherwise
 * emit isMarketClosed() and setMarketClosed(), and imBetData would get getImBetData(), but Java
 * sees getIsMarketClosed() and getIMBetData(). placeBetTime has no annotation, so Gson uses the
 * key placeBetTime.
 */
data class GeneralBetOptionData(
    @SerializedName("SBKProvider") val sBKProvider: ProductCategory,
    @SerializedName("MarketId") var marketId: Int,
    @SerializedName("EventId") val eventId: Int,
    @SerializedName("TypeId") val typeId: Int,
    @SerializedName("IMBetData") @get:JvmName("getIMBetData") @set:JvmName("setIMBetData") var imBetData: IMBetData? = null,
    @SerializedName("SelectionId") val selectionId: Int,
    @SerializedName("SportId") val sportId: Int,
    @SerializedName("StatusId") var statusId: Int? = null,
    @SerializedName("SelectionName") val selectionName: String,
    @SerializedName("BetTeamName") var betTeamName: String?,
    @SerializedName("DisplayName") var displayName: String,
    @SerializedName("Handicap") var handicap: String?,
    @SerializedName("LeagueName") val leagueName: String,
    @SerializedName("TeamsName") val teamsName: String,
    @SerializedName("Odds") var odds: Double,
    @SerializedName("IsMarketClosed") @get:JvmName("getIsMarketClosed") @set:JvmName("setIsMarketClosed") var isMarketClosed: Boolean = false,
    @SerializedName("IsMarketDiffed") @get:JvmName("getIsMarketDiffed") @set:JvmName("setIsMarketDiffed") var isMarketDiffed: Boolean = false,
    @SerializedName("MarketDiffFailed") var marketDiffFailed: Boolean = false,
    @SerializedName("AllowParlay") val allowParlay: Boolean,
    @SerializedName("DisplayOdds") var displayOdds: String,
    @SerializedName("IsHandicap") @get:JvmName("getIsHandicap") @set:JvmName("setIsHandicap") var isHandicap: Boolean,
    @SerializedName("IsOverUnder") @get:JvmName("getIsOverUnder") val isOverUnder: Boolean,
    @SerializedName("InPlay") var inPlay: Boolean = false,
    @SerializedName("TeamsScore") var teamsScore: String? = "",
    var placeBetTime: String = "",
)
