/*
 * Holds one favourite wager selection read by Gson, with each SerializedName annotation mapping a
 * JSON key onto the Kotlin property below it.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

/**
 * Only Handicap and Specifiers are typed nullable; Odds holds one number while OddsList holds a
 * list of Odds entries.
 */
data class FavWagerSelection(
    @SerializedName("Handicap") val handicap: Double?,
    @SerializedName("Odds") val odds: Double,
    @SerializedName("OddsList") val oddsList: List<Odds>,
    @SerializedName("OddsType") val oddsType: Int,
    @SerializedName("SelectionId") val selectionId: Int,
    @SerializedName("SelectionName") val selectionName: String,
    @SerializedName("Specifiers") val specifiers: String?,
    @SerializedName("WagerSelectionId") val wagerSelectionId: String
)
