package app.banking2

import app.repository.EuroRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.response.euro.fixture.GetFixtureEventListResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tournament data of the events host (events.example, LiveDataApi): plain JSON, no backend envelope. */
@RunWith(RobolectricTestRunner::class)
class EuroRepositoryTest {
    @get:Rule
    val backend = StandInBackend()

    private val repository get() = backend.koin.get<EuroRepository>() as EuroViewModel

    @Test
    fun theFixturesOfTheAskedTypeAreRead() = runBlocking {
        // The two files differ only in param.typeId and currentStage, so reading Final shows that
        // the "3" passed to getFixtures reached the query.
        backend.server.putFile("/LiveData/fixtures?param.typeId=2", """{"cID":24,"currentStage":"Group","data":[]}""")
        backend.server.putFile("/LiveData/fixtures?param.typeId=3", """{"cID":24,"currentStage":"Final","data":[]}""")
        val repo = repository
        val result = repo.runSafely { repo.euroService.getFixtures("3", "+07:00", "en") } as ApiResult.Success
        assertEquals("Final", (result.data as GetFixtureEventListResponse).currentStage)
    }

    @Test
    fun anUnknownMatchIsACaughtError() = runBlocking {
        val repo = repository
        // No file exists for match 1, so the 404 is caught and returned as a Failure rather than
        // thrown.
        val result = repo.runSafely { repo.euroService.getMatchDetails(1, "stats", "+07:00", "en") } as ApiResult.Failure
        assertTrue((result.error as ResponseError.CatchError).message!!.contains("404"))
    }

    @Test
    fun offlineFixturesAreNoInternetConnection() = runBlocking {
        backend.online(false)
        val repo = repository
        val result = repo.runSafely { repo.euroService.getFixtures("3", "+07:00", "en") } as ApiResult.Failure
        assertTrue(result.error is ResponseError.NoInternetConnection)
    }
}
