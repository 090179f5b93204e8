/*
 * Gson fills this value from JSON for one event, keeping the date as unparsed text and the videos
 * as a StreamVideo list.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class DataLiveStream(
    @SerializedName("EventDate") val eventDate: String,
    @SerializedName("EventId") val eventId: Int,
    @SerializedName("SportId") val sportId: Int,
    @SerializedName("StreamVideoList") val streamVideoList: List<StreamVideo>
)
