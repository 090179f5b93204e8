package com.n8.sbk.model.sbkmodel

/**
 * Counts per sport are mutable; FavCount defaults to 0 and SortOrder to null.
 */
data class GeneralSportCount(
    val SportId: Int,
    val HideCount: Boolean,
    var LiveCount: Int,
    var TodayCount: Int,
    var FavCount: Int = 0,
    var EarlyCount: Int,
    var OutrightCount: Int,
    var SortOrder: Int? = null
)
