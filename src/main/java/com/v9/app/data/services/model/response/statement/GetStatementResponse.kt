/*
 * Plain data for a statement summary: counts, success amount, currency code, result flag, and one
 * nested TransactionList item per entry.
 */
package com.v9.app.data.services.model.response.statement

data class GetStatementResponse(
    val totalTransaction: Int,
    val pendingCount: Int,
    val successCount: Int,
    val successAmount: Double,
    val currencyCode: String,
    val transactionList: List<TransactionList>,
    val result: Boolean
) {
    /**
     * Of these fields, only transactionDetail may be null, so readers must handle it.
     */
    data class TransactionList(
        val status: Int,
        val transactionDateTime: String,
        val referenceNo: String,
        val transactionDetail: String?,
        val amount: Double
    )
}
