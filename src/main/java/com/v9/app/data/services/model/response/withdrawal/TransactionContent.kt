/*
 * Plain data for one withdrawal transaction: number, amount, currency, time strings, icon path,
 * cancelCountDown integer and an isAbleToCancel flag.
 */
package com.v9.app.data.services.model.response.withdrawal

data class TransactionContent(
    val transactionNumber: String,
    val amount: Double,
    val currency: String,
    val processTime: String,
    val createdDate: String,
    val iconPath: String,
    val cancelCountDown: Int,
    val isAbleToCancel: Boolean
)
