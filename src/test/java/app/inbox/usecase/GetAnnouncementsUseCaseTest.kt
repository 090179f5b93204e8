/*
 * Publishes two announcements on the backend rule's server, one for PageType.None and one for
 * Casino. It logs in a member "kate" and stores her token, then fetches the None page through
 * GetAnnouncementsUseCase. Only "Maintenance on Sunday" must come back, so the Casino announcement
 * is filtered out. The MailViewModel passed in as the repository keeps that same list in its
 * outboxData map under the None page type.
 */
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.MessageApi

/** Announcements: a page's list (here the general one) is fetched and kept per page in the message repository. */
@RunWith(RobolectricTestRunner::class)
class GetAnnouncementsUseCaseTest {
    @get:Rule
    val backend = StandInBackend()

    /** What the back office does: publish an announcement for a page. */
    private fun announce(message: String, page: Int) {
        val connection = URL(backend.server.url() + "standin/announcements").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // Both announcements share type 1; only the page differs between them.
        connection.outputStream.use { it.write("""{"message":"$message","type":1,"page":$page}""".toByteArray()) }
        check(connection.responseCode == 200)
    }

    @Test
    fun thePageAnnouncementsAreFetchedAndKeptByPage() = runBlocking {
        backend.server.addMember("kate", "secret10", 0.0)
        val prefs = backend.koin.get<PreferencesStore>()
        // The token is written under ssoTokenKey with commit, so it is saved before
        // GetSsoTokenUseCase reads it.
        prefs.preferences.edit().putString(prefs.ssoTokenKey, backend.login("kate", "secret10")).commit()
        announce("Maintenance on Sunday", PageType.None.type)
        announce("New slots", PageType.Casino.type)
        val repository = MailViewModel(backend.koin.get<MessageApi>())
        val useCase = GetAnnouncementsUseCase(repository, GetSsoTokenUseCase(prefs))

        val all = (useCase.fetchAnnouncements(PageType.None.type) as ApiResult.Success).data!!
        assertEquals(listOf("Maintenance on Sunday"), all.map { it.message })
        // The stored entry must equal the returned list, keyed by the page type that was fetched.
        val stored = repository.outboxData.value as Map<*, *>
        assertEquals(all, stored[PageType.None.type])
    }
}
