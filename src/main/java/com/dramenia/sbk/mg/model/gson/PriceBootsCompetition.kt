/*
 * Holds one competition within PriceBoots, read by Gson from short keys; its event list and
 * cross-competition flag are null when absent.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class PriceBootsCompetition(
    @SerializedName("e") val eventList: List<Event>?,
    @SerializedName("id") val id: Int?,
    @SerializedName("l") val locale: String?,
    @SerializedName("n") val competitionName: String?,
    @SerializedName("epmcc") val isEpmCrossCompetition: Boolean?
)
