/*
 * Checks that LotteryStatementInteractor attaches fetched lottery bet details to the matching
 * game-type line of the summary cached in StatementViewModel. The statement service is a dynamic
 * proxy that returns one canned bet with a chosen response code. The summary is put into the view
 * model under the lottery key first. The line returned by summaries is the object the interactor
 * must fill, so its details field shows the outcome.
 */
package app.lottery.statement

import app.banking2.StatementViewModel
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Response
import com.v9.app.data.services.model.request.statement.BetDetailRequest
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse.LotteryTransaction
import com.v9.app.data.services.model.response.statement.BetDetailResponse
import com.v9.app.domain.type.Product
import com.v9.app.domain.type.WagerStatementStatusType
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.StatementApi

/** Lottery bet details fetched for a draw line are attached to the cached summary holding that line. */
@RunWith(RobolectricTestRunner::class)
class LotteryStatementInteractorTest {
    /**
     * The canned bet behind the expected Detail: B1 and D7 carry over, 95.5 becomes the string
     * "95.5", "Big" and "2D" are joined as "Big 2D", and 10.0 and 940.0 stay as numbers.
     */
    private val bet = BetDetailResponse.BetDetailListStatement(
        1, "B1", 2, "D7", "Big", "2D", null, 95.5, null, null, 10.0, 940.0,
    )

    /** The statement service as the backend answers lotterybetdetail; every other call fails. */
    private fun service(code: String) = Proxy.newProxyInstance(
        StatementApi::class.java.classLoader, arrayOf(StatementApi::class.java),
    ) { _, method, _ ->
        check(method.name == "getLotteryBetDetail") { method.name }
        // Only the response code differs between tests, and it decides whether the interactor
        // reports Success or Failure.
        V9Response(BetDetailResponse(listOf(bet), 1, true), code, null, "", "")
    } as StatementApi

    private fun summaries(repository: StatementViewModel): LotteryTransaction.GameType {
        val line = LotteryTransaction.GameType("Q1", "2D", 1, null)
        val lottery = LotteryTransaction(Product.EVO, "2026-12-01", 10.0, 940.0, 0.0, null, listOf(line))
        // The line with id Q1 sits inside this cached summary, and fetchLotteryDetails is given Q1
        // to find it.
        repository.putProductSummary("lottery", ProductTransactionSummaryResponse("VND", 10.0, 940.0, true, null, listOf(lottery)))
        return line
    }

    /**
     * The same request serves both tests; the proxy ignores its fields.
     */
    private val request = BetDetailRequest("2026-12-01", "2026-12-02", 1, "2D", 1, 1, 20, "token")

    @Test
    fun theDetailsJoinTheLineOfTheCachedSummary() = runBlocking {
        val repository = StatementViewModel(service("GNR00001"))
        val line = summaries(repository)
        assertEquals(ApiResult.Success(Unit), LotteryStatementInteractor(repository).fetchLotteryDetails("Q1", request, null))
        val detail = line.details!!.single()
        assertEquals(LotteryTransaction.Detail("B1", "D7", "", "95.5", "Big 2D", 10.0, 940.0, WagerStatementStatusType.Win), detail)
    }

    @Test
    fun aRefusedCallLeavesTheLineWithoutDetails() = runBlocking {
        val repository = StatementViewModel(service("SSO00001"))
        val line = summaries(repository)
        val result = LotteryStatementInteractor(repository).fetchLotteryDetails("Q1", request, null)
        assertTrue(result is ApiResult.Failure)
        assertEquals(null, line.details)
    }
}
