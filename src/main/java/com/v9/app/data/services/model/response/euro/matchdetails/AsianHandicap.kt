/*
 * Holds Asian-handicap odds data as two parallel field groups, each with its own BetResult list.
 */
package com.v9.app.data.services.model.response.euro.matchdetails

data class AsianHandicap(
        val orderId: Int?,        // 亚盘公司排序
        val h_hd: String?,
        val h_hd_pc: Int?,        // 赔率百分比
        val a_hd: String?,
        val a_hd_pc: Int?,
        val h_ah_result: List<BetResult>?,
        val a_ah_result: List<BetResult>?
)
