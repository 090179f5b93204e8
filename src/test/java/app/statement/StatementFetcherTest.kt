/*
 * Runs a full promotion flow against the backend rule. A member and a promotion are added to its
 * server, the member logs in, and the token is stored in PreferencesStore. The promotion is
 * claimed, then StatementFetcher asks for today's Promotion statement. The test reads the summary
 * map the StatementViewModel holds and checks the single claimed row's amount, extra and type.
 */
package app.statement

import app.banking2.StandInBackend
import app.banking2.StatementViewModel
import app.member.GetSsoTokenUseCase
import app.popup.PreferencesStore
import app.promotion.ClaimPromotionUseCase
import app.promotion.GetPromotionDetailsUseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.BankingTransactionSummaryResponse
import com.v9.app.domain.type.BankingTransactionType
import contracts.ApiHeaders
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The promotion statement of a date range, summarized into the statement repository under the account key. */
@RunWith(RobolectricTestRunner::class)
class StatementFetcherTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun aClaimedPromotionIsInTodaysPromotionStatement() = runBlocking<Unit> {
        backend.server.addMember("ava", "secret21", 0.0)
        backend.server.addPromotion("P1", "Welcome", 50.0, "VND")
        val prefs = backend.koin.get<PreferencesStore>()
        // The SSO token is stored before the claim and the fetch because both read it through
        // GetSsoTokenUseCase.
        prefs.setSsoToken(backend.login("ava", "secret21"))
        val promotions = backend.koin.get<ApiHeaders>()
        ClaimPromotionUseCase(promotions, GetSsoTokenUseCase(prefs), GetPromotionDetailsUseCase(promotions, prefs)).claimPromotion("P1", "")
        val statements = backend.koin.get<StatementViewModel>()

        // Start and end are both now, so the range covers only today, when the claim was just
        // made.
        val result = StatementFetcher(statements, GetSsoTokenUseCase(prefs))
            .requestStatementByType(Date(), Date(), BankingTransactionType.Promotion, "ava")

        assertTrue(result is ApiResult.Success)
        @Suppress("UNCHECKED_CAST")
        val summary = (statements.bankingSummaries.value as Map<String, BankingTransactionSummaryResponse>)["ava"]!!
        // single throws unless exactly one transaction is listed, so an empty list or a duplicate
        // claim row fails the test.
        val claim = summary.bankingTransactionList.single()
        assertEquals(50.0, claim.amount, 0.0)
        assertEquals("Welcome", claim.extra)
        assertEquals(BankingTransactionType.Promotion, claim.transactionType)
    }
}
