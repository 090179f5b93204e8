/*
 * Holds a currency code and three Double amounts; Parcelize generates the Parcelable code, so
 * instances can travel in Intents and Bundles.
 */
package com.v9.app.data.services.model.response.member

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetWithdrawalBalanceResponse(
    val currencyCode: String,
    val balanceAmount: Double,
    val withdrawalAmount: Double,
    val churnAmount: Double
) : Parcelable
