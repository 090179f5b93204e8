/*
 * Checks that SlotStatementUseCase picks the StatementApi method from the product type and the
 * settled flag. It also checks that each detail row becomes a SlotTransaction stored under the
 * given key. One StatementViewModel is shared by both loads; its proxy records every method name
 * in calls and answers each call with the same one-row statement.
 */
package app.cashout

import app.banking2.StatementViewModel
import com.google.gson.Gson
import com.v9.app.data.services.model.base.V9Response
import com.v9.app.data.services.model.request.statement.SettleAndUnsettleStatementRequest
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse.SlotTransaction
import com.v9.app.data.services.model.response.statement.SettleAndUnsettleStatementResponse
import com.v9.app.domain.type.Product
import com.v9.app.domain.type.ProductType
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.StatementApi

/** Slot and turbo-game statements: the settled flag picks the product's settled or unsettled call, each row one game. */
@RunWith(RobolectricTestRunner::class)
class SlotStatementUseCaseTest {
    /**
     * Names of the StatementApi methods called, in call order.
     */
    private val calls = mutableListOf<String>()
    /**
     * One row for product 4100 with a game name and a wager count of 4; the summary only sets the
     * currency.
     */
    private val statement = Gson().fromJson(
        """{"summary":{"currencyCode":"VND"},"result":true,"detail":[{"productID":4100,"transactionDate":"2026-12-01",
        "stake":20.0,"winloss":7.5,"status":1,"gameName":"Fire Joker","wagerCount":4}]}""",
        SettleAndUnsettleStatementResponse::class.java)

    private val repository = StatementViewModel(Proxy.newProxyInstance(
        StatementApi::class.java.classLoader, arrayOf(StatementApi::class.java),
    ) { _, method, _ ->
        calls += method.name
        V9Response(statement, "GNR00001", null, "", "")
    } as StatementApi)

    private val useCase = SlotStatementUseCase(repository)
    private val request = SettleAndUnsettleStatementRequest("2026-12-01", "2026-12-01", listOf(4100), null, "token")

    @Test
    fun settledFlagPicksTheCallAndRowsBecomeSlotTransactions() = runBlocking {
        // An unsettled slot load followed by a settled turbo-games load must reach
        // getSlotUnsettledBet and then getTurbogameSettledBet, in that order.
        useCase.loadSummary("slot-open", request, ProductType.SLOT, false)
        useCase.loadSummary("turbo-settled", request, ProductType.TURBO_GAMES, true)
        assertEquals(listOf("getSlotUnsettledBet", "getTurbogameSettledBet"), calls)

        val row = (repository as contracts.StatementRepository).productSummaries.value!!["slot-open"]!!
            .productTransactionList.single() as SlotTransaction
        // Product id 4100 resolves to the provider checked here, wagerCount becomes stakeCount,
        // and gameName becomes the only Game in gameList.
        assertEquals(Product.PlayNGo, row.provider)
        assertEquals(4, row.stakeCount)
        assertEquals(listOf(SlotTransaction.Game("Fire Joker")), row.gameList)
    }
}
