/*
 * Withdrawal submission payload with payment option, bank account, amount, session token and
 * blackBox; publicKey and token may be null.
 */
package com.v9.app.data.services.model.request.withdrawal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * isForce defaults to false but is nullable, so callers can still pass null explicitly.
 */
@Parcelize
data class WithdrawalSubmitRequest(
    val publicKey: String?,
    val token: String?,
    val paymentOptionId: Int,
    val bankAccountId: Int,
    val bankAccountNumber: String,
    val amount: Double,
    val ssoToken: String,
    val blackBox: String,
    val isForce: Boolean? = false
) : Parcelable
