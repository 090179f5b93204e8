/*
 * Fetches a bet's detail rows from the statement repository and maps each one to a lottery
 * transaction detail. The details then go onto the given game type or, when none is given, onto
 * each cached product summary's game type whose query key equals the transaction id. Callers only
 * learn success or failure, because the payload is reduced to Unit.
 */
package app.lottery.statement

import app.banking2.getBetDetail
import app.common.base.UseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.request.statement.BetDetailRequest
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse
import com.v9.app.domain.type.WagerStatementStatusType
import contracts.StatementRepository

class LotteryStatementInteractor(
    private val statementRepository: StatementRepository
) : UseCase() {

    suspend fun fetchLotteryDetails(
        transactionId: String, webRequest: BetDetailRequest,
        gameType: ProductTransactionSummaryResponse.LotteryTransaction.GameType?
    ): ApiResult<Unit> {
        return statementRepository.getBetDetail(webRequest).whenSuccess {
            // A null drawID, selection type name or odds becomes an empty string. A null response
            // or detail list returns early and attaches nothing.
            val details = it?.betDetailList?.map { detail ->
                ProductTransactionSummaryResponse.LotteryTransaction.Detail(
                    detail.betID, detail.drawID ?: "", detail.selectionTypeName ?: "",
                    detail.betOdds?.toString() ?: "", "${detail.counterName} ${detail.betTypeName}",
                    detail.stake, detail.winloss, WagerStatementStatusType.parse(detail.status)
                )
            } ?: return@whenSuccess
            if (gameType != null) {
                gameType.details = details
            } else {
                // Attach the details to the matching game type of every cached summary and store it again
                statementRepository.productSummaries.value?.forEach { entry ->
                    entry.value?.productTransactionList?.mapNotNull { transaction ->
                        transaction as? ProductTransactionSummaryResponse.LotteryTransaction
                    }?.forEach { transaction ->
                        transaction.gameTypeList.find { type -> type.queryKey == transactionId }?.details = details
                    }
                    // Each cached entry is put back, even when none of its game types matched.
                    statementRepository.putProductSummary(entry.key, entry.value)
                }
            }
        }.toUnitResponse()
    }
}
