/*
 * Shared settlement summary flow that subclasses plug into by supplying the fetch call and the
 * per-statement transaction builder. loadSummary fetches statements and, on success, summarize
 * builds transactions and recomputes the totals. The resulting summary is stored in the repository
 * under the caller's query key.
 */
package app.cashout

import app.banking2.StatementViewModel
import contracts.StatementRepository
import app.common.base.UseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.request.statement.SettleAndUnsettleStatementRequest
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse.Transaction
import com.v9.app.data.services.model.response.statement.SettleAndUnsettleStatementResponse
import com.v9.app.data.services.model.response.statement.SettleAndUnsettleStatementResponse.DetailStatement
import com.v9.app.domain.type.CashoutFilterType
import com.v9.app.domain.type.Product
import com.v9.app.domain.type.ProductType

abstract class SettlementSummaryService(
    private val statementRepository: StatementRepository,
) : UseCase() {

    abstract suspend fun fetchStatements(
        request: SettleAndUnsettleStatementRequest,
        productType: ProductType,
        isSettled: Boolean,
    ): ApiResult<SettleAndUnsettleStatementResponse>?

    abstract suspend fun buildTransaction(
        product: Product,
        statement: DetailStatement,
        isSettled: Boolean,
        cashoutFilterType: CashoutFilterType,
    ): Transaction?

    suspend fun summarize(
        response: SettleAndUnsettleStatementResponse,
        isSettled: Boolean,
        cashoutFilterType: CashoutFilterType,
    ): ProductTransactionSummaryResponse {
        // Statements whose productID matches no Product are dropped before buildTransaction runs,
        // and a null from buildTransaction drops the statement too. An empty detail list gives an
        // empty transaction list.
        val txs =
            response
                .detail
                .mapNotNull { statement ->
                    val product = Product.values().firstOrNull { statement.productID == it.productId }
                        ?: return@mapNotNull null
                    buildTransaction(product, statement, isSettled, cashoutFilterType)
                }

        response.summary.totalStake
        response.summary.totalWinloss
        response.summary.totalWinloss

        val totalCount = txs.size
        println("queryKey2:$totalCount")

        // Only the currency code comes from the response summary; the three totals are summed over
        // the kept transactions. For example, stakes of 10 and 5 plus a dropped unknown-product
        // statement give a total stake of 15.
        return ProductTransactionSummaryResponse(
            response.summary.currencyCode,
            txs.sumOf { it.stake },
            txs.sumOf { it.winLoss },
            isSettled,
            txs.sumOf { it.expectedWin },
            txs,
        )
    }

    /**
     * Returns a unit result on success, or a GeneralError failure when fetchStatements returns
     * null.
     */
    suspend fun loadSummary(
        queryKey: String,
        req: SettleAndUnsettleStatementRequest,
        productType: ProductType,
        isSettled: Boolean,
    ) = fetchStatements(req, productType, isSettled)?.whenSuccess { response ->
        if (response == null) return@whenSuccess

        // The filter type from the request is passed to every buildTransaction call.
        val cashoutFilterType = req.cashoutFilterType

        // Storing under queryKey is what lets later buildTransaction calls find this summary's
        // game types by key.
        val summary = summarize(response, isSettled, cashoutFilterType)
        (statementRepository as StatementViewModel).putProductSummary(queryKey, summary)
    }?.toUnitResponse() ?: ApiResult.Failure(ResponseError.GeneralError())
}
