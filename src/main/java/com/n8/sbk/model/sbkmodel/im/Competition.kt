/*
 * Describes one competition with its event count and several feed-specific counts, all read from
 * the PascalCase JSON keys by Gson.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

/**
 * The JvmName annotations fix the getter names Java sees (getIsHasLive, getORCount, getRBFECount),
 * which Kotlin would otherwise name isHasLive, getOrCount and getRbfeCount.
 */
data class Competition(
    @SerializedName("CompetitionID") val competitionID: Int,
    @SerializedName("CompetitionName") val competitionName: String,
    @SerializedName("Count") val count: Int,
    @SerializedName("EarlyFECount") val earlyFECount: Int,
    @SerializedName("IsHasLive") @get:JvmName("getIsHasLive") val isHasLive: Boolean,
    @SerializedName("ORCount") @get:JvmName("getORCount") val orCount: Int,
    @SerializedName("RBFECount") @get:JvmName("getRBFECount") val rbfeCount: Int,
    @SerializedName("TodayFECount") val todayFECount: Int
)
