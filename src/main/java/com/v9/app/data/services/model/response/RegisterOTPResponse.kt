/*
 * Carries a message string and a boolean result from the response.
 */
package com.v9.app.data.services.model.response

data class RegisterOTPResponse(
    val message: String,
    val result: Boolean,
)
