/*
 * Cash-out request for one order, identified by orderId; parlay and unitCashOutPayoutStake may be
 * null.
 */
package com.n8.sbk.model.sbkmodel.bb.requests

data class RequestBBCashOutTheBetModel(
    val acceptOddsChange: Boolean,
    val cashOutStake: Double, // 当前的总投注额
    val orderId: String, // 订单号
    val parlay: Boolean?, // parlay=true 则是串关，反之单关
    val unitCashOutPayoutStake: Double?
)
