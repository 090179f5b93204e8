/*
 * Ties AnnouncementViewModel to the backend rule's server. A member logs in and its token goes to
 * PreferencesStore. A CDN config with general and maintenance announcement styles is stored on the
 * server, and one system announcement of type 1 for page 0 is posted over HTTP. The CDN config is
 * fetched into CdnRepository before the view model is built. The announcement LiveData is observed
 * before the toggle, and the main looper is idled afterwards, before its value is read.
 */
package app.cdn2

import android.os.Looper
import app.banking2.MailViewModel
import app.banking2.StandInBackend
import app.cdn3.FetchCdnConfigUseCase
import app.inbox.usecase.GetAnnouncementsUseCase
import app.member.GetSsoTokenUseCase
import app.popup.PreferencesStore
import app.repository.CdnRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.SystemAnnouncement
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * A notification toggle fetches the announcements of its page; the config gives their system announcement (type 1)
 * in the CDN's style for its sub-type (not General: the maintenance style).
 */
@RunWith(RobolectricTestRunner::class)
class AnnouncementViewModelTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun theToggleGivesThePageSystemAnnouncementInTheCdnStyle() = runBlocking<Unit> {
        backend.server.addMember("gus", "secret61", 0.0)
        val prefs = backend.koin.get<PreferencesStore>()
        prefs.setSsoToken(backend.login("gus", "secret61"))
        backend.server.putFile("/CDN/brand_site/app/android/2.1.011/cf.json",
            """{"version":"2.2.0","announcement":{"general":{"backgroundColor":"#FFCC00","iconUrl":"i.png"},"maintenance":{"backgroundColor":"#FF0000","iconUrl":"m.png"}}}""")
        // The announcement is sent through an HTTP POST to the server's announcements endpoint;
        // check fails the test unless the answer is 200.
        val connection = URL(backend.server.url() + "standin/announcements").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"message":"Maintenance on Sunday","type":1,"page":0}""".toByteArray()) }
        check(connection.responseCode == 200)
        val cdn = backend.koin.get<CdnRepository>()
        FetchCdnConfigUseCase(cdn).fetchCdnConfig()
        val viewModel = AnnouncementViewModel(CdnRepositoryHolder(cdn), GetAnnouncementsUseCase(backend.koin.get<MailViewModel>(), GetSsoTokenUseCase(prefs)))
        val config = viewModel.getAnnouncementConfig()
        config.observeForever { }

        // Toggling page 0 fetches that page's announcements.
        assertTrue(viewModel.toggleNotification(0) is ApiResult.Success)
        shadowOf(Looper.getMainLooper()).idle()
        // The message is the posted one, and the red background is the config's maintenance style,
        // not the general one.
        val announcement = config.value as SystemAnnouncement
        assertEquals("Maintenance on Sunday", announcement.message)
        assertEquals("#FF0000", announcement.backgroundColor)
    }
}
