/*
 * Immutable pair of nullable strings, kept in lists inside AsianHandicap.
 */
package com.v9.app.data.services.model.response.euro.matchdetails

data class BetResult(
        val result: String?,
        val you: String?
)
