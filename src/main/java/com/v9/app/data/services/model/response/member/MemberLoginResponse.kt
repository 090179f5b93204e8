/*
 * Login reply fields: two tokens, attempt counters, locale and account details, and a Boolean
 * result flag; only the two tokens may be null.
 */
package com.v9.app.data.services.model.response.member

data class MemberLoginResponse(
        val ssoToken: String?,
        val forceUpdateToken: String?,
        val loginAttemptFailCount: Int,
        val remainingLoginAttempt: Int,
        val preferredLanguage: String,
        val timeZone: String,
        val loginName: String,
        val memberStatus: Int,
        val currencyCode: String,
        val lastLoginTime: String,
        val result: Boolean
)
