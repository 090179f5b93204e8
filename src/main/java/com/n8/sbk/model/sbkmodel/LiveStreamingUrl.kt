/*
 * Holds one live-stream source parsed by Gson: URL, priority, type code and referrer.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

data class LiveStreamingUrl(
    @SerializedName("Url") val url: String,
    @SerializedName("Priority") val priority: Int,
    @SerializedName("Type") val type: Int,
    @SerializedName("Referrer") val referrer: String,
)
