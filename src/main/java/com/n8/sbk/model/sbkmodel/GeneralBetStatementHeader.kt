package com.n8.sbk.model.sbkmodel

/**
 * Fields are capitalized to match incoming keys by name, so renaming one changes what gets mapped.
 * Most numeric and flag fields are nullable with defaults, so both a missing value and an explicit
 * null must be handled. PricingId is typed Any because it may arrive as text or a number. The var
 * fields can be changed after construction, and equals and hashCode read their current values.
 */
data class GeneralBetStatementHeader (

        val BetId : String,
        val BetDateTime : String,
        val BetStatusId : Int? = 0,
        val BetStatusName : String? = "",
        val SettleDateTime : String? = null,
        val StakeAmount : Double? = 0.0,
        val WinAmount : Double? = 0.0,
        val WinLossAmount : Double? = 0.0,

        var BetConfirmationStatus : Int? = 0,
        var BetSettlementStatus: Int? = 0,
        var BetTradeBuyBackAmount : Double? = 0.0,
        var BetTradeStatus : Int? = 0,
        var PotentialPayout : Double? = 0.0,
        var CanSell : Boolean? = false,
        var OddsType : Int? = 0,

        // Is Combo (Parlay)
        var ComboSelection : Int? = 0,
        var NoOfCombination : Int? = 0,
        var IsComboBet : Boolean? = false,
        var ComboType : String? = null,
        var ParlayType : String? = null,
        var CancelByDanger : Boolean? = false,

        val Provider : Int,
        val PricingId : Any = "",
        val CashOutTotalStake : Double? = 0.0,
        val CashOutTotalSettle : Double? = 0.0,
        val SettleAmount : Double? = 0.0,
        val MostBigWinAmount : Double? = 0.0,
        val StatementType : Int? = 0,
        val SingleBetAmount : Double? = 0.0,
        val BetDetail : List<GeneralBetStatementDetail>,
        val ComboTypeDetail : List<GeneralBetStatementComboType>?=null,
        val CashOutDetail : List<GeneralBetStatementCashOut>?=null,

        var ShowExpand: Int? = 0,
        var CashOutStatus : Int? = 0,
        var BuyBackPrice : Double? = 0.0,
        var BuyBackUnit : Double? = 0.0,
        var LoadMore : Boolean?= false,
        var WinLoseText : String = "",
        var OddsTypeText: String = ""

        )
