/*
 * Holds the result flag and bank account id returned when adding a bank card.
 */
package com.v9.app.data.services.model.response.banking

data class AddBankCardResponse (
	val bankAccountId : Int,
	val result : Boolean
)
