/*
 * Carries an account ID, a session token and the wanted default-withdrawal flag.
 */
package com.v9.app.data.services.model.request.banking

data class UpdateBankCardDefaultWithdrawalRequest(
    val bankAccountID: Int,
    val ssoToken: String,
    val isDefaultWithdrawal: Boolean
)
