/*
 * Describes one chosen selection with its odds, odds format, optional handicap and specifiers,
 * plus the oddsList that Gson parses alongside it.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

/**
 * odds, oddsType and selectionName are var, so they can be replaced after parsing while the ids
 * stay fixed.
 */
data class WagerSelection(
    @SerializedName("Handicap") val handicap: Double?,
    @SerializedName("Odds") var odds: Double,
    @SerializedName("OddsList") val oddsList: List<Odds>,
    @SerializedName("OddsType") var oddsType: Int,
    @SerializedName("SelectionId") val selectionId: Int,
    @SerializedName("SelectionName") var selectionName: String,//选项名
    @SerializedName("Specifiers") val specifiers: String?,//选项盘口
    @SerializedName("WagerSelectionId") val wagerSelectionId: String
)
