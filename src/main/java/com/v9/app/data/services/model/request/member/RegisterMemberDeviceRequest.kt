/*
 * Pairs a Firebase token and an SSO token with an integer OS type code.
 */
package com.v9.app.data.services.model.request.member

data class RegisterMemberDeviceRequest(
    val firebaseToken:String,
    val appOsType: Int,
    val ssoToken:String
)
