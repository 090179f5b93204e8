/*
 * Gives the count for one competition together with its sport and programme. Separate order
 * numbers let each listing sort the same competition in its own way.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to its JSON key by SerializedName, so Kotlin names can be renamed without
 * changing the parsed data.
 */
data class CompetitionCount(
    @SerializedName("CompetitionId") val competitionId: Int,
    @SerializedName("CompetitionName") val competitionName: String,
    @SerializedName("Count") val count: Int,
    @SerializedName("Market") val market: Int,
    @SerializedName("OrderNumber") val orderNumber: Int,
    @SerializedName("PMOrderNumber") val pMOrderNumber: Int,
    @SerializedName("ProgrammeId") val programmeId: Int,
    @SerializedName("ProgrammeName") val programmeName: String,
    @SerializedName("ProgrammeOrderNumber") val programmeOrderNumber: Int,
    @SerializedName("RBOrderNumber") val rBOrderNumber: Int,
    @SerializedName("SportId") val sportId: Int,
    @SerializedName("SportName") val sportName: String
)
