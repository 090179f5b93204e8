/*
 * Pairs a date-of-birth string with a token, and nothing here checks the date's format.
 */
package com.v9.app.data.services.model.request

data class UpdateDOBRequest(
    val dateofbirth: String,
    val ssoToken: String
)
