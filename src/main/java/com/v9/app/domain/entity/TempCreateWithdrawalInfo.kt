/*
 * Parcelable holder that bundles the chosen withdrawal method, an optional amount and the selected
 * bank account, plus a balance that can change after creation.
 */
package com.v9.app.domain.entity

import android.os.Parcelable
import com.v9.app.data.services.model.response.MemberBankAccountDataResponse
import com.v9.app.data.services.model.response.PaymentMethod
import com.v9.app.data.services.model.response.member.GetWithdrawalBalanceResponse
import kotlinx.parcelize.Parcelize

/**
 * withdrawalBalance defaults to null and is a var, so an instance can be built first and given its
 * balance later.
 */
@Parcelize
data class TempCreateWithdrawalInfo(
    val withdrawMethod: PaymentMethod,
    val withdrawAmount: Double?,
    val selectedMemberBankAccount: MemberBankAccountDataResponse,
    var withdrawalBalance: GetWithdrawalBalanceResponse? = null,
) : Parcelable
