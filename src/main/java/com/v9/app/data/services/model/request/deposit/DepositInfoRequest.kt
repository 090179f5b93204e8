/*
 * Holds only an ssoToken string as an immutable request value.
 */
package com.v9.app.data.services.model.request.deposit

data class DepositInfoRequest(
    val ssoToken: String
)
