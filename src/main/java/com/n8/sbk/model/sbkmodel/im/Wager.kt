/*
 * Holds one bet record decoded by Gson, with each property bound to a PascalCase JSON key through
 * @SerializedName and the bet's legs nested in wagerItemList. Statuses, outcome, odds type and
 * wager type stay raw integer codes, and amounts stay Doubles.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class Wager(
    @SerializedName("BetConfirmationStatus") val betConfirmationStatus: Int,
    @SerializedName("BetResettled") val betResettled: Int,
    @SerializedName("BetSettlementStatus") val betSettlementStatus: Int,//注单结算状态
    @SerializedName("BetTradeBuyBackAmount") val betTradeBuyBackAmount: Double,
    @SerializedName("BetTradeStatus") val betTradeStatus: Int,
    @SerializedName("BetTradeSuccessDateTime") val betTradeSuccessDateTime: String? = "",
    @SerializedName("BettingPlatform") val bettingPlatform: String,
    @SerializedName("BuyBackPricing") val buyBackPricing: String?,
    @SerializedName("CanSell") val canSell: Boolean,
    @SerializedName("ComboSelection") val comboSelection: Int,
    @SerializedName("InputtedStakeAmount") val inputtedStakeAmount: Double,
    @SerializedName("MemberCode") val memberCode: String,
    @SerializedName("MemberWinLossAmount") val memberWinLossAmount: Double,
    @SerializedName("NoOfCombination") val noOfCombination: Int,
    @SerializedName("OddsType") val oddsType: Int,
    @SerializedName("Outcome") val outcome: Int,//注单结果
    @SerializedName("PotentialPayout") val potentialPayout: Double,
    @SerializedName("PricingId") val pricingId: String,
    @SerializedName("RelatedScores") val relatedScores: Any,//赛果
    @SerializedName("SettlementDateTime") val settlementDateTime: String?,
    @SerializedName("WagerCreationDateTime") val wagerCreationDateTime: String,//下注单时间
    @SerializedName("WagerId") val wagerId: String,//订单号
    @SerializedName("WagerItemList") val wagerItemList: List<WagerItem>,
    @SerializedName("WagerType") val wagerType: Int,//注单类型
    var showExpand: Int? //展开选项
)
