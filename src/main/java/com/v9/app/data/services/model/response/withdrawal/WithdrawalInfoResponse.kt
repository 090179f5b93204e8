/*
 * Plain data with currency, a profile-completed flag, result flag, and a list of PaymentOption, a
 * type from the payment package.
 */
package com.v9.app.data.services.model.response.withdrawal

import com.v9.app.data.services.model.response.payment.PaymentOption

data class WithdrawalInfoResponse(
    val currency: String,
    val profileCompleted: Boolean,
    val paymentOptionList: List<PaymentOption>,
    val result: Boolean
)
