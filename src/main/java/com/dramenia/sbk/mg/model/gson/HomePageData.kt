/*
 * Carries the home page payload decoded by Gson: sport menus, feature items, in-play and
 * starting-soon sport info each paired with a rest list, highlight events, competitions and
 * programmes.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

/**
 * Only mainFeatureItem is declared non-null; every other field may be null when its key is absent.
 */
data class HomePageData(

    @SerializedName("s") val sportMenu: List<Sport>?,

    @SerializedName("mf") val mainFeatureItem: FeatureItem,

    @SerializedName("fi") val featureItems: List<FeatureItem>?,

    @SerializedName("is") val inplaySport: List<SportsInfo>?,
    @SerializedName("ris") val restInplaySport: List<SportsInfo>?,
    @SerializedName("ss") val startSoonSport: List<SportsInfo>?,
    @SerializedName("rss") val restStartSoonSport: List<SportsInfo>?,
    @SerializedName("hs") val highlightSportMenu: List<Sport>?,
    @SerializedName("he") val highlightEvent: List<Event>?,
    @SerializedName("c") val competition: List<Competition>?,
    @SerializedName("p") val programmeList: List<MenuProgram>?,
)
