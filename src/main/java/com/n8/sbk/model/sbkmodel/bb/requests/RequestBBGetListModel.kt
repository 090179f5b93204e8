package com.n8.sbk.model.sbkmodel.bb.requests

/**
 * Only current and orderBy must be given; size may be null, the filter lists default to empty, and
 * languageType defaults to CMN.
 */
data class RequestBBGetListModel(
    val current: Int, // 页码
    val leagueIds: List<Int> = listOf(),   // 可选 联赛 ID
    val languageType: String = "CMN", // 语言代码
    val orderBy: Int, // 排序方式
    val size: Int?, // 每页条数
    val type: Int? = null, // 可选 赛事类型
    val sportId: Int? = null, // 可选 体育种类ID
    val beginTime: Long? = null, // 可选 日期开始查询时间
    val endTime: Long? = null, // 可选 日期结束查询时间
    val matchIds: List<Int> = listOf()   // 可选 赛事 ID
)
