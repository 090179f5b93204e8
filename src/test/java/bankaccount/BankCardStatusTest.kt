package bankaccount

import app.banking2.BankingListViewModel
import app.banking2.StandInBackend
import app.banking2.send
import app.banking4.BankingDetailsViewModel
import app.banking4.BankingHistoryViewModel
import app.banking4.BankingSettingsViewModel
import app.banking4.GenericTokenFetcher
import app.popup.PreferencesStore
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.banking.AddBankCardRequest
import com.v9.app.data.services.model.response.banking.AddBankCardResponse
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.BankingApi

@RunWith(RobolectricTestRunner::class)
class BankCardStatusTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun aCardGoesOffOnlyWhileAnotherStaysActive() = runBlocking {
        backend.server.addMember("gina", "secret7", 0.0)
        val prefs = backend.koin.get<PreferencesStore>()
        prefs.setSsoToken(backend.login("gina", "secret7"))
        val repo = BankingListViewModel(backend.koin.get<BankingApi>())
        val ids = listOf("11112222", "33334444").map { number ->
            val added = repo.send(AddBankCardRequest(7, number, true, true, prefs.ssoToken)) { repo.bankingService.addBankCard(it) }
            ((added as ApiResult.Success).data as AddBankCardResponse).bankAccountId
        }
        val vm = BankingViewModel(GenericTokenFetcher(repo, prefs), BankingSettingsViewModel(repo, prefs),
            BankingDetailsViewModel(repo, prefs), BankingHistoryViewModel(repo, prefs))
        // Local suspend helper: starts collecting stateFlow before the update is requested, then
        // waits for exactly two states.
        suspend fun switchOff(id: Int): List<Any?> {
            // UNDISPATCHED runs the block on this thread up to its first suspension inside
            // collect, so collecting has begun before the update; a default start on runBlocking's
            // single thread would only begin at await.
            val states = async(start = CoroutineStart.UNDISPATCHED) { vm.stateFlow.take(2).toList() }
            vm.updateBankCardStatusFlow(id, false)
            return states.await()
        }
        val first = switchOff(ids[0])
        // Accepted because the second card is still active when the first goes off.
        assertTrue(first[0] is ApiResult.Loading<*> && first[1] is ApiResult.Success<*>)
        // Only the second state is checked; it is the outcome of switching off the last active
        // card.
        assertTrue(switchOff(ids[1])[1] is ApiResult.Failure<*>)
    }
}
