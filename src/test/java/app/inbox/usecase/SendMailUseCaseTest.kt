package app.inbox.usecase

import android.os.Looper
import app.banking2.MailViewModel
import app.banking2.StandInBackend
import app.mail.list.MailListLoader
import app.member.GetSsoTokenUseCase
import app.popup.PreferencesStore
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.message.InboxOutboxDraft
import com.v9.app.domain.type.FilterMailMessageType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A member writes to customer service and sees the answer as unread mail, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SendMailUseCaseTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun aSentMailIsListedAndAnAnswerIsUnread() = runBlocking<Unit> {
        backend.server.addMember("eve", "secret31", 0.0)
        val prefs = backend.koin.get<PreferencesStore>()
        prefs.setSsoToken(backend.login("eve", "secret31"))
        val mail = backend.koin.get<MailViewModel>()
        val token = GetSsoTokenUseCase(prefs)
        val lists = MailListLoader(mail, token)
        val hasUnread = HasUnreadMessagesUseCase(GetAnnouncementsUseCase(mail, token), lists)

        val sent = SendMailUseCase(mail, lists, token).sendMail("Deposit", 2, "Where is my deposit?", null, null)
        assertTrue((sent as ApiResult.Success).data!!.result)
        // Idling the main looper delivers the value posted to messagesByType before the test reads
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        val boxes = mail.messagesByType.value as Map<FilterMailMessageType, List<InboxOutboxDraft>>
        assertEquals("Deposit", boxes[FilterMailMessageType.Sent]!!.single().messageSubject)
        assertEquals(false, (hasUnread() as ApiResult.Success).data)

        // The answer is written into the thread of the mail just sent, so it reaches the member's
        // box as unread.
        backend.server.writeToMember("eve", boxes[FilterMailMessageType.Sent]!!.single().messageThreadId, null, "It is on its way.")
        assertEquals(true, (hasUnread() as ApiResult.Success).data)
    }
}
