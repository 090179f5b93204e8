/*
 * Gson fills this value from JSON, mapping each capitalized key such as CompetitionId onto a
 * matching read-only property.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class CompetitionOutright(
    @SerializedName("CompetitionId") val competitionId: Int,
    @SerializedName("CompetitionName") val competitionName: String,
    @SerializedName("PMOrderNumber") val pMOrderNumber: Int,
    @SerializedName("RBOrderNumber") val rBOrderNumber: Int
)
