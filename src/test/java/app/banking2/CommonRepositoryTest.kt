package app.banking2

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.data.services.model.base.ResponseCode
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start-up checks (SplashViewModel over CommonApi): the maintenance status and the session's health. */
@RunWith(RobolectricTestRunner::class)
class CommonRepositoryTest {
    @get:Rule
    val backend = StandInBackend()

    private val repository get() = backend.koin.get<SplashViewModel>()

    /**
     * The arguments 3 and "+07:00" are the same in every test, so only the server state changes
     * the outcome.
     */
    private suspend fun fetchMaintenance(repo: SplashViewModel) =
        repo.executeWithCodes({ repo.splashService.fetchMaintenance(3, "+07:00") }, arrayOf(ResponseCode.SUCCESS))

    @Test
    fun noMaintenanceIsASuccess() = runBlocking {
        val result = fetchMaintenance(repository) as ApiResult.Success
        // The body is not typed, so the test reads the maintenance key from a Map.
        assertEquals(false, (result.data as Map<*, *>)["maintenance"])
    }

    @Test
    fun aHealthCheckWithoutSessionIsAnInvalidSession() = runBlocking {
        val repo = repository
        // An empty token makes the health check an InvalidSession with SsoTokenInvalid, the same
        // error AuthRepositoryTest gets for an empty token on the balance call.
        val result = repo.send(MemberTokenRequest("")) { repo.splashService.healthCheck(it) } as ApiResult.Failure
        assertEquals(ErrorCode.SsoTokenInvalid, (result.error as ResponseError.InvalidSession).error)
    }

    @Test
    fun maintenanceIsReadFromTheChannel() = runBlocking {
        backend.server.setMaintenance(true, "emergency")
        val result = fetchMaintenance(repository) as ApiResult.Failure
        // The type string set on the server travels back inside the Maintenance error's data.
        assertEquals("emergency", (result.error as ResponseError.Maintenance).data.type)
    }

    @Test
    fun offlineStartIsNoInternetConnection() = runBlocking {
        backend.online(false)
        val result = fetchMaintenance(repository) as ApiResult.Failure
        assertTrue(result.error is ResponseError.NoInternetConnection)
    }
}
