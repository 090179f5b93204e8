package app.mail

import android.os.Looper
import app.banking2.MailViewModel
import app.banking2.StandInBackend
import app.cdn2.AnnouncementViewModel
import app.cdn2.CdnRepositoryHolder
import app.inbox.usecase.GetAnnouncementsUseCase
import app.inbox.usecase.UpdateReadStatusUseCase
import app.member.GetSsoTokenUseCase
import app.popup.PreferencesStore
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.Notification
import com.v9.app.domain.type.PageType
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.repository.CdnRepository

/** The notification screen's refresh: the general announcements are fetched, kept by page, and the screen told it is done. */
@RunWith(RobolectricTestRunner::class)
class NotificationViewModelTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun refreshLoadsTheGeneralAnnouncements() {
        backend.server.addMember("lena", "secret11", 0.0)
        val prefs = backend.koin.get<PreferencesStore>()
        // Writes the session token straight into the preferences under the store's own key, which
        // is where GetSsoTokenUseCase looks for it.
        prefs.preferences.edit().putString(prefs.ssoTokenKey, backend.login("lena", "secret11")).commit()
        val connection = URL(backend.server.url() + "standin/announcements").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"message":"Maintenance on Sunday","type":1,"page":${PageType.None.type}}""".toByteArray()) }
        check(connection.responseCode == 200)
        val repository = backend.koin.get<MailViewModel>()
        val token = GetSsoTokenUseCase(prefs)
        val viewModel = NotificationViewModel(
            GetAnnouncementsUseCase(repository, token), UpdateReadStatusUseCase(repository, token),
            AnnouncementViewModel(CdnRepositoryHolder(backend.koin.get<CdnRepository>()), GetAnnouncementsUseCase(repository, token)))
        // An empty forever observer gives notifications an active observer before refresh, so it
        // holds a value to read at the end.
        viewModel.notifications.observeForever { }

        viewModel.refresh()
        // Waits at most 10 000 ms, idling the main looper every 20 ms so posted results are
        // delivered; if time runs out, the assert below fails instead of the test hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.refreshSignal.value !is ApiResult.Success<*> && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(viewModel.refreshSignal.value is ApiResult.Success<*>)
        val byPage = viewModel.notifications.value as Map<*, *>
        // The map is keyed by page type value, and the one posted announcement must be the only
        // entry under PageType.None.
        assertEquals(listOf("Maintenance on Sunday"), (byPage[PageType.None.type] as List<*>).map { (it as Notification).message })
    }
}
