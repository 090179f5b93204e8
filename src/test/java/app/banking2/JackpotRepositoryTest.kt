package app.banking2

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.domain.entity.Jackpot
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The jackpot host (jackpot.example, JackpotApi): a plain JSON list. */
@RunWith(RobolectricTestRunner::class)
class JackpotRepositoryTest {
    @get:Rule
    val backend = StandInBackend()

    private val repository get() = backend.koin.get<JackpotViewModel>()

    @Test
    fun theJackpotListIsRead() = runBlocking {
        // The capitalised JSON keys fill jackpotId and jackpotAmount, and the fractional amount
        // must survive parsing exactly, since it is compared with zero tolerance.
        backend.server.setJackpots("""[{"JackpotGroup":"slots","JackpotId":"J1","CurrencyCode":"VND","JackpotAmount":1250000.5}]""")
        val repo = repository
        val result = repo.runSafely { repo.jackpotService.getJackpots() } as ApiResult.Success
        // single fails the test unless the list holds exactly one item.
        val jackpot = (result.data as List<*>).single() as Jackpot
        assertEquals("J1", jackpot.jackpotId)
        assertEquals(1250000.5, jackpot.jackpotAmount, 0.0)
    }

    @Test
    fun offlineJackpotsAreNoInternetConnection() = runBlocking {
        backend.online(false)
        val repo = repository
        val result = repo.runSafely { repo.jackpotService.getJackpots() } as ApiResult.Failure
        assertTrue(result.error is ResponseError.NoInternetConnection)
    }
}
