/*
 * Wraps a single ssoToken string, the same shape as GenericTokenRequest.
 */
package com.v9.app.data.services.model.request

data class GetMemberOtpVerifyStatusRequest(
    val ssoToken: String
)
