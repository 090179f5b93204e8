/*
 * Gson model for a sport and its nested competitions, with a helper that copies the sport's own
 * fields but leaves the competitions out.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class Sport(
    @SerializedName("c")
    val competitions: MutableList<Competition>?,
    @SerializedName("id")
    val sportID: Int?,
    @SerializedName("n")
    val sportName: String?,
    @SerializedName("o")
    val orderNumber: Int?,
    @SerializedName("vt")
    val type: Int?
) {
    fun copyWithoutCompetitions(): Sport {
        // Gives the copy a new empty mutable list rather than null, so competitions can be added
        // to it without touching the original's list.
        return Sport(competitions = mutableListOf(), sportID = sportID, sportName = sportName, orderNumber = orderNumber, type = type)
    }
}
