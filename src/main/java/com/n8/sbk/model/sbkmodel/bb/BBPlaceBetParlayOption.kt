/*
 * Carries one parlay option's odds-change setting, per-bet stake and series value.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBPlaceBetParlayOption(
    val oddsChange: Int,//小于10:1-允许，其他-不允许，大于10:1允许
    val unitStake: Double,//单注金额
    val seriesValue: Int//串关值
)
