package app.banking2

import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.RawUrlApi

/** The APK download (RawUrlApi on files.example) follows the app's server setting too. */
@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun theFileIsFetchedFromItsUrl() = runBlocking {
        backend.server.putFile("/apk/v9-2.2.0.apk", "APK-BYTES")
        // putFile took only the path, and the full URL on the files host is expected to return the
        // same bytes; the cast fails if fetchUrl returns anything other than a ResponseBody.
        val body = backend.koin.get<RawUrlApi>().fetchUrl("https://files.example/apk/v9-2.2.0.apk") as ResponseBody
        assertEquals("APK-BYTES", body.string())
    }
}
