/*
 * Models one event entry: eventId is a non-null Int, and every other field is a nullable String.
 */
package com.v9.app.data.services.model.response.euro.matchdetails

data class TimeLine(
    val eventId: Int,
    val time: String?,
    val eType: String?,
    val eText: String?,
    val eSubText: String?,
    val eTeam: String?
)
