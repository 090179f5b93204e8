package app.lottery.statement

import app.common.base.UseCase
import app.member.GetSsoTokenUseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.request.statement.BetDetailRequest
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse.LiveCasinoTransaction
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse.LotteryTransaction
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse.Transaction
import com.v9.app.domain.type.Product
import com.v9.app.domain.type.ProductType

/**
 * Loads the bets of one game type of a statement day (the rows under a live casino or lottery
 * transaction). With a transaction the bets go to its game type of that query key; without one
 * they go to every cached summary holding the key.
 */
class BetStatementDetailUseCase(
    private val lotteryStatementInteractor: LotteryStatementInteractor,
    private val liveCasinoStatementUseCase: LiveCasinoStatementUseCase,
    private val getSsoTokenUseCase: GetSsoTokenUseCase,
) : UseCase() {

    suspend operator fun invoke(
        queryKey: String,
        product: Product,
        gameType: String,
        transactionDate: String,
        isSettled: Boolean,
        transaction: Transaction?,
    ): ApiResult<Unit> {
        // betStatus: 1 for settled bets, 0 for unsettled ones; the first page of 100 bets.
        val request = BetDetailRequest(
            transactionDate, transactionDate, product.productId, gameType,
            if (isSettled) 1 else 0, 1, 100, getSsoTokenUseCase.getSsoToken()
        )
        return when (product) {
            in ProductType.LOTTERY.productList -> lotteryStatementInteractor.fetchLotteryDetails(
                queryKey, request,
                (transaction as? LotteryTransaction)?.gameTypeList?.find { it.queryKey == queryKey })
            in ProductType.LIVE_CASINO.productList -> liveCasinoStatementUseCase.fetchLiveCasinoDetails(
                queryKey, request,
                (transaction as? LiveCasinoTransaction)?.gameTypeList?.find { it.queryKey == queryKey })
            else -> ApiResult.Failure(ResponseError.GeneralError())
        }
    }
}
