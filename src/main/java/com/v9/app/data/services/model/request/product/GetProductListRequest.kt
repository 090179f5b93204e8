/*
 * Immutable pair of a currency code and an SSO token for listing products.
 */
package com.v9.app.data.services.model.request.product

data class GetProductListRequest(
    val currencycode: String,
    val ssoToken: String
)
