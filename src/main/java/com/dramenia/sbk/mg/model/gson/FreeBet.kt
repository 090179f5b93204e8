package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

/**
 * 免費體驗注單
 */
data class FreeBet(

        @SerializedName("active")
        val actList : List<FreeBetDetail>?,

        @SerializedName("expired")
        val expiredList : List<FreeBetDetail>?,

        @SerializedName("used")
        val usedList: List<FreeBetDetail>?,

        @SerializedName("fbl")
        val freebetTicketList: List<FreeBetTicket>?

)
