/*
 * Gson model grouping a page's competition lists by the keys "mc", "r" and "tr".
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

/**
 * Each list is nullable and stays null when its key is absent.
 */
data class CompetitionPage(
    @SerializedName("mc")
    val myCompetition: MutableList<Competition>?,
    @SerializedName("r")
    val regions: MutableList<Region>?,
    @SerializedName("tr")
    val topRegions: MutableList<Region>?
)
