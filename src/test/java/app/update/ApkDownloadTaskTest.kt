/*
 * Runs ApkDownloadTask twice against the StandInBackend rule's server, using a
 * VersionUpdateViewModel built on a real DownloadWorker. The first run must leave a FinishedState
 * whose file holds exactly the served text. The second run, with the same config, must leave that
 * very state object in place. The rule provides both the server and the Koin graph the worker
 * takes its dependency from.
 */
package app.update

import android.os.Looper
import app.banking2.StandInBackend
import app.language.LocaleDetector
import app.popup.LocaleHolder
import com.google.gson.Gson
import com.v9.app.domain.entity.CDNConfig
import download.DownloadWorker
import download.FinishedState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The update screen's download: the new APK from the CDN config ends in the view model's state; a finished one is not fetched again. */
@RunWith(RobolectricTestRunner::class)
class ApkDownloadTaskTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun downloadsTheApkOnce() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val content = "apk".repeat(5000)
        // The body is "apk" repeated 5000 times, so 15000 characters. The config below takes
        // apkFileSize from content.length, so the declared size matches what the server returns.
        backend.server.putFile("/apk/v9-3.0.0.apk", content)
        val viewModel = VersionUpdateViewModel(DownloadWorker(app, backend.koin.get()), LocaleDetector(LocaleHolder(app)))
        // Gson fills only downloadUrl and apkFileSize in CDNConfig. The size is spliced into the
        // JSON from the content length.
        val config = Gson().fromJson(
            """{"downloadUrl":"https://files.example/apk/v9-3.0.0.apk","apkFileSize":${content.length}}""",
            CDNConfig::class.java)

        // invoke takes this runBlocking scope. Idling the main looper afterwards lets work posted
        // to the main thread run before state is read.
        ApkDownloadTask(viewModel, config).invoke(this)
        shadowOf(Looper.getMainLooper()).idle()
        val finished = viewModel.state.value as FinishedState
        assertEquals(content, finished.file.readText())

        ApkDownloadTask(viewModel, config).invoke(this)
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame, not assertEquals: the second run must not publish any new state object, even
        // an equal one.
        assertSame(finished, viewModel.state.value)
    }
}
