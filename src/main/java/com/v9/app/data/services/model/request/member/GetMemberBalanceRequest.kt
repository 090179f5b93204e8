/*
 * Wraps a single SSO token, so equality compares that token alone.
 */
package com.v9.app.data.services.model.request.member

data class GetMemberBalanceRequest(val ssoToken: String)
