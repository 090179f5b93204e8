/*
 * Holds a member's code, VIP level, accumulated stake amount and currency code as plain immutable
 * data.
 */
package com.v9.app.domain.entity

data class MemberVip(
    /**
     * 会员编码
     */
    val memberCode: String,
    /**
     * VIP等级
     */
    val memberVIPLevel: Int,
    /**
     * 累积已投注额
     */
    val accumulatedStakeAmount: Long,
    /**
     * 货币代码
     */
    val currencyCode: String
)
