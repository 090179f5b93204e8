package app.inbox.usecase

import app.banking2.MailViewModel
import app.banking2.StandInBackend
import app.member.GetSsoTokenUseCase
import app.popup.PreferencesStore
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.type.PageType
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.MessageApi

/** An announcement the member marked as read comes back read. */
@RunWith(RobolectricTestRunner::class)
class UpdateReadStatusUseCaseTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun aMarkedAnnouncementIsRead() = runBlocking<Unit> {
        backend.server.addMember("ida", "secret41", 0.0)
        val prefs = backend.koin.get<PreferencesStore>()
        prefs.setSsoToken(backend.login("ida", "secret41"))
        val connection = URL(backend.server.url() + "standin/announcements").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"message":"New slots","type":1,"page":0}""".toByteArray()) }
        check(connection.responseCode == 200)
        val repository = MailViewModel(backend.koin.get<MessageApi>())
        val token = GetSsoTokenUseCase(prefs)
        val announcements = GetAnnouncementsUseCase(repository, token)
        val before = (announcements.fetchAnnouncements(PageType.None.type) as ApiResult.Success).data!!.single()
        assertFalse(before.isRead)

        // The cast fails the test at this point unless the update call itself came back as
        // Success.
        UpdateReadStatusUseCase(repository, token).updateReadStatus(listOf(before.announcementId), emptyList()) as ApiResult.Success
        assertEquals(true, (announcements.fetchAnnouncements(PageType.None.type) as ApiResult.Success).data!!.single().isRead)
    }
}
