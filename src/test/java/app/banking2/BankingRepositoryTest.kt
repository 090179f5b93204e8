package app.banking2

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.request.banking.AddBankCardRequest
import com.v9.app.data.services.model.request.deposit.DepositSubmitRequest
import com.v9.app.data.services.model.request.withdrawal.WithdrawalSubmitRequest
import com.v9.app.data.services.model.response.banking.AddBankCardResponse
import com.v9.app.data.services.model.response.deposit.DepositSubmitResponse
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
class BankingRepositoryTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * Builds a fresh instance on each access over the koin BankingApi, so the tests keep one in
     * repo to reach both send and bankingService on the same instance.
     */
    private val repository get() = BankingListViewModel(backend.koin.get<BankingApi>())

    /**
     * Only the amount and the token vary; the other fields are the same in every deposit here.
     */
    private fun deposit(token: String, amount: Double) = DepositSubmitRequest(1, null, null, amount, "bb", token)

    @Test
    fun depositAndWithdrawalMoveTheBalance() = runBlocking {
        backend.server.addMember("erin", "secret4", 0.0)
        val token = backend.login("erin", "secret4")
        val repo = repository
        // Starting from 0.0, a 300.0 deposit reports a balance of 300.0 in its response.
        val deposited = repo.send(deposit(token, 300.0)) { repo.bankingService.submitDeposit(it) } as ApiResult.Success
        assertEquals(300.0, (deposited.data as DepositSubmitResponse).balance, 0.0)
        // A withdrawal needs a registered card; its id comes back as bankAccountId and goes into
        // the withdrawal with the same account number.
        val card = repo.send(AddBankCardRequest(7, "12345678", true, true, token)) { repo.bankingService.addBankCard(it) } as ApiResult.Success
        val cardId = (card.data as AddBankCardResponse).bankAccountId
        val withdrawal = WithdrawalSubmitRequest(null, null, 1, cardId, "12345678", 120.0, token, "bb", false)
        val withdrawn = repo.send(withdrawal) { repo.bankingService.submitWithdrawal(it) } as ApiResult.Success
        // 300.0 minus 120.0 gives 180.0, and the server's own record of the balance agrees with
        // the response.
        assertEquals(180.0, (withdrawn.data as WithdrawalSubmitResponse).balance, 0.0)
        assertEquals(180.0, backend.server.balance("erin"), 0.0)
    }

    @Test
    fun withdrawingMoreThanTheBalanceIsRefused() = runBlocking {
        backend.server.addMember("frank", "secret5", 50.0)
        val token = backend.login("frank", "secret5")
        val repo = repository
        val card = repo.send(AddBankCardRequest(7, "87654321", true, true, token)) { repo.bankingService.addBankCard(it) } as ApiResult.Success
        // 80.0 against a balance of 50.0 is more than the member holds.
        val withdrawal = WithdrawalSubmitRequest(null, null, 1, (card.data as AddBankCardResponse).bankAccountId, "87654321", 80.0, token, "bb", false)
        val result = repo.send(withdrawal) { repo.bankingService.submitWithdrawal(it) } as ApiResult.Failure
        assertEquals(ErrorCode.InsufficientBalance, (result.error as ResponseError.GeneralError).errorCode)
        // The refused withdrawal leaves the server balance at 50.0.
        assertEquals(50.0, backend.server.balance("frank"), 0.0)
    }

    @Test
    fun maintenanceStopsADeposit() = runBlocking {
        backend.server.addMember("gina", "secret6", 0.0)
        val token = backend.login("gina", "secret6")
        // Maintenance starts after login, so the token is still valid and only maintenance
        // explains the failure; the balance stays at 0.0.
        backend.server.setMaintenance(true, "emergency")
        val repo = repository
        val result = repo.send(deposit(token, 10.0)) { repo.bankingService.submitDeposit(it) } as ApiResult.Failure
        assertTrue(result.error is ResponseError.Maintenance)
        assertEquals(0.0, backend.server.balance("gina"), 0.0)
    }

    @Test
    fun offlineDepositNeverLeaves() = runBlocking {
        backend.online(false)
        val repo = repository
        // The token "t" was never issued, and the failure is still NoInternetConnection, so the
        // offline state is decided before any session check.
        val result = repo.send(deposit("t", 10.0)) { repo.bankingService.submitDeposit(it) } as ApiResult.Failure
        assertTrue(result.error is ResponseError.NoInternetConnection)
    }
}
