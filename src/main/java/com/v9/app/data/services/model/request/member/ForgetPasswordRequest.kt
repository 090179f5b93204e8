/*
 * Carries a key, a new password and a token as plain strings.
 */
package com.v9.app.data.services.model.request.member

data class ForgetPasswordRequest(
    val key: String,
    val newPassword: String,
    val token: String
)
