/*
 * Holds one page of records with paging counters and sums, and records and total may be null.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBOrderBetListModelData(
    val current: Int,
    val records: List<BBOrderBetListRecordModel>?,
    val size: Int, // 每页记录数
    val tamt: Double, // 投注金额
    val total: Int?,
    val tsamt: Double // 中奖金额（和值）
)
