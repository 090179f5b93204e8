/*
 * Holds a member's banking details: active and inactive bank account lists, currency, card count,
 * a result flag and whether another bank may be added. @Parcelize makes the class and its nested
 * accounts Parcelable, so they can be passed between Android components. Each nested account can
 * convert itself to a MemberBankAccountDataResponse.
 */
package com.v9.app.data.services.model.response.banking

import android.os.Parcelable

import com.v9.app.data.services.model.response.MemberBankAccountDataResponse

import kotlinx.parcelize.Parcelize

@Parcelize
data class BankingInfoResponse (
    val activeBankAccountList: List<BankAccount>,
    val currency: String,
    val inactiveBankAccountList: List<BankAccount>,
    val isAbleToAddBank: Boolean,
    val result: Boolean,
    val totalBankCard: Int
): Parcelable {

    @Parcelize
    data class BankAccount(
        val isSelected: Boolean?,
        val isVerified: Boolean?,
        val isOtpVerified: Boolean?,
        val bankAccountId: Int,
        val bankAccountNumber: String,
        val bankIconPath: String,
        val bankName: String,
        val isDefaultDeposit: Boolean,
        val isDefaultWithdrawal: Boolean,
        val status: Int
    ) : Parcelable {

        fun toMemberBankAccountDataResponse(): MemberBankAccountDataResponse {
            // Every account gets the fixed value 1 as the fourth argument, and a null
            // isOtpVerified becomes false. isSelected and isVerified are not carried over.
            return MemberBankAccountDataResponse(
                bankAccountId,
                bankAccountNumber,
                bankName,
                1,
                isDefaultDeposit,
                isDefaultWithdrawal,
                bankIconPath,
                status,
                isOtpVerified ?: false
            )
        }
    }
}
