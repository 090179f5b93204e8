/*
 * Takes one end date, nullable product, transaction-type and status filters, and an SSO token.
 */
package com.v9.app.data.services.model.request.statement

data class GetStatementAvailableDateRequest(
    val dateTo: String,
    val productFilter: List<Int>?,
    val transactionType: Int?,
    val transactionStatus: Int?,
    val ssoToken: String
)
