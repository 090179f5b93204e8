/*
 * Gson maps one selectable odds entry onto this class: its market and selection ids, its display
 * texts, the numeric odds and the lock flag. isSelected and isLongName are the only var
 * properties, so they can change after parsing. @get and @set:JvmName give Java the accessors
 * getIsSelected and setIsSelected instead of isSelected.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

import app.util.SelectionType

/**
 * marketId has the same Long type as GeneralBetMarketData.id, and both are labelled market id.
 * Odds appear twice: as a numeric Double and as a ready-made displayOdds string. handicap and
 * betTeamName are nullable strings and may be absent.
 */
data class GeneralBetOption(
    @SerializedName("MarketId") val marketId: Long,//---------------盤口 Id
    @SerializedName("TypeId") val typeId: Int,//---------------盤口類型 id
    @SerializedName("IMBetData") @get:JvmName("getIMBetData") val imBetData: IMBetData? = null,
    @SerializedName("SelectionId") val selectionId: Int,//---------------賠率選項 id
    @SerializedName("SelectionType") val selectionType: SelectionType,//---------------賠率選項 tag
    @SerializedName("SelectionName") val selectionName: String,//---------------賠率項目名稱
    @SerializedName("DisplayName") val displayName: String,//---------------賠率項目顯示名稱
    @SerializedName("BetTeamName") val betTeamName: String?,//---------------賠率項目團隊名稱
    @SerializedName("Handicap") val handicap: String?,//---------------賠率項目讓分數(盤)
    @SerializedName("Odds") val odds: Double,//---------------賠率
    @SerializedName("BetLocked") val betLocked: Boolean,//---------------賠率開盤狀態
    @SerializedName("DisplayOdds") val displayOdds: String,//---------------顯示用賠率
    @SerializedName("IsHandicap") @get:JvmName("getIsHandicap") val isHandicap: Boolean,//---------------是否為讓分盤
    @SerializedName("IsOverUnder") @get:JvmName("getIsOverUnder") val isOverUnder: Boolean,//---------------是否為[大/小]盤
    @SerializedName("IsSelected") @get:JvmName("getIsSelected") @set:JvmName("setIsSelected") var isSelected: Boolean = false,//---------------是否為已選取
    @SerializedName("IsLongName") @get:JvmName("getIsLongName") @set:JvmName("setIsLongName") var isLongName: Boolean = false
)
