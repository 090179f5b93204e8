/*
 * Holds salutation, fullname, dateOfBirth and ssoToken as plain Strings, so nothing here checks
 * the date's format.
 */
package com.v9.app.data.services.model.request.member

data class UpdateProfileRequest(
        val salutation: String,
        val fullname: String,
        val dateOfBirth: String,
        val ssoToken : String
)
