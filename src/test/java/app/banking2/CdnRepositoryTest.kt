package app.banking2

import app.repository.CdnRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.domain.entity.CDNConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's configuration on the CDN host (static.example): plain JSON files, no backend envelope. */
@RunWith(RobolectricTestRunner::class)
class CdnRepositoryTest {
    @get:Rule
    val backend = StandInBackend()

    private val repository get() = backend.koin.get<CdnRepository>() as CdnConfigViewModel

    @Test
    fun theConfigOfTheAppVersionIsRead() = runBlocking {
        // The path contains the version 2.1.0 that getCdnConfig is called with below; the JSON key
        // forceUpgade is what fills isForceUpdate.
        backend.server.putFile("/CDN/brand_site/app/android/2.1.0/cf.json", """{"version":"2.2.0","forceUpgade":true}""")
        val repo = repository
        val result = repo.runSafely { repo.cdnService.getCdnConfig("2.1.0", "1") } as ApiResult.Success
        val config = result.data as CDNConfig
        assertEquals("2.2.0", config.version)
        assertTrue(config.isForceUpdate)
    }

    @Test
    fun aMissingConfigIsACaughtError() = runBlocking {
        val repo = repository
        // No file was put for version 9.9.9, so the HTTP 404 is returned as a CatchError whose
        // message contains the status code, not thrown.
        val result = repo.runSafely { repo.cdnService.getCdnConfig("9.9.9", "1") } as ApiResult.Failure
        assertTrue((result.error as ResponseError.CatchError).message!!.contains("404"))
    }

    @Test
    fun offlineConfigIsNoInternetConnection() = runBlocking {
        backend.online(false)
        val repo = repository
        val result = repo.runSafely { repo.cdnService.getCdnConfig("2.1.0", "1") } as ApiResult.Failure
        assertTrue(result.error is ResponseError.NoInternetConnection)
    }
}
