/*
 * Pairs a paymentOptionId with a currency string and an ssoToken.
 */
package com.v9.app.data.services.model.request.deposit

data class DepositSupportedBanksRequest(
	val paymentOptionId: Int,
	val currency: String,
	val ssoToken: String,
)
