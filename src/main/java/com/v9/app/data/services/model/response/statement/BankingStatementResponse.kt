/*
 * Holds a banking statement summary of counts, success amount and currency, plus the
 * per-transaction rows, each an immutable record compared by value.
 */
package com.v9.app.data.services.model.response.statement

data class BankingStatementResponse(
    val currencyCode: String,
    val totalTransaction: Int,
    val pendingCount: Int,
    val successCount: Int,
    val failedCount: Int,
    val successAmount: Double,
    val transactionList: List<TransactionListStatement>,
    val result: Boolean
) {
    /**
     * Deposit status, withdrawal status and remarks are nullable, so readers must handle them
     * being absent.
     */
    data class TransactionListStatement(
        val transactionNumber: String,
        val amount: Double,
        val createdDate: String,
        val transactionMethod: String,
        val remarks: String?,
        val depositStatus: Int?,
        val withdrawalStatus: Int?,
        val isAbleToCancel: Boolean,
    )
}
