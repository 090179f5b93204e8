/*
 * Holds one product ID's unsettled stake and win/loss amounts, both kept as String.
 */
package com.v9.app.domain.entity

data class ProductCategorySummaryStatement(
    val productID: Int,
    val unsettledStakeAmount: String,
    val winLossAmount: String,
)
