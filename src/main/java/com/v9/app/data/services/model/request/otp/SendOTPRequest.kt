/*
 * Groups two integer codes, a method value, ssoToken and two nullable extra strings.
 */
package com.v9.app.data.services.model.request.otp

data class SendOTPRequest(
    val actionType: Int,
    val methodType: Int,
    val methodValue: String,
    val ssoToken: String,
    val extraParam: String?,
    val extraParam2: String?
)
