/*
 * Holds the reply to a deposit submission: a result flag, a message, the balance, a cashier page
 * URL and a countdown value.
 */
package com.v9.app.data.services.model.response.deposit

data class DepositSubmitResponse(
    val urlAction: Int,
    val cashierPageUrl: String,
    val message: String,
    val balance: Double,
    val transactionContent: TransactionContent,
    val csCountDown: Int,
    val result: Boolean
) {
    /**
     * Nested record of the single transaction that the reply carries.
     */
    data class TransactionContent(
        val transactionNumber: String,
        val amount: Double,
        val currency: String,
        val processTime: String,
        val createdDate: String
    )
}
