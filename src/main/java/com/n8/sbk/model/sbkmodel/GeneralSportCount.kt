/*
 * Gson maps per-sport event counts from JSON, with a flag for hiding the counts and an optional
 * sort position.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

data class GeneralSportCount(
    @SerializedName("SportId") val sportId: Int,
    @SerializedName("HideCount") val hideCount: Boolean,
    @SerializedName("LiveCount") var liveCount: Int,
    @SerializedName("TodayCount") var todayCount: Int,
    @SerializedName("FavCount") var favCount: Int = 0,
    @SerializedName("EarlyCount") var earlyCount: Int,
    @SerializedName("OutrightCount") var outrightCount: Int,
    @SerializedName("SortOrder") var sortOrder: Int? = null
)
