/*
 * Holds one bet statement record as parsed from JSON, with each property bound to its JSON key by
 * Gson's SerializedName. A record carries the bet's identity and amounts, its settlement, trade
 * and cash-out state, combo or parlay settings, and nested lists of detail, combo-type and
 * cash-out entries. The properties declared as var can be changed after parsing.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

/**
 * Only betId, betDateTime, provider and betDetail have no default, so Kotlin callers must pass
 * these four. The defaults apply only when Kotlin code calls this constructor; Gson usually builds
 * a class that has no no-arg constructor without running it, so a missing key can leave a non-null
 * field null. The JvmName annotations on isComboBet give Java the accessors getIsComboBet and
 * setIsComboBet, not Kotlin's usual isComboBet and setComboBet. Because pricingId is typed Any,
 * Gson fills it with whatever the JSON holds, such as a String or a Double for a number.
 */
data class GeneralBetStatementHeader (

        @SerializedName("BetId") val betId : String,
        @SerializedName("BetDateTime") val betDateTime : String,
        @SerializedName("BetStatusId") val betStatusId : Int? = 0,
        @SerializedName("BetStatusName") val betStatusName : String? = "",
        @SerializedName("SettleDateTime") val settleDateTime : String? = null,
        @SerializedName("StakeAmount") val stakeAmount : Double? = 0.0,
        @SerializedName("WinAmount") val winAmount : Double? = 0.0,
        @SerializedName("WinLossAmount") val winLossAmount : Double? = 0.0,

        @SerializedName("BetConfirmationStatus") var betConfirmationStatus : Int? = 0,
        @SerializedName("BetSettlementStatus") var betSettlementStatus: Int? = 0,
        @SerializedName("BetTradeBuyBackAmount") var betTradeBuyBackAmount : Double? = 0.0,
        @SerializedName("BetTradeStatus") var betTradeStatus : Int? = 0,
        @SerializedName("PotentialPayout") var potentialPayout : Double? = 0.0,
        @SerializedName("CanSell") var canSell : Boolean? = false,
        @SerializedName("OddsType") var oddsType : Int? = 0,

        // Is Combo (Parlay)
        @SerializedName("ComboSelection") var comboSelection : Int? = 0,
        @SerializedName("NoOfCombination") var noOfCombination : Int? = 0,
        @SerializedName("IsComboBet") @get:JvmName("getIsComboBet") @set:JvmName("setIsComboBet") var isComboBet : Boolean? = false,
        @SerializedName("ComboType") var comboType : String? = null,
        @SerializedName("ParlayType") var parlayType : String? = null,
        @SerializedName("CancelByDanger") var cancelByDanger : Boolean? = false,

        @SerializedName("Provider") val provider : Int,
        @SerializedName("PricingId") val pricingId : Any = "",
        @SerializedName("CashOutTotalStake") val cashOutTotalStake : Double? = 0.0,
        @SerializedName("CashOutTotalSettle") val cashOutTotalSettle : Double? = 0.0,
        @SerializedName("SettleAmount") val settleAmount : Double? = 0.0,
        @SerializedName("MostBigWinAmount") val mostBigWinAmount : Double? = 0.0,
        @SerializedName("StatementType") val statementType : Int? = 0,
        @SerializedName("SingleBetAmount") val singleBetAmount : Double? = 0.0,
        @SerializedName("BetDetail") val betDetail : List<GeneralBetStatementDetail>,
        @SerializedName("ComboTypeDetail") val comboTypeDetail : List<GeneralBetStatementComboType>?=null,
        @SerializedName("CashOutDetail") val cashOutDetail : List<GeneralBetStatementCashOut>?=null,

        @SerializedName("ShowExpand") var showExpand: Int? = 0,
        @SerializedName("CashOutStatus") var cashOutStatus : Int? = 0,
        @SerializedName("BuyBackPrice") var buyBackPrice : Double? = 0.0,
        @SerializedName("BuyBackUnit") var buyBackUnit : Double? = 0.0,
        @SerializedName("LoadMore") var loadMore : Boolean?= false,
        @SerializedName("WinLoseText") var winLoseText : String = "",
        @SerializedName("OddsTypeText") var oddsTypeText: String = ""

        )
