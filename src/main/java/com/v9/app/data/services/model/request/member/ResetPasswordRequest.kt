/*
 * Pairs a forceUpdatetoken with a new password, both required non-null Strings.
 */
package com.v9.app.data.services.model.request.member

data class ResetPasswordRequest(
        val forceUpdatetoken : String,
        val newPassword : String
)
