/*
 * Immutable record of one required string, one required integer, three nullable doubles and a
 * nullable string.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBGetCashOutPricePrModel(
    val oid: String,
    val amt: Double?,
    val st: Int,
    val smis: Double?,
    val pmis: Double?,
    val rcs: String?
)
