/*
 * Immutable pair of newPassword and forceUpdatetoken strings, both required at construction.
 */
package com.v9.app.data.services.model.request

data class ResetPasswordRequest(
    val newPassword: String,
    val forceUpdatetoken: String
)
