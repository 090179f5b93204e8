/*
 * Holds a statement summary of four categories, each with pending and successful counts and
 * amounts, plus a result flag; the types only carry values and run no logic.
 */
package com.v9.app.data.services.model.response.statement

data class GetAccountJalroToResponse(
    val deposit: DepositStatement,
    val withdrawal: WithdrawalStatement,
    val promotion: SuccessStatement,
    val adjustment: SuccessStatement,
    val result: Boolean
) {
    data class DepositStatement(
        val pendingCount: Int,
        val pendingAmount: Double,
        val successCount: Int,
        val successAmount: Double
    )
    data class WithdrawalStatement(
        val pendingCount: Int,
        val pendingAmount: Double,
        val isAbleToCancel: Boolean,
        val successCount: Int,
        val successAmount: Double,
        val transactionNumber: String
    )
    /**
     * Promotion and adjustment both use this shape, so a field added here appears in both.
     */
    data class SuccessStatement(
        val successCount: Int,
        val successAmount: Double,
        val pendingCount: Int,
        val pendingAmount: Double
    )
}
