/*
 * Pairs a currency with a session token to ask for supported banks.
 */
package com.v9.app.data.services.model.request.banking

data class SupportedBanksRequest(
    val currency: String,
    val ssoToken: String
)
