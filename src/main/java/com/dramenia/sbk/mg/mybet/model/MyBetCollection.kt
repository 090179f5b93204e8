/*
 * Gson-mapped my-bet payload where every field is nullable and bound to a short JSON key, for
 * example "type" to isFullData and "cbc" to cashoutCount.
 */
package com.dramenia.sbk.mg.mybet.model

import com.dramenia.sbk.mg.model.gson.MyBetData
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class MyBetCollection(
    @SerializedName("data") val data: List<MyBetData>?,
    @SerializedName("v") val version: BigDecimal?,
    @SerializedName("type") val isFullData: Boolean?,
    @SerializedName("flag") val enableCashOut: Boolean?,
    @SerializedName("token") val token: String?,
    @SerializedName("cbc") val cashoutCount: Int?
)
