/*
 * Describes one sport and its events in parsed responses; events is a var, so callers can replace
 * the list after parsing.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class IMSport(
    @SerializedName("Events") var events: List<Event>,
    @SerializedName("OrderNumber") val orderNumber: Int,
    @SerializedName("SportId") val sportId: Int,
    @SerializedName("SportName") val sportName: String
)
