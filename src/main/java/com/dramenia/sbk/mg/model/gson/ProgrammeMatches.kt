/*
 * Gson result implementing GsonModel that pairs the sport menu with one selected sport, the
 * MopFilterType filters under key f, and the tabs.
 */
package com.dramenia.sbk.mg.model.gson

import com.dramenia.sbk.mg.common.MopFilterType
import com.google.gson.annotations.SerializedName

data class ProgrammeMatches(
    @SerializedName("m") val sportMenu: List<Sport>?,
    @SerializedName("s") val sport: Sport?,
    @SerializedName("f") val mopFilter: List<MopFilterType>?,
    @SerializedName("tabs") val tabs: Tabs?
) : GsonModel
