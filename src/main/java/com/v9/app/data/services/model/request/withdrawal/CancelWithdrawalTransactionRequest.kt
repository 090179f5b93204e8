/*
 * Names one withdrawal transaction to cancel, with the session token.
 */
package com.v9.app.data.services.model.request.withdrawal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CancelWithdrawalTransactionRequest(
    val transactionNumber: String,
    val ssoToken: String,
) : Parcelable
