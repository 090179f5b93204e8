/*
 * Pairs a non-nullable list of domain Bank entities with a result flag.
 */
package com.v9.app.data.services.model.response.deposit

import com.v9.app.domain.entity.Bank

data class DepositSupportedBanksResponse(
    val bankList: List<Bank>,
    val result: Boolean
)
