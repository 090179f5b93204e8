/*
 * Plain data pairing an integer withdrawalStatus with a result flag.
 */
package com.v9.app.data.services.model.response.withdrawal

data class CancelWithdrawalTransactionResponse(
    val withdrawalStatus: Int,
    val result: Boolean
)
