/*
 * Turns lottery statements into transactions for the shared settlement summary flow, following the
 * same path as the live casino service. The base class fetches through fetchStatements and builds
 * one transaction per known-product statement via buildTransaction. Each transaction's game types
 * copy details already stored under a matching query key.
 */
package app.cashout

import app.banking2.StatementViewModel
import app.lottery.statement.BetStatementDetailUseCase
import contracts.StatementRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.statement.SettleAndUnsettleStatementRequest
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse.LotteryTransaction
import com.v9.app.data.services.model.response.statement.SettleAndUnsettleStatementResponse
import com.v9.app.data.services.model.response.statement.SettleAndUnsettleStatementResponse.DetailStatement
import com.v9.app.domain.type.CashoutFilterType
import com.v9.app.domain.type.Product
import com.v9.app.domain.type.ProductType
import com.v9.app.domain.type.WagerStatementStatusType

class LotterySummaryService(
    private val statementRepository: StatementRepository,
    private val getBetStatementDetailUseCase: BetStatementDetailUseCase,
) : SettlementSummaryService(statementRepository) {

    /**
     * The cast requires the repository to be a StatementViewModel at runtime. isSettled picks the
     * settled or unsettled lottery call, and a null result makes loadSummary report a general
     * failure.
     */
    override suspend fun fetchStatements(
        req: SettleAndUnsettleStatementRequest,
        productType: ProductType,
        isSettled: Boolean,
    ): ApiResult<SettleAndUnsettleStatementResponse>? =
        if (isSettled) {
            (statementRepository as StatementViewModel).getLotterySettleStatement(req)
        } else {
            (statementRepository as StatementViewModel).getLotteryUnsettleStatement(req)
        }

    override suspend fun buildTransaction(
        product: Product,
        statement: DetailStatement,
        isSettled: Boolean,
        cashoutFilterType: CashoutFilterType,
    ): LotteryTransaction? {
        // Missing expectedWin defaults to 0.0 and a missing game type list to an empty list, so
        // totals and the loop below never see null.
        val transaction = LotteryTransaction(
            product,
            statement.transactionDate,
            statement.stake,
            statement.winloss,
            statement.expectedWin ?: 0.0,
            WagerStatementStatusType.parse(statement.status),
            statement.gameTypeList?.map {
                // The key is product id, game type, transaction date and settled flag joined by
                // dashes, so settled and unsettled entries for one game never share a key. Details
                // start as null.
                LotteryTransaction.GameType(
                    "${product.productId}-${it.gameType}-${statement.transactionDate}-$isSettled",
                    it.gameType,
                    it.wagerCount,
                    null,
                )
            } ?: emptyList()
        )

        transaction.gameTypeList.forEach {
            val queryKey = it.queryKey
            // Reuse the details of a game type already loaded under the same query key
            val details = statementRepository.productSummaries.value?.values
                ?.firstNotNullOfOrNull { summary ->
                    summary?.productTransactionList
                        ?.filterIsInstance<LotteryTransaction>()
                        ?.firstNotNullOfOrNull { lotteryTransaction ->
                            lotteryTransaction.gameTypeList
                                .firstOrNull { gameType ->
                                    gameType.queryKey == queryKey
                                }
                        }
                }?.details
            // Only the first stored lottery game type with an equal key is used; without one,
            // details stay null.
            it.details = details

            if (details != null) {
                // The use case is called only when details were found, with the parent transaction
                // passed along.
                getBetStatementDetailUseCase(it.queryKey, product, it.gameType, statement.transactionDate, isSettled, transaction)
            }
        }

        return transaction
    }
}
