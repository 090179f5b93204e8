/*
 * Holds one member bank account from a response, Parcelable so it can be passed in a Bundle or
 * Intent.
 */
package com.v9.app.data.services.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberBankAccountDataResponse(
    val memberBankAccountID: Int,
    val bankAccountNo: String,
    val bankName: String,
    val bankAccountMemberStatus: Int,
    val isDefaultDeposit: Boolean,
    val isDefaultWithdrawal: Boolean,
    val bankIconPath: String,
    val status: Int,
    val isOtpVerified: Boolean
) : Parcelable {

    /**
     * Active only when bankAccountMemberStatus is exactly 1; the separate status field is not
     * checked here.
     */
    fun isActive(): Boolean {
        return bankAccountMemberStatus == 1
    }
}
