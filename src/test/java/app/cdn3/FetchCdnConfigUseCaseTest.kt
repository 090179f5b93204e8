/*
 * Calls FetchCdnConfigUseCase twice on one CdnRepository. With no config file on the server the
 * fetch is a Failure; after one is stored the fetch succeeds and the repository returns the stored
 * version.
 */
package app.cdn3

import app.banking2.StandInBackend
import app.repository.CdnRepository
import com.v9.app.data.services.model.base.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's CDN config is fetched for its version and kept; without one stored the fetch fails. */
@RunWith(RobolectricTestRunner::class)
class FetchCdnConfigUseCaseTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun theFetchedConfigIsKeptAndAMissingOneFails() = runBlocking<Unit> {
        val repository = backend.koin.get<CdnRepository>()
        assertTrue(FetchCdnConfigUseCase(repository).fetchCdnConfig() is ApiResult.Failure)

        // The file sits under the app version's path; only its version field is checked
        // afterwards.
        backend.server.putFile("/CDN/brand_site/app/android/2.1.011/cf.json", """{"version":"2.2.0","forceUpgade":true}""")
        assertTrue(FetchCdnConfigUseCase(repository).fetchCdnConfig() is ApiResult.Success)
        assertEquals("2.2.0", repository.getCdnConfig()!!.version)
    }
}
