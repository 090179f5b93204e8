/*
 * Holds five required strings; unlike the other OTP requests here, it carries no ssoToken.
 */
package com.v9.app.data.services.model.request.otp

data class SendRegisterOTPRequest(
    val countrycode: String,
    val membercode: String,
    val otpmethod: String,
    val otpmethodvalue: String,
    val perferLanguague: String
)
