/*
 * Holds a new contact number, the login password and ssoToken, all non-null strings.
 */
package com.v9.app.data.services.model.request.otp

data class ValidateMemberPhoneRequest(
    val newContactNumber: String,
    val loginPassword: String,
    val ssoToken: String
)
