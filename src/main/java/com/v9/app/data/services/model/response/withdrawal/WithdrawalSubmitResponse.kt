/*
 * The result of submitting a withdrawal: a message, the updated balance and churn, withdrawable
 * amount and transaction details.
 */
package com.v9.app.data.services.model.response.withdrawal

data class WithdrawalSubmitResponse(
    val message: String,
    val balance: Double,
    val transactionContent: TransactionContent,
    val remainingChurn: Double,
    val withdrawableAmount: Double,
    val result: Boolean
)
