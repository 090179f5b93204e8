/*
 * Pairs total stake and win/loss amounts with a list of string records.
 */
package com.v9.app.domain.entity

data class ProductBetHistory(
    val totalStake: Double,
    val winLossAmount: Double,
    val data: List<String>
)
