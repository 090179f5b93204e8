package com.n8.sbk.model.sbkmodel.im

/**
 * Wager fields keep PascalCase names, so they line up one-to-one with the incoming keys.
 * showExpand is the only var, so it alone can change after parsing; RelatedScores is typed Any, so
 * its shape is not fixed here.
 */
data class Wager(
    val BetConfirmationStatus: Int,
    val BetResettled: Int,
    val BetSettlementStatus: Int,//注单结算状态
    val BetTradeBuyBackAmount: Double,
    val BetTradeStatus: Int,
    val BetTradeSuccessDateTime: String? = "",
    val BettingPlatform: String,
    val BuyBackPricing: String?,
    val CanSell: Boolean,
    val ComboSelection: Int,
    val InputtedStakeAmount: Double,
    val MemberCode: String,
    val MemberWinLossAmount: Double,
    val NoOfCombination: Int,
    val OddsType: Int,
    val Outcome: Int,//注单结果
    val PotentialPayout: Double,
    val PricingId: String,
    val RelatedScores: Any,//赛果
    val SettlementDateTime: String?,
    val WagerCreationDateTime: String,//下注单时间
    val WagerId: String,//订单号
    val WagerItemList: List<WagerItem>,
    val WagerType: Int,//注单类型
    var showExpand: Int? //展开选项
)
