/*
 * Holds one statement result as immutable values: a summary with totals and per-product counts, a
 * list of detail records, and a boolean result flag. Each detail record can carry its own list of
 * transaction entries and game-type counts. Nothing here checks that the summary totals match the
 * details.
 */
package com.v9.app.data.services.model.response.statement

data class SettleAndUnsettleStatementResponse(
    val summary: SummaryStatement,
    val detail: List<DetailStatement>,
    val result: Boolean
) {
    /**
     * Only productID, transactionDate, stake, winloss and isCashOut are non-null, so readers must
     * handle null for every other field, including both lists.
     */
    data class DetailStatement(
        val productID: Int,
        val transactionDate: String,
        val status: Int?,
        val wagerType: Int?,
        val comboType: String?,
        val oddType: String?,
        val betId: String?,
        val stake: Double,
        val winloss: Double,
        val expectedWin: Double?,
        val gameName: String?,
        val wagerCount: Int?,
        val transactionDetail: List<TransactionDetailStatement>?,
        val gameTypeList: List<GameTypeListStatement>?,
        val totalCashOut: Double?,
        val cashOutReturn: Double?,
        val isCashOut: Boolean
    ) {
        /**
         * Every field is nullable, so an entry may hold no values at all.
         */
        data class TransactionDetailStatement(
            val leagueName: String?,
            val eventName: String?,
            val sportName: String?,
            val betType: String?,
            val oddList: String?,
            val betSelection: String?,
            val handicap: String?,
            val wagerMatchScore: String?,
            val productType: String?,
            val eventSeasonName: String?,
            val eventDayName: String?,
            val betRadarEventName: String?,
            val marketName: String?,
            val selectionDescription: String?,
            val odds: String?,
            val settlingStatus: Int?,
            val eventTime: String?
        )
        data class GameTypeListStatement(
            val gameType: String,
            val wagerCount: Int
        )
    }
    /**
     * totalExpectedWin is the only nullable field in the summary.
     */
    data class SummaryStatement(
        val totalWagerCount: Int,
        val totalStake: Double,
        val totalWinloss: Double,
        val currencyCode: String,
        val totalExpectedWin: Double?,
        val productSummary: List<ProductSummaryStatement>
    ) {
        data class ProductSummaryStatement(
            val productID: Int,
            val wagerType: Int?,
            val wagerCountByProduct: Int
        )
    }
}
