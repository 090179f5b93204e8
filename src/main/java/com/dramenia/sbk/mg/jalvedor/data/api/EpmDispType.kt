/*
 * Decodes display codes 0 to 4 through Gson; Undefined is code 0, and an unlisted code decodes to
 * null.
 */
package com.dramenia.sbk.mg.jalvedor.data.api

import com.google.gson.annotations.SerializedName

enum class EpmDispType {
    @SerializedName("0")
    Undefined,

    @SerializedName("1")
    EventName,

    @SerializedName("2")
    ParticipantName,

    @SerializedName("3")
    SelectionName,

    @SerializedName("4")
    SpecialParticipantName
}
