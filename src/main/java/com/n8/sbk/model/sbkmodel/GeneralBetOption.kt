package com.n8.sbk.model.sbkmodel

import app.util.SelectionType

/**
 * One selectable odds entry tied to a market by MarketId. Odds is the numeric value while
 * DisplayOdds is the formatted text; IsSelected and IsLongName are mutable view state, with
 * IsSelected starting false.
 */
data class GeneralBetOption(
    val MarketId: Long,//---------------盤口 Id
    val TypeId: Int,//---------------盤口類型 id
    val IMBetData: IMBetData? = null,
    val SelectionId: Int,//---------------賠率選項 id
    val SelectionType: SelectionType,//---------------賠率選項 tag
    val SelectionName: String,//---------------賠率項目名稱
    val DisplayName: String,//---------------賠率項目顯示名稱
    val BetTeamName: String?,//---------------賠率項目團隊名稱
    val Handicap: String?,//---------------賠率項目讓分數(盤)
    val Odds: Double,//---------------賠率
    val BetLocked: Boolean,//---------------賠率開盤狀態
    val DisplayOdds: String,//---------------顯示用賠率
    val IsHandicap: Boolean,//---------------是否為讓分盤
    val IsOverUnder: Boolean,//---------------是否為[大/小]盤
    var IsSelected: Boolean = false,//---------------是否為已選取
    var IsLongName: Boolean = false
)
