package com.n8.sbk.model.sbkmodel.im

/**
 * Holds one total Count beside several separate per-category counts.
 */
data class Competition(
    val CompetitionID: Int,
    val CompetitionName: String,
    val Count: Int,
    val EarlyFECount: Int,
    val IsHasLive: Boolean,
    val ORCount: Int,
    val RBFECount: Int,
    val TodayFECount: Int
)
