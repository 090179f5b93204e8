/*
 * Plain data pairing a list of date strings with a result flag.
 */
package com.v9.app.data.services.model.response.statement

data class GetStatementAvailableDateResponse(
    val transactionDate: List<String>,
    val result: Boolean
)
