/*
 * Exercises the Koin StatementRepository, cast to StatementViewModel, through send with its
 * statementService calls. Deposits go through a separate BankingListViewModel over BankingApi, so
 * the summary and the deposit statement have data to report. Session expiry, maintenance and a
 * stopped server are each checked as the ResponseError they map to.
 */
package app.banking2

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.request.deposit.DepositSubmitRequest
import com.v9.app.data.services.model.request.statement.BankingStatementRequest
import com.v9.app.data.services.model.request.statement.StatementRequest
import com.v9.app.data.services.model.response.statement.BankingStatementResponse
import com.v9.app.data.services.model.response.statement.GetAccountJalroToResponse
import contracts.StatementRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.BankingApi

@RunWith(RobolectricTestRunner::class)
class StatementRepositoryTest {
    @get:Rule
    val backend = StandInBackend()

    private val repository get() = backend.koin.get<StatementRepository>() as StatementViewModel

    @Test
    fun depositsShowInTheSummaryAndTheDepositStatement() = runBlocking {
        backend.server.addMember("hank", "secret7", 0.0)
        val token = backend.login("hank", "secret7")
        val banking = BankingListViewModel(backend.koin.get<BankingApi>())
        // Two deposits of 40.0 and 60.0; their results are not checked here, the summary confirms
        // them as successCount 2 and successAmount 40 + 60 = 100.
        for (amount in listOf(40.0, 60.0)) {
            banking.send(DepositSubmitRequest(1, null, null, amount, "bb", token)) { banking.bankingService.submitDeposit(it) }
        }
        val repo = repository
        val summary = repo.send(StatementRequest("2000-01-01", "2100-01-01", token)) { repo.statementService.getAccountJalroTo(it) } as ApiResult.Success
        val deposit = (summary.data as GetAccountJalroToResponse).deposit
        assertEquals(2, deposit.successCount)
        assertEquals(100.0, deposit.successAmount, 0.0)
        // These paging values give a page of one row while totalTransaction still counts both
        // deposits, so 2 in total against 1 listed shows that paging trims only the list.
        val page = BankingStatementRequest("2000-01-01", "2100-01-01", -1, 0, 1, 1, token)
        val statement = repo.send(page) { repo.statementService.getDepositStatement(it) } as ApiResult.Success
        val list = statement.data as BankingStatementResponse
        assertEquals(2, list.totalTransaction)
        assertEquals(1, list.transactionList.size)
    }

    @Test
    fun anExpiredSessionIsAnInvalidSession() = runBlocking {
        backend.server.addMember("iris", "secret8", 0.0)
        val token = backend.login("iris", "secret8")
        // The token worked at login; expiring it on the server turns the next call into an
        // InvalidSession carrying SsoTokenExpired.
        backend.server.expire(token)
        val repo = repository
        val result = repo.send(StatementRequest("2000-01-01", "2100-01-01", token)) { repo.statementService.getAccountJalroTo(it) } as ApiResult.Failure
        assertEquals(ErrorCode.SsoTokenExpired, (result.error as ResponseError.InvalidSession).error)
    }

    @Test
    fun maintenanceComesBeforeTheStatement() = runBlocking {
        backend.server.setMaintenance(true, "Scheduled")
        val repo = repository
        // The token "t" was never issued, yet Maintenance is still the answer, so maintenance is
        // checked before the session.
        val result = repo.send(StatementRequest("2000-01-01", "2100-01-01", "t")) { repo.statementService.getAccountJalroTo(it) } as ApiResult.Failure
        assertTrue(result.error is ResponseError.Maintenance)
    }

    @Test
    fun aStoppedServerIsACaughtError() = runBlocking {
        // With the server stopped the request cannot connect, and the failure comes back as a
        // Failure with CatchError rather than as a thrown exception.
        backend.server.stop()
        val repo = repository
        val result = repo.send(StatementRequest("2000-01-01", "2100-01-01", "t")) { repo.statementService.getAccountJalroTo(it) } as ApiResult.Failure
        assertTrue(result.error is ResponseError.CatchError)
    }
}
