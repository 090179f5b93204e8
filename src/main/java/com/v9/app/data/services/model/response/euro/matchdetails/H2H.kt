/*
 * Head-to-head totals as non-null Int counts and percentages; the History list may be null.
 */
package com.v9.app.data.services.model.response.euro.matchdetails

data class H2H(
        val aWon: Int,
        val aWonPct: Int,
        val draw: Int,
        val drwPct: Int,
        val hWon: Int,
        val hWonPct: Int,
        val history: List<History>?,
        val tPreM: Int
)
