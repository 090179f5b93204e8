/*
 * Gson maps a market's JSON object onto this class: each property takes its capitalized key from
 * @SerializedName. Its option groups come in four nullable lists: general, greater, draw and
 * lower. @get:JvmName makes Java callers see getIsHandicap and getIsLongName rather than the
 * default isHandicap and isLongName.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

/**
 * Only name and the four group lists are var, so callers can replace them after parsing; every
 * other property is read-only.
 */
data class GeneralBetMarketData(
    @SerializedName("Id") val id: Long,//---------------盤口 id
    @SerializedName("IsHandicap") @get:JvmName("getIsHandicap") val isHandicap: Boolean,//---------------是否為讓分盤
    @SerializedName("Name") var name: String,//---------------盤口名稱
    @SerializedName("MarketTypeId") val marketTypeId: Int,//---------------盤口類型 id
    @SerializedName("PeriodId") val periodId: Int,//---------------盤口時段 id
    @SerializedName("MarketTags") val marketTags: List<String>? = null,//---------------盤口標籤列表
    @SerializedName("BetGroups") var betGroups: List<GeneralBetOptionGroup>?,//---------------賠率選項列表
    @SerializedName("BetGroupGreater") var betGroupGreater: List<GeneralBetOptionGroup>?,//---------------賠率選項列表
    @SerializedName("BetGroupDraw") var betGroupDraw: List<GeneralBetOptionGroup>?,//---------------賠率選項列表
    @SerializedName("BetGroupLower") var betGroupLower: List<GeneralBetOptionGroup>?,//---------------賠率選項列表
    @SerializedName("Show1X2") val show1X2: Boolean = false,
    @SerializedName("IsLongName") @get:JvmName("getIsLongName") val isLongName: Boolean = false
)
