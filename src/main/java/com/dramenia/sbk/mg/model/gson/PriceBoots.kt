/*
 * Gson result implementing GsonModel that bundles competitions with their events, the sport menu
 * and the tabs.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class PriceBoots(
    @SerializedName("c") val competitionList: List<PriceBootsCompetition>?,
    @SerializedName("m") val sportMenu: List<Sport>?,
    @SerializedName("tabs") val tabs: Tabs?
) : GsonModel
