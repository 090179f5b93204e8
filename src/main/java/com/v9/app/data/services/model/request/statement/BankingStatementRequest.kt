/*
 * Bundles a string date range, two integer status filters, page number and size, and an SSO token.
 */
package com.v9.app.data.services.model.request.statement

data class BankingStatementRequest(
    val dateFrom: String,
    val dateTo: String,
    val status: Int,
    val statusFlag: Int,
    val pageNum: Int,
    val pageSize: Int,
    val ssoToken: String
)
