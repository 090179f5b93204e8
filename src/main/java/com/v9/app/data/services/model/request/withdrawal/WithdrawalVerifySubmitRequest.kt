/*
 * Payload for submitting a withdrawal verification; isForce is nullable and defaults to false when
 * it is omitted.
 */
package com.v9.app.data.services.model.request.withdrawal

data class WithdrawalVerifySubmitRequest(
    val paymentOptionId: Int,
    val bankAccountId: Int,
    val bankAccountNumber: String,
    val amount: Double,
    val ssoToken: String,
    val isForce: Boolean? = false
)
