/*
 * Carries an OTP result with message, nullable code, cooldown and OTP counts; several fields stay
 * reassignable.
 */
package com.v9.app.data.services.model.response

data class OTPResponse(
    val result: Boolean,
    val message: String,
    var otpCode: String?,
    var cooldownDuration: Int,
    var remainingOTPCount: Int,
    val currentOTPCount:Int
)
