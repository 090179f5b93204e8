/*
 * Immutable value type carrying one loginName string, compared by content.
 */
package com.v9.app.data.services.model.request

data class CheckExistingAccountRequest(
    val loginName: String
)
