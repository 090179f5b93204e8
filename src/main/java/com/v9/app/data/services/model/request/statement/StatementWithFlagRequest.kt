/*
 * Same date range and token as a plain statement, plus an integer status flag.
 */
package com.v9.app.data.services.model.request.statement

data class StatementWithFlagRequest(
    val dateFrom: String,
    val dateTo: String,
    val statusFlag: Int,
    val ssoToken: String
)
