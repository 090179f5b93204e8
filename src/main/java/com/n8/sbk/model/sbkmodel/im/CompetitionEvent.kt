/*
 * Carries a competition's ID and name with its PM and RB order numbers, read from JSON by Gson.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class CompetitionEvent (
    @SerializedName("CompetitionId") val competitionId: Int,
    @SerializedName("CompetitionName") val competitionName: String,
    @SerializedName("PMOrderNumber") val pMOrderNumber: Int,
    @SerializedName("RBOrderNumber") val rBOrderNumber: Int,
)
