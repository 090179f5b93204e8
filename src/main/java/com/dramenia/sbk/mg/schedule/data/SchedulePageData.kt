/*
 * Gson model of a schedule page: sports, TV and match-tracker event lists, and a server "today"
 * string, all nullable.
 */
package com.dramenia.sbk.mg.schedule.data

import com.dramenia.sbk.mg.model.gson.Sport
import com.google.gson.annotations.SerializedName

data class SchedulePageData(
    @SerializedName("s") val sports: List<Sport>?,
    @SerializedName("tv") val tvEvents: List<ScheduleEvent>?,
    @SerializedName("mt") val matchTrackerEvents: List<ScheduleEvent>?,
    @SerializedName("today") val today: String?
) {
    /**
     * Has no JSON key, starts as ALL and is set in code after parsing.
     */
    var sourceType: ScheduleSourceType = ScheduleSourceType.ALL
}
