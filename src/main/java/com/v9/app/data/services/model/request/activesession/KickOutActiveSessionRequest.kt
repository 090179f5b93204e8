/*
 * Carries a numeric session id with a token, and data-class equality compares both fields.
 */
package com.v9.app.data.services.model.request.activesession

data class KickOutActiveSessionRequest(
    val sessionId: Int,
    val ssoToken: String
)
