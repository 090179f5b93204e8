/*
 * Reports whether a member's email and mobile number are each verified.
 */
package com.v9.app.data.services.model.response

data class GetMemberOtpVerifyStatusResponse(
    val isEmailVerify: Boolean,
    val isMobileVerify: Boolean
)
