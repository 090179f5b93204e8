/*
 * Gson model mapping short JSON keys to properties; lcid is read as a String, while providerID and
 * lcPeriod are Int.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class LiveFeedConverage(
        @SerializedName("lcpid") val providerID: Int?,
        @SerializedName("ilup") val isLineUp: Boolean?,
        @SerializedName("lcid") val lcid: String?,
        @SerializedName("p") val lcPeriod: Int?,
        @SerializedName("bcg") val brcoverage: Boolean?
)
