/*
 * Deposit info response with currency, profile-completed flag, announcements, payment options and
 * a result flag.
 */
package com.v9.app.data.services.model.response.deposit

import com.v9.app.data.services.model.response.payment.PaymentOption

data class DepositInfoResponse(
    val currency : String,
    val profileCompleted : Boolean,
    val announcementList : List<Announcement>,
    val paymentOptionList : List<PaymentOption>,
    val result : Boolean
){
    /**
     * Each announcement carries an ordering sequence, title and message.
     */
    data class Announcement(
        val sequence : Int,
        val announcementTitle : String,
        val announcementMessage : String
    )
}
