/*
 * Carries an account ID, a session token and a new integer status.
 */
package com.v9.app.data.services.model.request.banking

data class UpdateBankCardStatusRequest(
    val bankAccountID: Int,
    val ssoToken: String,
    val status: Int
)
