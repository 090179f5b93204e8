/*
 * Describes one market selection parsed by Gson from capitalized JSON keys, optionally with wager
 * info attached.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo

/**
 * JvmName keeps Java getters named getIsLocked and getIsHome rather than Kotlin's default isLocked
 * and isHome; handicap, specifiers and resWagerInfo may be null.
 */
data class IMBetData (
    @SerializedName("EventGroupTypeId") val eventGroupTypeId: Int,
    @SerializedName("BetTypeId") val betTypeId: Int,
    @SerializedName("PeriodId") val periodId: Int,
    @SerializedName("MarketStatusId") val marketStatusId: Int,
    @SerializedName("WagerSelectionId") val wagerSelectionId: String,
    @SerializedName("Handicap") val handicap: Double?,
    @SerializedName("OddsType") val oddsType: Int,
    @SerializedName("Market") val market: Int,
    @SerializedName("Specifiers") val specifiers: String?,
    @SerializedName("IsLocked") @get:JvmName("getIsLocked") val isLocked: Boolean,
    @SerializedName("IsHome") @get:JvmName("getIsHome") val isHome: Boolean,
    @SerializedName("ResWagerInfo") val resWagerInfo: ResponseWagerSelectionInfo? = null
)
