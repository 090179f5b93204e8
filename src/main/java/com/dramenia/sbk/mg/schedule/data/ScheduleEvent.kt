/*
 * Models one schedule event read from JSON with Gson using the short keys below; every mapped
 * field is nullable. The fragment treats eventType 2 as outright and reads in-play state from
 * status.
 */
package com.dramenia.sbk.mg.schedule.data

import com.dramenia.sbk.mg.model.gson.LiveFeedConverage
import com.dramenia.sbk.mg.model.gson.Status
import com.google.gson.annotations.SerializedName

class ScheduleEvent(
    @SerializedName("sid") val sportId: Int?,
    @SerializedName("id") val eventId: Int?,
    @SerializedName("h") val home: String?,
    @SerializedName("a") val away: String?,
    @SerializedName("eg") val eventGroupName: String?,
    @SerializedName("et") val eventType: Int?,
    @SerializedName("edt") val eventDate: String?,
    @SerializedName("tvid") val streamingID: String?,
    @SerializedName("esurl") val eStreamingUrl: String?,
    @SerializedName("lcd") val liveFeedConverage: LiveFeedConverage?,
    @SerializedName("s") val status: Status?
) {
    /**
     * These three strings carry no SerializedName key and default to empty until other code fills
     * them.
     */
    var dateString: String = ""
    var timeString: String = ""
    var serverDateString: String = ""
}
