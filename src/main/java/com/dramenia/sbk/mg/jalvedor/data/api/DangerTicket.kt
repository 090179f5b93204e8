/*
 * One ticket inside DangerResult holding its bet items; as in DangerResult, the getters replace an
 * absent id, status and item list with an empty string, -1 and a new empty list.
 */
package com.dramenia.sbk.mg.jalvedor.data.api

import com.google.gson.annotations.SerializedName

data class DangerTicket(
    @SerializedName("bid")
    private val betId: String?,

    @SerializedName("ts")
    private val ticketStatus: Int?,

    @SerializedName("bi")
    private val betItems: List<DangerBetItem>?
) {

    fun getBetId(): String {
        return betId ?: ""
    }

    fun getTicketStatus(): Int {
        return ticketStatus ?: -1
    }

    fun getBetItems(): List<DangerBetItem> {
        return betItems ?: arrayListOf()
    }
}
