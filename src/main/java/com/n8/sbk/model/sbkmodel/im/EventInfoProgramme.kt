package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

/**
 * Nested under EventInfo.programme; both fields are required and non-null.
 */
data class EventInfoProgramme(
    @SerializedName("ProgrammeId") val programmeId: Int,
    @SerializedName("ProgrammeName") val programmeName: String
)
