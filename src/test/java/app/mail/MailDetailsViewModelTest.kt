/*
 * Drives the mail details view model through a thread. A mail is sent with the inbox send use
 * case, and the Sent list is loaded to pick that mail. The fetch and reply actions then act on the
 * view model. They read viewModel.mail, so it must be set before the first fetch. They publish
 * through mailLive and sendStatusLive, which the test reads right after each call returns.
 */
package app.mail

import app.banking2.MailViewModel
import app.banking2.StandInBackend
import app.inbox.usecase.SsoTokenMessageUseCaseAlt
import app.inbox.usecase.SsoTokenMessageUseCaseAlt2
import app.mail.list.MailListLoader
import app.member.GetSsoTokenUseCase
import app.popup.PreferencesStore
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.message.GetMessageDetailResponse
import com.v9.app.domain.type.FilterMailMessageType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mail details screen's view model: a thread is opened, answered, and shows the reply. */
@RunWith(RobolectricTestRunner::class)
class MailDetailsViewModelTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun aThreadIsOpenedAndAnswered() = runBlocking<Unit> {
        backend.server.addMember("finn", "secret51", 0.0)
        val prefs = backend.koin.get<PreferencesStore>()
        prefs.setSsoToken(backend.login("finn", "secret51"))
        val mail = backend.koin.get<MailViewModel>()
        val token = GetSsoTokenUseCase(prefs)
        val lists = MailListLoader(mail, token)
        app.inbox.usecase.SendMailUseCase(mail, lists, token).sendMail("Bonus", 1, "Where is my bonus?", null, null)
        val viewModel = MailDetailsViewModel(SsoTokenMessageUseCaseAlt(mail, token), SsoTokenMessageUseCaseAlt2(mail, token))
        // single() fails unless the one sent mail is the only entry in the Sent box.
        viewModel.mail = (lists.loadMailLists(FilterMailMessageType.Sent) as ApiResult.Success).data!!.single()

        FetchMessageDetailsAction(viewModel, false).fetch()
        val opened = (viewModel.mailLive.value as ApiResult.Success<*>).data as GetMessageDetailResponse
        assertEquals(1, opened.messageList.size)
        // The reply is added to the same thread, so the second fetch must return two messages
        // where the first returned one.
        SendMessageReplyAction(viewModel, "Any news?").send()
        assertTrue(viewModel.sendStatusLive.value is ApiResult.Success<*>)
        FetchMessageDetailsAction(viewModel, true).fetch()
        assertEquals(2, ((viewModel.mailLive.value as ApiResult.Success<*>).data as GetMessageDetailResponse).messageList.size)
    }
}
