/*
 * Wraps one optional TransactionContent, which is null when the response has none.
 */
package com.v9.app.data.services.model.response.withdrawal

data class PendingWithdrawalResponse(
    val transactionContent: TransactionContent?
)
