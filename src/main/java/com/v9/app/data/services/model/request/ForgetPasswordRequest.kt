/*
 * Immutable holder of key, token and newPassword strings, all required at construction.
 */
package com.v9.app.data.services.model.request

data class ForgetPasswordRequest(
    val key: String,
    val token: String,
    val newPassword: String
)
