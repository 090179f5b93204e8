/*
 * Wraps a single ssoToken string, the same shape as GetMemberOtpVerifyStatusRequest.
 */
package com.v9.app.data.services.model.request

data class GetMemberProfileRequest(
    val ssoToken: String
)
