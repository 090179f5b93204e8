package com.n8.sbk.model.sbkmodel

/**
 * OriginalId and CancelReason default to null, so data without them still builds a value.
 */
data class GeneralBetStatementCashOut(
    val Id: String,
    val CashOutTime: Long,
    val Cst: Double,
    val Cops: Double,
    val Status: Int,
    val OriginalId: String? = null,
    val CancelReason: String? = null
)
