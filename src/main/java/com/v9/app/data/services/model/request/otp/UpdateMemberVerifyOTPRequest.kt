/*
 * Pairs a required otpmethod string with a required ssoToken as read-only fields.
 */
package com.v9.app.data.services.model.request.otp

data class UpdateMemberVerifyOTPRequest(
    val otpmethod: String,
    val ssoToken: String
)
