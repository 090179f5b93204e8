/*
 * Carries an account ID, a session token and the wanted default-deposit flag.
 */
package com.v9.app.data.services.model.request.banking

data class UpdateBankCardDefaultDepositRequest(
    val bankAccountID: Int,
    val ssoToken: String,
    val isDefaultDeposit: Boolean
)
