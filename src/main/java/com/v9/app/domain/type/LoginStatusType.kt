/*
 * Models login outcomes: an invalid attempt with a count and optional error code, completion, or
 * password renewal needing a token.
 */
package com.v9.app.domain.type

import com.v9.app.data.services.model.base.ErrorCode

sealed class LoginStatusType {

    data class LoginAttemptInvalid(val count: Int, val code: ErrorCode?) : LoginStatusType()
    data class Done(val any: Any? = null) : LoginStatusType()
    data class RenewMemberPassword(val forceUpdateToken: String) : LoginStatusType()
}
