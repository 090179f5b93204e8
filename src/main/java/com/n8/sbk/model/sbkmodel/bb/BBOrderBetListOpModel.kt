package com.n8.sbk.model.sbkmodel.bb

/**
 *注单数据类
 */
data class BBOrderBetListOpModel(
    val bo: String, //注单号
    val bt: Long, //下注时间
    val cr: String?, //币种
    val ip: Boolean, //是否为滚球
    val li: String, //赔率id
    val ln: String, //赔率名称
    val mgn: String, //市场分组名称
    val mid: Int, //赛事ID
    val mn: String, //赛事名称
    val mrid: Int, //盘口id
    val mtp: Int, //盘口类型
    val mty: Int, //赛事类型
    val od: Double, //赔率
    val of: Int, //赔率格式
    val on: String, //投注标的
    val onm: String,
    val pe: Int, //盘口时段
    val sid: Int, //运动类型
    val scs: List<Int>?, //比分
    val re:     String?,
    val rs:    String?,
    val sr:    Int?,
    val te: List<BBOrderBetListTeModel>, //注单关联的队伍
    val ty: Int, //0 单注  1 串子
)
