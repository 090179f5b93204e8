/*
 * Groups banking transactions with their currency and total successful amount.
 */
package com.v9.app.data.services.model.response

data class BankingTransactionSummaryResponse(
    val currency: String,
    val totalSuccessfulAmount: Double,
    val bankingTransactionList: List<BankingTransaction>
)
