/*
 * Bundles a payment option, amount, blackBox and ssoToken, while bankAccountId and bankId may be
 * null.
 */
package com.v9.app.data.services.model.request.deposit

data class DepositSubmitRequest(
	val paymentOptionId: Int,
	val bankAccountId: Int?,
	val bankId: Int?,
	val amount: Double,
	val blackBox: String,
	val ssoToken: String,
)
