/*
 * Top-level response whose getters turn each missing field into a default: -1 code, false flag,
 * empty ticket list. As a result, the getters never return null.
 */
package com.dramenia.sbk.mg.jalvedor.data.api

import com.google.gson.annotations.SerializedName

data class DangerResult(
    @SerializedName("rc")
    private val returnCode: Int?,

    @SerializedName("f")
    private val enableFlag: Boolean?,

    @SerializedName("t")
    private val tickets: List<DangerTicket>?
) {

    fun getReturnCode(): Int {
        return returnCode ?: -1 //尚未檢查
    }

    fun isEnableFlag(): Boolean {
        return enableFlag ?: false
    }

    fun getTickets(): List<DangerTicket> {
        // A new empty list is created on each call while tickets is absent.
        return tickets ?: arrayListOf()
    }
}
