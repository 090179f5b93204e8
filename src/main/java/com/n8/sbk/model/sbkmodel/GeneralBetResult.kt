/*
 * Gson fills a bet result from capitalized JSON keys, where StatusMessage and ExtraData may be
 * absent or null.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

data class GeneralBetResult(
    @SerializedName("BetId") val betId: String?,
    @SerializedName("StatusId") val statusId: Int,
    @SerializedName("StatusMessage") val statusMessage: String? = null,
    @SerializedName("ExtraData") val extraData: List<BetResultExtraData>? = null,
)
