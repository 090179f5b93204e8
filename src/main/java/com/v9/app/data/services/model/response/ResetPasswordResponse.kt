/*
 * Holds only a boolean result flag, with no message or other data.
 */
package com.v9.app.data.services.model.response

data class ResetPasswordResponse(
    val result: Boolean,
)
