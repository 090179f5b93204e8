/*
 * Wraps a list of Bank entities with a result flag.
 */
package com.v9.app.data.services.model.response.banking

import com.v9.app.domain.entity.Bank

data class SupportedBanksResponse (
	val bankList : List<Bank>,
	val result : Boolean
)
