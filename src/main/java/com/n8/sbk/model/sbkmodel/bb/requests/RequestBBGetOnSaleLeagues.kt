/*
 * On-sale leagues query; type is required, sportId may be null, and sportsIds defaults to an empty
 * list.
 */
package com.n8.sbk.model.sbkmodel.bb.requests

data class RequestBBGetOnSaleLeagues(
    val sportId: Int?, // 体育种类ID
    val sportsIds: List<Int> = listOf(),
    val type: Int, // 赛事类型
    val languageType: String = "CMN" // 语言代码
)
