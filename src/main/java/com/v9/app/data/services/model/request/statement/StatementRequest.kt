/*
 * Carries only a date range and session token for a statement query.
 */
package com.v9.app.data.services.model.request.statement

data class StatementRequest(
    val dateFrom: String,
    val dateTo: String,
    val ssoToken: String
)
