/*
 * Tests the row filtering and totals of SettlementSummaryService through an inner subclass,
 * Service. Service replaces the network fetch with a fixed reply and builds each row as a
 * LotteryTransaction. loadSummary drops the row whose productID is -1, sums stake and win/loss
 * over the kept rows, and stores the summary in the StatementViewModel under the given key.
 * Because the repository's StatementApi proxy throws on any call, these tests show that the
 * summary path never touches the API once fetchStatements is overridden.
 */
package app.cashout

import app.banking2.StatementViewModel
import com.google.gson.Gson
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.statement.SettleAndUnsettleStatementRequest
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse.LotteryTransaction
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse.Transaction
import com.v9.app.data.services.model.response.statement.SettleAndUnsettleStatementResponse
import com.v9.app.domain.type.CashoutFilterType
import com.v9.app.domain.type.Product
import com.v9.app.domain.type.ProductType
import contracts.StatementRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.StatementApi

/** A product statement summary: rows of unknown products are dropped, the totals are over the kept rows. */
@RunWith(RobolectricTestRunner::class)
class SettlementSummaryServiceTest {
    /**
     * The proxy throws on every method, so any call that reaches StatementApi fails the test.
     */
    private val repository = StatementViewModel(
        Proxy.newProxyInstance(StatementApi::class.java.classLoader, arrayOf(StatementApi::class.java)) { _, m, _ -> error(m.name) } as StatementApi,
    )

    /** Lottery rows as the statement endpoints give them. */
    private inner class Service(private val reply: ApiResult<SettleAndUnsettleStatementResponse>?) : SettlementSummaryService(repository) {
        // Returns the fixed reply, which may be null when a test wants no response at all.
        override suspend fun fetchStatements(request: SettleAndUnsettleStatementRequest, productType: ProductType, isSettled: Boolean) = reply

        // Maps each row the service keeps to a lottery transaction, taking expectedWin as 0.0 when
        // a row lacks it.
        override suspend fun buildTransaction(product: Product, statement: SettleAndUnsettleStatementResponse.DetailStatement, isSettled: Boolean, cashoutFilterType: CashoutFilterType): Transaction? =
            LotteryTransaction(product, statement.transactionDate, statement.stake, statement.winloss, statement.expectedWin ?: 0.0, null, emptyList())
    }

    private val request = SettleAndUnsettleStatementRequest("2026-12-01", "2026-12-02", listOf(3300), null, "token")

    @Test
    fun theTotalsAreOverTheRowsOfKnownProducts() = runBlocking {
        // Two rows belong to product 3300, and one has productID -1 with stake 100.0. Dropping
        // that last row gives a stake total of 10.0 + 5.5 = 15.5 and a win/loss total of -10.0 +
        // 4.5 = -5.5.
        val rows = """[{"productID":3300,"transactionDate":"2026-12-01","stake":10.0,"winloss":-10.0,"expectedWin":0.0},
            {"productID":3300,"transactionDate":"2026-12-01","stake":5.5,"winloss":4.5,"expectedWin":1.0},
            {"productID":-1,"transactionDate":"2026-12-01","stake":100.0,"winloss":0.0}]"""
        val reply = Gson().fromJson("""{"summary":{"currencyCode":"VND"},"detail":$rows,"result":true}""", SettleAndUnsettleStatementResponse::class.java)
        // Any product type serves here, because the overridden fetch ignores it.
        assertTrue(Service(ApiResult.Success(reply)).loadSummary("lottery-1", request, ProductType.values().first(), true) is ApiResult.Success)
        val summary = (repository as StatementRepository).productSummaries.value!!["lottery-1"]!!
        assertEquals(2, summary.productTransactionList.size)
        assertEquals(15.5, summary.totalStakeAmount, 0.0)
        assertEquals(-5.5, summary.totalWinLoss, 0.0)
        // The currency comes from the reply's summary, not from the rows.
        assertEquals("VND", summary.currency)
    }

    @Test
    fun noReplyIsAFailureAndNothingIsKept() = runBlocking {
        assertTrue(Service(null).loadSummary("lottery-2", request, ProductType.values().first(), false) is ApiResult.Failure)
        // A null reply gives a Failure and stores nothing: productSummaries stays null rather than
        // holding an empty map.
        assertEquals(null, repository.productSummaries.value)
    }
}
