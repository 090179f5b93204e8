/*
 * Models signup outcomes: OTP verification from a given selection source, or completion followed
 * by automatic login.
 */
package com.v9.app.domain.type

import com.v9.app.domain.entity.OtpSelectionSource

sealed class SignupStatusType {

    data class OtpVerification(val source: OtpSelectionSource) : SignupStatusType()

    data class DoneWithAutoLogin(val any: Any? = null) : SignupStatusType()
}
