/*
 * Runs a withdrawal round trip against the StandInBackend rule. A member with a balance of 200
 * logs in and adds a bank card. An 80 withdrawal is submitted on that card through
 * BankingListViewModel.send, and the order is cancelled by its transaction number with
 * CancelWithdrawalUseCase. The first cancel succeeds and the balance reads 200 afterwards. A
 * second cancel of the same number fails, so the refund cannot be taken twice.
 */
package app.withdrawal2

import app.banking2.BankingListViewModel
import app.banking2.StandInBackend
import app.banking2.send
import app.member.GetSsoTokenUseCase
import app.popup.PreferencesStore
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.banking.AddBankCardRequest
import com.v9.app.data.services.model.request.withdrawal.WithdrawalSubmitRequest
import com.v9.app.data.services.model.response.banking.AddBankCardResponse
import com.v9.app.data.services.model.response.withdrawal.WithdrawalSubmitResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.BankingApi

@RunWith(RobolectricTestRunner::class)
class CancelWithdrawalUseCaseTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun cancellingGivesTheMoneyBackOnce() = runBlocking {
        backend.server.addMember("hana", "secret8", 200.0)
        val prefs = backend.koin.get<PreferencesStore>()
        // The stored token is what GetSsoTokenUseCase later hands the cancel use case, and it is
        // also sent in the card and withdrawal requests.
        prefs.setSsoToken(backend.login("hana", "secret8"))
        val repo = BankingListViewModel(backend.koin.get<BankingApi>())
        val card = repo.send(AddBankCardRequest(7, "55556666", true, true, prefs.ssoToken)) { repo.bankingService.addBankCard(it) }
        val cardId = ((card as ApiResult.Success).data as AddBankCardResponse).bankAccountId
        // Asks for 80 of the 200 on the new card; the transaction number in the response is the
        // only handle the cancel needs.
        val request = WithdrawalSubmitRequest(null, null, 1, cardId, "55556666", 80.0, prefs.ssoToken, "bb", false)
        val order = repo.send(request) { repo.bankingService.submitWithdrawal(it) } as ApiResult.Success
        val number = (order.data as WithdrawalSubmitResponse).transactionContent.transactionNumber
        val useCase = CancelWithdrawalUseCase(repo, GetSsoTokenUseCase(prefs))
        assertTrue(useCase.cancelWithdrawal(number) is ApiResult.Success<*>)
        assertEquals(200.0, backend.server.balance("hana"), 0.0)
        // Same number again: the order is already cancelled, so the result is a Failure rather
        // than a second refund.
        assertTrue(useCase.cancelWithdrawal(number) is ApiResult.Failure<*>)
    }
}
