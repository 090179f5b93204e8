/*
 * Holds one sport's entry as parsed by Gson: its competitions, programmes and event group types,
 * together with counts per category, an order number and live and combo flags.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class SportCount(
    @SerializedName("CompetitionList") var competitionList: List<Competition>,
    @SerializedName("Count") val count: Int,
    @SerializedName("EarlyFECount") val earlyFECount: Int,
    @SerializedName("EventGroupTypes") val eventGroupTypes: List<EventGroupType>,
    @SerializedName("IsCombo") @get:JvmName("getIsCombo") val isCombo: Boolean,
    @SerializedName("IsHasLive") @get:JvmName("getIsHasLive") val isHasLive: Boolean,
    @SerializedName("ORCount") @get:JvmName("getORCount") val orCount: Int,
    @SerializedName("OrderNumber") val orderNumber: Int,
    @SerializedName("ProgrammeList") val programmeList: List<EventInfoProgramme>,
    @SerializedName("RBFECount") @get:JvmName("getRBFECount") val rbfeCount: Int,
    @SerializedName("SportId") var sportId: Int,
    @SerializedName("SportName") var sportName: String,
    @SerializedName("TodayFECount") val todayFECount: Int,
    @SerializedName("HideCount") var hideCount: Boolean = false
)
