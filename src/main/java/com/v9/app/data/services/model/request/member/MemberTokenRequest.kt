/*
 * Wraps one SSO token and is a separate type from the balance request.
 */
package com.v9.app.data.services.model.request.member

data class MemberTokenRequest(val ssoToken: String)
