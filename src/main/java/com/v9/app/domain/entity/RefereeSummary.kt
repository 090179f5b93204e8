/*
 * Carries three nullable referee counts and can tell whether they add up to zero.
 */
package com.v9.app.domain.entity

data class RefereeSummary(
    val totalSuccess: Int?,
    val totalPending: Int?,
    val totalInvalid: Int?
) {
    /**
     * Example: null, 0, null gives true; 1, null, null gives false.
     */
    fun isRefereeSummaryEmpty(): Boolean {
        // Sum all counts, treating null as 0
        val totalUsers =
            listOf(totalSuccess, totalPending, totalInvalid)
                .sumOf { it ?: 0 }

        return totalUsers == 0
    }
}
