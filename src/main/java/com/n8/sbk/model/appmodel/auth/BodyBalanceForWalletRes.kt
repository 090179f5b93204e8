/*
 * Holds a wallet balance as a single Double value.
 */
package com.n8.sbk.model.appmodel.auth

data class BodyBalanceForWalletRes(

    val balance: Double
)
