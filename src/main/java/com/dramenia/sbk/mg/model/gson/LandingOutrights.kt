/*
 * Same shape as LandingMatchs minus coupons and the server date; the five shared fields use the
 * same short JSON keys.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class LandingOutrights(
        @SerializedName("m") val sportMenu: List<Sport>?,
        @SerializedName("mc") val myCompetition: List<Competition>?,
        @SerializedName("r") val regions: List<Region>?,
        @SerializedName("tr") val topRegions: List<Region>?,
        @SerializedName("tabs") val tabs: Tabs?
) : GsonModel
