/*
 * Describes one stream source parsed by Gson: its URL, source type, priority and a display name
 * that may be null.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class StreamVideo(
    @SerializedName("Name") val name: String?,
    @SerializedName("Priority") val priority: Int,
    @SerializedName("SourceTypeId") val sourceTypeId: Int,
    @SerializedName("Url") val url: String
)
