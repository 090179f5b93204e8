package com.n8.sbk.model.sbkmodel

/**
 * Market row model; the three BetGroup lists split options by side, and any of the four group
 * lists may be null when that split is absent. Name stays mutable for relabeling.
 */
data class GeneralBetMarketData(
    val Id: Long,//---------------盤口 id
    val IsHandicap: Boolean,//---------------是否為讓分盤
    var Name: String,//---------------盤口名稱
    val MarketTypeId: Int,//---------------盤口類型 id
    val PeriodId: Int,//---------------盤口時段 id
    val MarketTags: List<String>? = null,//---------------盤口標籤列表
    var BetGroups: List<GeneralBetOptionGroup>?,//---------------賠率選項列表
    var BetGroupGreater: List<GeneralBetOptionGroup>?,//---------------賠率選項列表
    var BetGroupDraw: List<GeneralBetOptionGroup>?,//---------------賠率選項列表
    var BetGroupLower: List<GeneralBetOptionGroup>?,//---------------賠率選項列表
    val Show1X2: Boolean = false,
    val IsLongName: Boolean = false
)
