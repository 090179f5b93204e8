/*
 * Holds the fields of an OTP verification request; only extraParam and extraParam2 may be null.
 */
package com.v9.app.data.services.model.request.otp

data class VerifyOTPRequest(
    val actionType: Int,
    val methodType: Int,
    val methodValue: String,
    val otpCode: String,
    val ssoToken: String,
    val extraParam: String?,
    val extraParam2: String?
)
