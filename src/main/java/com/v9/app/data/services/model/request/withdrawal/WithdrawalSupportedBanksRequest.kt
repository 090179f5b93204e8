/*
 * Payload pairing a payment option and currency with the session token.
 */
package com.v9.app.data.services.model.request.withdrawal

data class WithdrawalSupportedBanksRequest(
    val paymentOptionId: Int,
    val currency: String,
    val ssoToken: String,
)
