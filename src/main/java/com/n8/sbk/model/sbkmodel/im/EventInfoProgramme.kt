package com.n8.sbk.model.sbkmodel.im

/**
 * Nested under EventInfo.Programme; both fields are required and non-null.
 */
data class EventInfoProgramme(
    val ProgrammeId: Int,
    val ProgrammeName: String
)
