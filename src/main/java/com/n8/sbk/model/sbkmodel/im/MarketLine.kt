/*
 * Gson-mapped holder for one market line: each property binds to a capitalised JSON key, and the
 * line carries its WagerSelection list and a merged-selections flag.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

/**
 * The getIsLocked JVM name gives Java callers getIsLocked() rather than isLocked(); cornerEventId
 * alone has a default and may be null.
 */
data class MarketLine(
    @SerializedName("CornerEventId") var cornerEventId: Int? = null,
    @SerializedName("BetTypeId") var betTypeId: Int,
    @SerializedName("BetTypeName") var betTypeName: String,
    @SerializedName("IsLocked") @get:JvmName("getIsLocked") val isLocked: Boolean,
    @SerializedName("MarketLineLevel") val marketLineLevel: Int,
    @SerializedName("MarketlineId") val marketlineId: Int,
    @SerializedName("MarketlineStatusId") val marketlineStatusId: Int,
    @SerializedName("PeriodId") val periodId: Int,
    @SerializedName("PeriodName") val periodName: String,


    @SerializedName("WagerSelections") var wagerSelections:List<WagerSelection>,
    @SerializedName("HasMergedWagerSelections") var hasMergedWagerSelections: Boolean,
















)
