/*
 * Checks AccountStatementUseCase against the backend rule's server. useCase writes the given token
 * straight into the preferences under ssoTokenKey and builds the use case over the
 * StatementViewModel from Koin. One test deposits 300 for a logged-in member and reads back the
 * summary stored under today's range key. The other passes an unknown token and expects a Failure
 * with no summary map at all.
 */
package app.statement2

import app.banking2.BankingListViewModel
import app.banking2.StandInBackend
import app.banking2.StatementViewModel
import app.banking2.send
import app.member.GetSsoTokenUseCase
import app.popup.PreferencesStore
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.deposit.DepositSubmitRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.BankingApi

/** The account summary of a date range, kept per range in the statement repository. */
@RunWith(RobolectricTestRunner::class)
class AccountStatementUseCaseTest {
    @get:Rule
    val backend = StandInBackend()

    private fun useCase(token: String): AccountStatementUseCase {
        val prefs = backend.koin.get<PreferencesStore>()
        // commit writes synchronously, unlike apply, so the token is in place before the use case
        // reads it.
        prefs.preferences.edit().putString(prefs.ssoTokenKey, token).commit()
        return AccountStatementUseCase(backend.koin.get<StatementViewModel>(), GetSsoTokenUseCase(prefs))
    }

    @Test
    fun todaysDepositIsInTheSummaryOfToday() = runBlocking {
        backend.server.addMember("ivan", "secret8", 0.0)
        val token = backend.login("ivan", "secret8")
        val banking = BankingListViewModel(backend.koin.get<BankingApi>())
        // The deposit carries the same token as the later statement request, so it lands on the
        // account whose summary is read.
        banking.send(DepositSubmitRequest(1, null, null, 300.0, "bb", token)) { banking.bankingService.submitDeposit(it) }
        val today = Date()
        assertTrue(useCase(token).requestStatement(today, today) is ApiResult.Success)
        // The key is the start date and the end date, each formatted yyyy-MM-dd, joined by a
        // hyphen; for a one-day range the same date appears twice, as yyyy-MM-dd-yyyy-MM-dd.
        val key = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(today).let { "$it-$it" }
        val summary = backend.koin.get<StatementViewModel>().mutableAccountSummary.value!![key]!!
        assertEquals(300.0, summary.deposit.successAmount, 0.0)
        assertEquals(1, summary.deposit.successCount)
    }

    @Test
    fun aRefusedSessionKeepsNoSummary() = runBlocking {
        val result = useCase("no-such-token").requestStatement(Date(), Date())
        assertTrue(result is ApiResult.Failure)
        // On a refused session the whole map stays null, not merely empty.
        assertEquals(null, backend.koin.get<StatementViewModel>().mutableAccountSummary.value)
    }
}
