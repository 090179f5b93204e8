/*
 * Tests WithdrawalInfoUseCase and MemberTokenUseCase against the StandInBackend rule. Each test
 * builds one BankingListViewModel and one GetSsoTokenUseCase lazily and shares them. member() must
 * run first in each test: it creates the member and sets token, which the lazy sso block writes
 * into the preferences on first use.
 */
package app.withdrawal2

import app.banking2.BankingListViewModel
import app.banking2.StandInBackend
import app.banking2.send
import app.member.GetSsoTokenUseCase
import app.popup.DateTimeUtils
import app.popup.PreferencesStore
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.banking.AddBankCardRequest
import com.v9.app.data.services.model.request.withdrawal.WithdrawalSubmitRequest
import com.v9.app.data.services.model.response.banking.AddBankCardResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.BankingApi

/** The withdrawal screen's use cases: its payment methods and the member's pending withdrawal. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalUseCasesTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * Set by member(); reading it before then throws, as it is lateinit.
     */
    private lateinit var token: String
    private val banking by lazy { BankingListViewModel(backend.koin.get<BankingApi>()) }
    /**
     * Lazy so the token is written only when a use case is first built, after member() has set it;
     * commit writes the preference synchronously before GetSsoTokenUseCase is made.
     */
    private val sso by lazy {
        val prefs = backend.koin.get<PreferencesStore>()
        prefs.preferences.edit().putString(prefs.ssoTokenKey, token).commit()
        GetSsoTokenUseCase(prefs)
    }

    private fun member() {
        backend.server.addMember("judy", "secret9", 500.0)
        token = backend.login("judy", "secret9")
    }

    @Test
    fun theMethodsAreMarkedAsWithdrawalMethods() = runBlocking {
        member()
        val methods = (WithdrawalInfoUseCase(banking, sso, DateTimeUtils()).loadWithdrawalInfo() as ApiResult.Success).data!!
        assertTrue(methods.isNotEmpty())
        // Every returned method must be flagged as a withdrawal method and carry neither tnc nor
        // tag.
        assertTrue(methods.all { it.isWithdrawal && it.tnc == null && it.tag == null })
    }

    @Test
    fun aSubmittedWithdrawalIsPendingUntilCancelled() = runBlocking {
        member()
        val pending = MemberTokenUseCase(banking, sso)
        // Before any withdrawal, requestMemberToken succeeds but with null data: there is no
        // pending order.
        assertNull((pending.requestMemberToken() as ApiResult.Success).data)
        val card = banking.send(AddBankCardRequest(7, "55667788", true, true, token)) { banking.bankingService.addBankCard(it) } as ApiResult.Success
        val cardId = (card.data as AddBankCardResponse).bankAccountId
        // The submit result is not checked here; the next requestMemberToken call shows whether
        // the order was recorded.
        banking.send(WithdrawalSubmitRequest(null, null, 1, cardId, "55667788", 120.0, token, "bb", false)) { banking.bankingService.submitWithdrawal(it) }
        val order = (pending.requestMemberToken() as ApiResult.Success).data!!
        // The amount comes back as text, so only that it contains 120 is checked, not its format.
        assertTrue(order.amount.contains("120"))
        assertTrue(order.isAbleToCancel)
    }
}
