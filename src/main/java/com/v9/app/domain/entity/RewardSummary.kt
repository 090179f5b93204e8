/*
 * Groups reward earnings; the amounts are nullable, but the last commission date is not.
 */
package com.v9.app.domain.entity

data class RewardSummary(
    val totalEarnAmount: Double?,
    val lastCommissionDate: String,
    val lastCommissionAmt: Double?,
    val currentMonthEarnAmount: Double?,
    val yesterdayCommissionEarnAmount: Double?
)
