/*
 * Holds only the result flag of a bank card status update.
 */
package com.v9.app.data.services.model.response.banking

data class UpdateBankCardStatusResponse (
	val result : Boolean
)
