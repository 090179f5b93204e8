/*
 * Holds a new card's bank ID, account number, default deposit and withdrawal flags, and session
 * token.
 */
package com.v9.app.data.services.model.request.banking

data class AddBankCardRequest(
    val bankId: Int,
    val bankAccountNumber: String,
    val isDefaultDeposit: Boolean,
    val isDefaultWithdrawal: Boolean,
    val ssoToken: String
)
