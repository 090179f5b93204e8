/*
 * Gson model for a competition within a sport, holding its events plus two local flags that no
 * JSON key sets.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class Competition(
    @SerializedName("sn")
    val sportName: String?,
    @SerializedName("s")
    val sportID: Int?,
    @SerializedName("img")
    val imageUrl: String?,
    @SerializedName("e")
    val events: MutableList<Event>?,
    @SerializedName("id")
    val competitionID: Int?,
    @SerializedName("l")
    val locale: String?,
    @SerializedName("n")
    val competitionName: String?,
    @SerializedName("ec")
    val eventCount: Int?,
    @SerializedName("msg")
    val message: String?,
    // Local flags without serialized names
    var isFavor: Boolean = false,
    var isEpm: Boolean = false
) {
    /**
     * Passes nine arguments, so isFavor and isEpm fall back to false. The events list is new and
     * empty, while eventCount keeps the old value and can then differ from events.size.
     */
    fun copyWithoutEvent() = Competition(sportName, sportID, imageUrl, mutableListOf(), competitionID, locale, competitionName, eventCount, message)
}
