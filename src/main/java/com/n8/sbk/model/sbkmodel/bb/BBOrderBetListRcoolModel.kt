package com.n8.sbk.model.sbkmodel.bb

/**
 * 注单回风模型
 */
data class BBOrderBetListRcoolModel(
    val id: String,
    val ct: Int,
    val cst: Double,
    val cops: Double,
    val st: Int,
    val unps: Double,
    val oid: String,
)
