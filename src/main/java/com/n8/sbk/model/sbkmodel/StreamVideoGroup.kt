/*
 * Holds the Gson-mapped stream video sources for one sport event, keyed by the JSON fields SportId
 * and EventId.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

import com.n8.sbk.model.sbkmodel.im.StreamVideo

data class StreamVideoGroup(
    @SerializedName("SportId") val sportId: Int,
    @SerializedName("EventId") val eventId: Int,
    @SerializedName("Sources") val sources: MutableList<StreamVideo>
)
