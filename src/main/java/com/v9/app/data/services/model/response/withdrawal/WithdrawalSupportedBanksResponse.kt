/*
 * The banks supported for withdrawal, together with a boolean result flag.
 */
package com.v9.app.data.services.model.response.withdrawal

import com.v9.app.domain.entity.Bank

data class WithdrawalSupportedBanksResponse(
    val bankList: List<Bank>,
    val result: Boolean
)
