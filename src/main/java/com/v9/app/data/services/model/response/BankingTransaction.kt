/*
 * Describes one banking transaction record with its reference, date, status and type enums, flags
 * and amount.
 */
package com.v9.app.data.services.model.response

import com.v9.app.domain.type.BankingTransactionType
import com.v9.app.domain.type.TransactionStatusType

/**
 * Of all fields, only remark may be null.
 */
data class BankingTransaction(
    val refId: String,
    val date: String,
    val status: TransactionStatusType,
    val isProcessing: Boolean,
    val isAbleToCancel: Boolean,
    val transactionType: BankingTransactionType,
    val extra: String,
    val remark: String?,
    val amount : Double,
)
