package com.dramenia.sbk.mg.model.gson

import com.dramenia.sbk.mg.allmarket.filter.AMPFilterData
import com.dramenia.sbk.mg.jalvedor.data.api.EpmDispType
import com.google.gson.annotations.SerializedName

/**
 * 这个是单一的 play 数据对象
 *
 */
data class MarketLine(
    @SerializedName("t")
    val marketType: String?, //玩法类型
    @SerializedName("ot")
    val originMarketType: String?, // 原始多语言 key
    @SerializedName("n")
    val name: String?, //本地语言玩法类型
    @SerializedName("eid")
    val eventId: Int?,
    @SerializedName("ctid")
    val childEventTypeID: Int?,
    @SerializedName("hh")
    val homeHandicap: String?, //显示的主队的盘口
    @SerializedName("ah")
    val awayHandicap: String?, //显示的客队的盘口
    @SerializedName("o")
    val oddsData: List<OddsData>?, //玩法列表
    @SerializedName("ho")
    val homeOddsData: List<List<OddsData>>?, //主队盘口选择,可以多套盘口选择
    @SerializedName("ao")
    val awayOddsData: List<List<OddsData>>?, //  客队盘口
    @SerializedName("cp")
    val canParlay: Boolean?, //此字段判断是否允许串关
    @SerializedName("f")
    val filters: AMPFilterData? = null,
    //下面几个字段是用于outright
    @SerializedName("pf")
    val placeFraction: String?,
    @SerializedName("pt")
    val placeNumberOfTop: String?,
    @SerializedName("mid")
    val outrightMarketGroupId: Long?,
    @SerializedName("edt")
    val epmDisplayType: EpmDispType?,
    @SerializedName("mtc")
    val marketTypeCategory: Int?,
    @SerializedName("set")
    val setTh: Int?,
    @SerializedName("leg")
    val legTh: Int?,
    @SerializedName("scs")
    val showChildEventScore: Boolean?
)
