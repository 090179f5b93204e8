/*
 * Groups a sport's EventInfo list with its id, name and order number, read from JSON by Gson.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class SportEventInfo(
    @SerializedName("Events") val events: List<EventInfo>,
    @SerializedName("OrderNumber") val orderNumber: Int,
    @SerializedName("SportId") val sportId: Int,
    @SerializedName("SportName") val sportName: String
)
