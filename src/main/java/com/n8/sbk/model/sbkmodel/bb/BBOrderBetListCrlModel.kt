package com.n8.sbk.model.sbkmodel.bb

/**
 * ct is a Long timestamp, the amounts are Double, and st is an Int flag.
 */
data class BBOrderBetListCrlModel(
    val id: String,
    val ct: Long, // long 时间戳
    val cst: Double, // double 投注金额
    val cops: Double, // double 返水
    val st: Int, // int 是否已结算
    val oid: String, // string 订单号
    val cr: String
)
