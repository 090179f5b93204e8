/*
 * Drives LiveCasinoSummaryService and BetStatementDetailUseCase against one StatementViewModel
 * whose StatementApi is a Proxy. The settled-bet call returns a one-row statement with one game
 * type, and each bet-detail call is recorded in detailRequests and answered with one bet. Both
 * objects share the repository, so bets loaded by the detail use case land in the summary the
 * service stored under a key, and a later loadSummary reads them back. The steps must run in
 * order, since each assertion depends on what earlier loads left in the repository and in
 * detailRequests.
 */
package app.cashout

import app.banking2.StatementViewModel
import app.lottery.statement.BetStatementDetailUseCase
import app.lottery.statement.LiveCasinoStatementUseCase
import app.lottery.statement.LotteryStatementInteractor
import app.member.GetSsoTokenUseCase
import app.popup.PreferencesStore
import com.google.gson.Gson
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.base.V9Response
import com.v9.app.data.services.model.request.statement.BetDetailRequest
import com.v9.app.data.services.model.request.statement.SettleAndUnsettleStatementRequest
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse.LiveCasinoTransaction
import com.v9.app.data.services.model.response.statement.BetDetailResponse
import com.v9.app.data.services.model.response.statement.SettleAndUnsettleStatementResponse
import com.v9.app.domain.type.Product
import com.v9.app.domain.type.ProductType
import com.v9.app.domain.type.WagerStatementStatusType
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import service.StatementApi

/** Live casino statements: a game type whose bets were loaded once gets them again on the next load of that day. */
@RunWith(RobolectricTestRunner::class)
class LiveCasinoSummaryServiceTest {
    /**
     * Every bet-detail request body, in call order; its size counts the detail calls that went
     * out.
     */
    private val detailRequests = mutableListOf<BetDetailRequest>()
    /**
     * One settled row for product 3300 with a single game type of two wagers; currencyCode is the
     * only summary field set.
     */
    private val statement = Gson().fromJson(
        """{"summary":{"currencyCode":"VND"},"result":true,"detail":[{"productID":3300,"transactionDate":"2026-12-01",
        "stake":30.0,"winloss":-5.0,"status":2,"gameTypeList":[{"gameType":"Baccarat","wagerCount":2}]}]}""",
        SettleAndUnsettleStatementResponse::class.java)
    /**
     * The bet every detail call returns, carrying the same id, text, stake, win/loss and status
     * that the loaded Bet is later expected to hold.
     */
    private val bet = BetDetailResponse.BetDetailListStatement(3300, "B1", 2, null, null, null, null, null, null, "Banker", 30.0, -5.0)

    /**
     * Any method other than the two handled fails the test through error.
     */
    private val repository = StatementViewModel(Proxy.newProxyInstance(
        StatementApi::class.java.classLoader, arrayOf(StatementApi::class.java),
    ) { _, method, args ->
        when (method.name) {
            "getLiveCasinoSettledBet" -> V9Response(statement, "GNR00001", null, "", "")
            "getLiveCasinoBetDetail" -> {
                detailRequests += (args[0] as V9Request<*>).body as BetDetailRequest
                V9Response(BetDetailResponse(listOf(bet), 1, true), "GNR00001", null, "", "")
            }
            else -> error(method.name)
        }
    } as StatementApi)

    /**
     * The interactor and the live-casino use case both get the same repository, so detail results
     * are written where the service keeps its summaries.
     */
    private val detailUseCase = BetStatementDetailUseCase(
        LotteryStatementInteractor(repository), LiveCasinoStatementUseCase(repository),
        GetSsoTokenUseCase(PreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("t", 0))))
    private val service = LiveCasinoSummaryService(repository, detailUseCase)
    private val request = SettleAndUnsettleStatementRequest("2026-12-01", "2026-12-01", listOf(3300), null, "token")

    /**
     * Reads the only transaction and its only game type from the summary stored under key; single
     * throws if there are more or fewer.
     */
    private fun gameType(key: String) =
        ((repository as contracts.StatementRepository).productSummaries.value!![key]!!.productTransactionList.single() as LiveCasinoTransaction).gameTypeList.single()

    @Test
    fun betsOfAGameTypeAreKeptAcrossLoads() = runBlocking {
        service.loadSummary("first", request, ProductType.LIVE_CASINO, true)
        // A first load fetches only the summary: the game type has no bets yet, and no detail call
        // went out.
        assertNull(gameType("first").betList)
        assertEquals(emptyList<BetDetailRequest>(), detailRequests)

        // the member opens the game type: its bets join the cached summary
        val key = gameType("first").queryKey
        // The query key joins product id, game type, day and the settled flag.
        assertEquals("3300-Baccarat-2026-12-01-true", key)
        // Loading the bets by that key stores them in the summary cached under "first".
        detailUseCase(key, Product.EVO, "Baccarat", "2026-12-01", true, null)
        val loaded = LiveCasinoTransaction.Bet("B1", "Banker", 30.0, -5.0, WagerStatementStatusType.parse(2))
        assertEquals(listOf(loaded), gameType("first").betList)

        // the next load of that day has them at once and refreshes them
        service.loadSummary("second", request, ProductType.LIVE_CASINO, true)
        // The second load, under a new key, already holds the bets for the same game type and day.
        assertEquals(listOf(loaded), gameType("second").betList)
        // There are two detail calls in total: the explicit one, and one the second load made to
        // refresh the kept bets; the first load made none.
        assertEquals(2, detailRequests.size)
        // The refresh request repeats the load's day range, product id and game type.
        assertEquals(BetDetailRequest("2026-12-01", "2026-12-01", 3300, "Baccarat", 1, 1, 100, ""), detailRequests.last())
    }
}
