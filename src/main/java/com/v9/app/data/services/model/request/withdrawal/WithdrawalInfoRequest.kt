/*
 * Wraps only the session token for a withdrawal info request.
 */
package com.v9.app.data.services.model.request.withdrawal

data class WithdrawalInfoRequest(
    val ssoToken: String
)
