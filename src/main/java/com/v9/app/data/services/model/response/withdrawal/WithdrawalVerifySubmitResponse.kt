/*
 * The result of verifying a withdrawal: withdrawable amount, remaining churn and a result flag.
 */
package com.v9.app.data.services.model.response.withdrawal

data class WithdrawalVerifySubmitResponse(
    val withdrawableAmount: Double,
    val remainingChurn: Double,
    val result: Boolean
)
