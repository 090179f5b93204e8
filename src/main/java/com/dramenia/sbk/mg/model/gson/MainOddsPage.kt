package com.dramenia.sbk.mg.model.gson

import com.dramenia.sbk.mg.common.MopFilterType
import com.google.gson.annotations.SerializedName

/**
 * 比赛列表数据
 */
data class MainOddsPage(
    @SerializedName(value = "m", alternate = ["sl"])
    val menus: List<Sport>?,
    @SerializedName("s")
    val sport: Sport?, //体育数据
    //冠军
    @SerializedName("o")
    val outrights: List<Event>?,
    // 过滤器列表
    @SerializedName("f")
    val mopFilters: List<MopFilterType>?,
    // 本次查询具体sport
    @SerializedName("sid")
    val sportId: Int?,
    @SerializedName("sn")
    val sportName: String?
)
