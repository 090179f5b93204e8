/*
 * Gson model pairing a sport's ID and name with its event list and an event count.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class SportsInfo(
    @SerializedName("e")
    val eventList: MutableList<Event>?,
    @SerializedName("id")
    val sportID: Int?,
    @SerializedName("n")
    val sportName: String?,
    @SerializedName("ec")
    val eventCount: Int?
)
