package com.n8.sbk.model.sbkmodel

/**
 * Equality compares all fields, including Odds and BetLocked, so an odds update makes an unequal
 * copy.
 */
data class GeneralBetSelection(
    val Id: Long,
    val SelectionId: Int,
    val FullName: String? = null,
    val Name: String,
    val Odds: Double,
    val BetLocked: Boolean
)
