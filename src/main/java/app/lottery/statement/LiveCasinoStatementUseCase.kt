/*
 * Sends the live casino bet-detail request through the repository's request executor and, on
 * success, turns each returned detail into a bet row, with an empty string for a missing bet type
 * and a parsed status. The rows go to the given game type or, when none is given, to game types
 * whose query key equals transactionId in the repository's cached product summaries. The result is
 * reduced to a Unit response, so callers learn only success or failure.
 */
package app.lottery.statement

import app.common.base.RequestExecutor
import app.common.base.UseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.request.statement.BetDetailRequest
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse
import com.v9.app.data.services.model.response.statement.BetDetailResponse
import com.v9.app.domain.type.WagerStatementStatusType
import contracts.StatementRepository

/**
 * Builds live casino bet rows from the bet-detail call (Statement livecasinobetdetail) and attaches
 * them to one game type, or to every cached summary that holds the matching query key; the live
 * casino side of LotteryStatementInteractor.
 */
class LiveCasinoStatementUseCase(
    private val statementRepository: StatementRepository
) : UseCase() {

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchLiveCasinoDetails(
        transactionId: String, webRequest: BetDetailRequest,
        gameType: ProductTransactionSummaryResponse.LiveCasinoTransaction.GameType?
    ): ApiResult<Unit> {
        // The repository is cast to RequestExecutor for executeForSuccess, and the lambda receives
        // the request as a V9Request, hence the unchecked casts.
        val result = RequestExecutor.executeForSuccess(statementRepository as RequestExecutor, webRequest) {
            statementRepository.statementService.getLiveCasinoBetDetail(it as V9Request<BetDetailRequest>)
        } as ApiResult<BetDetailResponse>
        return result.whenSuccess {
            // A null response or null detail list returns from whenSuccess without touching any
            // game type, while an empty list still replaces existing bets.
            val bets = it?.betDetailList?.map { detail ->
                ProductTransactionSummaryResponse.LiveCasinoTransaction.Bet(
                    detail.betID, detail.betType ?: "", detail.stake, detail.winloss,
                    WagerStatementStatusType.parse(detail.status)
                )
            } ?: return@whenSuccess
            if (gameType != null) {
                gameType.betList = bets
            } else {
                statementRepository.productSummaries.value?.forEach { entry ->
                    entry.value.productTransactionList
                        .filterIsInstance<ProductTransactionSummaryResponse.LiveCasinoTransaction>()
                        .forEach { transaction ->
                            transaction.gameTypeList.find { type -> type.queryKey == transactionId }?.betList = bets
                        }
                    // putProductSummary runs for every cached entry, including entries where no
                    // game type matched.
                    statementRepository.putProductSummary(entry.key, entry.value)
                }
            }
        }.toUnitResponse()
    }
}
