/*
 * Parcelable carrier for five nullable member fields, with a hand-written toString.
 */
package com.v9.app.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TempMemberInfo(
    val email: String?,
    val mobile: String?,
    val currencyCode: String?,
    val memberCode: String?,
    val password: String?,
) : Parcelable {
    /**
     * Prints all five fields, in constructor order, with their raw values.
     */
    override fun toString(): String {
        return "TempMemberInfo(email=$email, mobile=$mobile, currencyCode=$currencyCode, memberCode=$memberCode, password=$password)"
    }
}
