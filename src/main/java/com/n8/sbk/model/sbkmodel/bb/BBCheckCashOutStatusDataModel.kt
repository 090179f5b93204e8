/*
 * Carries cash-out stake amounts, order identifiers, status and time values; it has no
 * annotations, so the property names are the JSON keys.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBCheckCashOutStatusDataModel(
    val cashOutPayoutStake: Double,
    val cashOutProfitStake: Double,
    val cashOutStake: Double,
    val cancelTime:Int?,
    val cancelReasonCode:Int?,
    val cancelCashOutAmountTo:Double?,
    val createTime: Long,
    val currencyId: Int,
    val exchangeRate: Int,
    val id: Long,
    val orderId: Long,
    val orderStatus: Int,
    val remark: String?
)
