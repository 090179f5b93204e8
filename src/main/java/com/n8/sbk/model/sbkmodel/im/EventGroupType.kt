/*
 * Holds the counts for one event group type, which Gson fills from JSON keys written in capitals,
 * such as "Count" and "ORCount".
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

/**
 * JvmName sets the Java getter names to getIsHasLive, getORCount and getRBFECount, instead of
 * Kotlin's default names isHasLive, getOrCount and getRbfeCount.
 */
data class EventGroupType(
    @SerializedName("Count") val count: Int,
    @SerializedName("EarlyFECount") val earlyFECount: Int,
    @SerializedName("EventGroupTypeId") val eventGroupTypeId: Int,
    @SerializedName("IsHasLive") @get:JvmName("getIsHasLive") val isHasLive: Boolean,
    @SerializedName("ORCount") @get:JvmName("getORCount") val orCount: Int,
    @SerializedName("RBFECount") @get:JvmName("getRBFECount") val rbfeCount: Int,
    @SerializedName("TodayFECount") val todayFECount: Int
)
