/*
 * Immutable value for one VIP tier: number, name, icon, stake threshold, currency.
 */
package com.v9.app.domain.entity

data class VipLevel(
    val vipLevel: Int,
    val vipLevelName: String,
    val vipIconURL: String,
    val requiredStakeAmount: Double,
    val currencyCode: String,
)
