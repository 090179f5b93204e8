/*
 * Turns live casino statements into transactions for the shared settlement summary flow. The base
 * class's loadSummary calls fetchStatements, then summarize calls buildTransaction for each
 * statement with a known product. A game type whose query key already sits in a stored product
 * summary takes over that summary's bet list.
 */
package app.cashout

import app.banking2.StatementViewModel
import app.lottery.statement.BetStatementDetailUseCase
import contracts.StatementRepository
import com.v9.app.data.services.model.request.statement.SettleAndUnsettleStatementRequest
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse.LiveCasinoTransaction
import com.v9.app.data.services.model.response.statement.SettleAndUnsettleStatementResponse.DetailStatement
import com.v9.app.domain.type.CashoutFilterType
import com.v9.app.domain.type.Product
import com.v9.app.domain.type.ProductType
import com.v9.app.domain.type.WagerStatementStatusType

class LiveCasinoSummaryService(
    private val statementRepository: StatementRepository,
    private val getBetStatementDetailUseCase: BetStatementDetailUseCase,
) : SettlementSummaryService(statementRepository) {

    /**
     * The cast requires the repository to be a StatementViewModel at runtime. isSettled alone
     * decides between the settled and unsettled live casino call.
     */
    override suspend fun fetchStatements(
        req: SettleAndUnsettleStatementRequest,
        productType: ProductType,
        isSettled: Boolean,
    ) =
        if (isSettled) {
            (statementRepository as StatementViewModel).getLiveCasinoSettleStatement(req)
        } else {
            (statementRepository as StatementViewModel).getLiveCasinoUnsettleStatement(req)
        }

    override suspend fun buildTransaction(
        product: Product,
        statement: DetailStatement,
        isSettled: Boolean,
        cashoutFilterType: CashoutFilterType,
    ): LiveCasinoTransaction {
        // A null expectedWin becomes 0.0 so the base class can sum it. A null game type list
        // becomes empty, which leaves the loop below with no work.
        val transaction = LiveCasinoTransaction(
            product,
            statement.transactionDate,
            statement.stake,
            statement.winloss,
            statement.expectedWin ?: 0.0,
            WagerStatementStatusType.parse(statement.status),
            statement.gameTypeList?.map {
                // The key joins product id, game type, transaction date and settled flag with
                // dashes. For game type A on a settled statement it ends in
                // "-A-<transactionDate>-true", so the unsettled view of the same game gets a
                // different key.
                LiveCasinoTransaction.GameType(
                    "${product.productId}-${it.gameType}-${statement.transactionDate}-$isSettled",
                    it.gameType,
                    it.wagerCount,
                    null,
                )
            } ?: emptyList()
        )

        transaction.gameTypeList.forEach {
            val queryKey = it.queryKey
            // Reuse the bets of a game type already loaded under the same query key
            val betList = statementRepository.productSummaries.value?.values
                ?.firstNotNullOfOrNull { summary ->
                    summary?.productTransactionList
                        ?.filterIsInstance<LiveCasinoTransaction>()
                        ?.firstNotNullOfOrNull { casinoTransaction ->
                            casinoTransaction.gameTypeList
                                .firstOrNull { gameType ->
                                    gameType.queryKey == queryKey
                                }
                        }
                }?.betList
            // This stays null when no stored summary holds the key, so a first load leaves the
            // game type without bets.
            it.betList = betList

            // The detail use case runs only for game types that found a stored bet list.
            if (betList != null) {
                getBetStatementDetailUseCase(it.queryKey, product, it.gameType, statement.transactionDate, isSettled, transaction)
            }
        }

        return transaction
    }
}
