/*
 * Models a product transaction summary response: the currency, stake and win/loss totals, a
 * settled flag, an optional expected win, and a list of per-product transactions. Every entry
 * implements Transaction, which holds the common fields. The sport, slot, live casino and lottery
 * variants each add their own nested detail types. Sport entries also carry cash-out state that is
 * assigned after construction and checked through hasCashout.
 */
package com.v9.app.data.services.model.response

import com.v9.app.domain.type.CashOutStateType
import com.v9.app.domain.type.Product
import com.v9.app.domain.type.WagerStatementStatusType

data class ProductTransactionSummaryResponse(
    val currency: String,
    var totalStakeAmount: Double,
    var totalWinLoss: Double,
    val isSettled: Boolean,
    val totalExpectedWin: Double?,
    var productTransactionList: List<Transaction>
) {
    /**
     * Lets callers read provider, date, stake, win/loss, expected win and status from any entry in
     * the list without knowing its concrete variant. The status may be null.
     */
    interface Transaction {
        val provider: Product
        val date: String
        val stake: Double
        val winLoss: Double
        val expectedWin: Double
        val status: WagerStatementStatusType?
    }

    /**
     * Overrides status as a var, so it can be reassigned after construction. The other three
     * variants declare it as val.
     */
    data class SportTransaction(
        override val provider: Product,
        override val date: String,
        override val stake: Double,
        override val winLoss: Double,
        override val expectedWin: Double,
        override var status: WagerStatementStatusType?,

        val betId: String,
        val isParley: Boolean,
        val parleyName: String?,
        val toWinAmount: Double? = null,
        val totalCashOut: Double?,
        val cashOutReturn: Double?,
        val isCashOut: Boolean,
        val ticketList: List<Ticket>,
    ) : Transaction {

        /**
         * These cash-out fields are declared in the class body, not the primary constructor. As a
         * result, the data class's equals, hashCode, toString and copy ignore them, and copy()
         * resets them to their defaults.
         */
        var cashOutAmount: Double? = null
        var cashOutStateType : CashOutStateType? = null
        var cashOutStatus : CashOutStatus? = null
        var isCashOutAble: Boolean = false
        var cashOutPricingId:String?=null

        /**
         * Copies the var into a local so the null check smart-casts it. It returns false for null
         * or exactly 0.0; for example, 12.5 gives true.
         */
        fun hasCashout(): Boolean {
            val cashOutAmount = this.cashOutAmount
            return cashOutAmount != null && cashOutAmount != 0.0
        }

        /**
         * Each status carries an integer code from 0 to 3, in declaration order.
         */
        enum class CashOutStatus(var code : Int){
            NOT_SOLD(0),
            SOLD(1),
            IN_PROGRESS(2),
            CANCELLED(3),
        }

        /**
         * Ticket fields are plain strings, including the odds and handicap, so no numeric parsing
         * happens here. The match score and event time are nullable.
         */
        data class Ticket(
            val sportType: String,
            val leagueName: String,
            val wagerTeam: String,
            val wagerHandicap: String,
            val wagerOdds: String,
            val eventName: String,
            val wagerMatchScore: String?,
            val betType: String,
            val eventTime : String?
        )
    }

    data class SlotTransaction(
        override val provider: Product,
        override val date: String,
        override val stake: Double,
        override val winLoss: Double,
        override val expectedWin: Double,
        override val status: WagerStatementStatusType?,

        val stakeCount: Int,
        val gameList: List<Game>
    ) : Transaction {
        data class Game(val description: String)
    }

    data class LiveCasinoTransaction(
        override val provider: Product,
        override val date: String,
        override val stake: Double,
        override val winLoss: Double,
        override val expectedWin: Double,
        override val status: WagerStatementStatusType?,

        val gameTypeList: List<GameType>
    ) : Transaction {
        /**
         * betList is a nullable var, so a game type can exist with null, empty or populated bets,
         * and the list can be replaced after construction.
         */
        data class GameType(
            val queryKey: String,
            val gameType: String,
            val wagerCount: Int,
            var betList: List<Bet>?
        )

        data class Bet(
            val betId: String,
            val betType: String,
            val totalStakeAmount: Double,
            val winLossAmount: Double,
            val status: WagerStatementStatusType?
        )
    }

    data class LotteryTransaction(
        override val provider: Product,
        override val date: String,
        override val stake: Double,
        override val winLoss: Double,
        override val expectedWin: Double,
        override val status: WagerStatementStatusType?,

        val gameTypeList: List<GameType>
    ) : Transaction {
        /**
         * details follows the same nullable, reassignable pattern as betList in
         * LiveCasinoTransaction.
         */
        data class GameType(
            val queryKey: String,
            val gameType: String,
            val wagerCount: Int,
            var details: List<Detail>?
        )

        data class Detail(
            val betId: String,
            val drewId: String,
            val betType: String,
            val odds: String,
            val next: String,
            val totalStakeAmount: Double,
            val winLossAmount: Double,
            val status: WagerStatementStatusType?
        )
    }
}
