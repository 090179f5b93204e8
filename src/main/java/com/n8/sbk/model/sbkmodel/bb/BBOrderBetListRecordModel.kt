package com.n8.sbk.model.sbkmodel.bb

//串关
data class BBOrderBetListRecordModel(
    val ab: Boolean,
    val al: Int,//0-不可串赛事为滚球,1-允许
    val bn: Int,//连串几单
    val bt: String,//投注选项(中文)
    val cid: Int,//联赛Id
    val coc: Int,
    val cots: Double,//水位
    val cops: Double,//水位
    val crl: List<BBOrderBetListCrlModel>,//冠军专用
    val cte: Long,//投注时间
    val exr: Double,//投注币种兑换人民币汇率（交易成功返回）
    val ic: Int,//串关数
    val id: String,//注单号
    val lwa: Double,
    val mla: Double,//限注
    val mt: Long,//比赛时间
    val mwa: Double,//最大可赢金额
    val oc: Int,//选中个数
    val ops: List<BBOrderBetListOpModel>,//玩法集
    val rcool: List<BBOrderBetListRcoolModel>,//完场比分
    val rst: Int?,//赛果
    val sat: Double,//下注金额
    val sa: Double,//结算金额
    val sert: Int,//串关玩法
    val st: Int,//注单状态 0-未成立,1-成立,2-结单,3-注销,4-追平,7-等待,9-退款
    val stm: Long?,//结算时间
    val sv: Int,//串关注单可修改版本
    val us: Double,//单注金额
    var showExpand: Int?,//1-展开,0-折叠
    var cashOutStatus: Int?,//cashout是否触发，1-允许购买，0不允许购买
    var buyBackPricing: Double?,//提前结算价格
    var buyBackUnit: Double?//提前结算点
)
