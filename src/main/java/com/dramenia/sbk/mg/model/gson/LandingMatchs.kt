/*
 * Gson model for a landing payload that combines coupons, a sport menu, competitions, regions, top
 * regions, a server date string and tabs, each under a short JSON key.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class LandingMatchs(
        @SerializedName("g") val coupons: List<Coupon>?,
        @SerializedName("m") val sportMenu: List<Sport>?,
        @SerializedName("mc") val myCompetition: List<Competition>?,
        @SerializedName("r") val regions: List<Region>?,
        @SerializedName("tr") val topRegions: List<Region>?,
        @SerializedName("today") val serverDate: String?,
        @SerializedName("tabs") val tabs: Tabs?
) : GsonModel
