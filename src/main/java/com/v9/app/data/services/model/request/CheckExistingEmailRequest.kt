/*
 * Immutable value type carrying one email string, compared by content.
 */
package com.v9.app.data.services.model.request

data class CheckExistingEmailRequest(
    val email: String
)
