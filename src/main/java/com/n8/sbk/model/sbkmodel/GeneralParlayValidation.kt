package com.n8.sbk.model.sbkmodel

/**
 * Carries the validity flag alongside the estimated win and total bet amount.
 */
data class GeneralParlayValidation(val Valid: Boolean, val EstimatedWin: Double, val TotalBetAmount: Double)
