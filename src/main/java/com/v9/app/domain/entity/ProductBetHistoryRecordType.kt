/*
 * Pairs a total stake with a win/loss amount, both as Double values.
 */
package com.v9.app.domain.entity

data class ProductBetHistoryRecordType (
    val totalStake: Double,
    val winLossAmount: Double,
)
