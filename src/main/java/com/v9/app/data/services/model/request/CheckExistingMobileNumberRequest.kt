/*
 * Immutable value type carrying one contactNumber string, compared by content.
 */
package com.v9.app.data.services.model.request

data class CheckExistingMobileNumberRequest (
    val contactNumber: String
)
