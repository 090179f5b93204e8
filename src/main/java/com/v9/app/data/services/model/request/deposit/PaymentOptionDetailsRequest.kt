/*
 * Pairs a paymentOptionId with an ssoToken as an immutable request value.
 */
package com.v9.app.data.services.model.request.deposit

data class PaymentOptionDetailsRequest(
	val paymentOptionId: Int,
	val ssoToken: String,
)
