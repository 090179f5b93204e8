package app.banking2

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import com.v9.app.data.services.model.request.message.CreateMailRequest
import com.v9.app.data.services.model.request.message.GetMessageDetailsRequest
import com.v9.app.data.services.model.request.message.MessageReplyRequest
import com.v9.app.data.services.model.response.message.GetInboxListResponse
import com.v9.app.data.services.model.response.message.GetMessageDetailResponse
import com.v9.app.data.services.model.response.message.GetOutboxListResponse
import com.v9.app.data.services.model.response.message.GetUnreadInboxCountResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MailRepositoryTest {
    @get:Rule
    val backend = StandInBackend()

    private val repository get() = backend.koin.get<MailViewModel>()

    @Test
    fun aReplyJoinsItsThread() = runBlocking {
        backend.server.addMember("jack", "secret9", 0.0)
        val token = backend.login("jack", "secret9")
        val repo = repository
        // The compose result is not checked; instead, the outbox read next must show exactly one
        // thread for it.
        repo.send(CreateMailRequest(null, 2, "Deposit", "Where is my deposit?", null, token)) { repo.messageService.composeMessage(it) }
        val outbox = repo.send(MemberTokenRequest(token)) { repo.messageService.getOutboxMessages(it) } as ApiResult.Success
        // The thread and outbox ids of this entry are the ones the server write and the reply
        // below must name.
        val thread = (outbox.data as GetOutboxListResponse).outboxList.single()
        // The server writes into the member's thread as the other side; the null argument is
        // passed as it is.
        backend.server.writeToMember("jack", thread.messageThreadId, null, "It is on its way.")
        val unread = repo.send(MemberTokenRequest(token)) { repo.messageService.getUnreadInboxCount(it) } as ApiResult.Success
        // The message just written by the server is the only unread one, so the count is 1.
        assertEquals(1, (unread.data as GetUnreadInboxCountResponse).umcTotal)
        // The reply names both ids from the outbox entry; ids the server does not know fail, as
        // the next test shows.
        val reply = MessageReplyRequest(2, "Deposit", thread.messageThreadId!!, thread.messageOutboxId!!, "Thanks", null, token)
        repo.send(reply) { repo.messageService.replyMessage(it) } as ApiResult.Success
        val details = repo.send(GetMessageDetailsRequest(thread.messageThreadId!!, null, token)) { repo.messageService.getMessageDetails(it) } as ApiResult.Success
        val messages = (details.data as GetMessageDetailResponse).messageList
        // Thread order: the member's first message, the server's answer, then the member's reply,
        // so isMessageFromMember reads true, false, true.
        assertEquals(listOf(true, false, true), messages.map { it.isMessageFromMember })
        val inbox = repo.send(MemberTokenRequest(token)) { repo.messageService.getInboxMessages(it) } as ApiResult.Success
        // Once answered, the thread also shows in the inbox, as a single entry with the same id.
        assertEquals(thread.messageThreadId, (inbox.data as GetInboxListResponse).inboxList.single().messageThreadId)
    }

    @Test
    fun replyToAnUnknownThreadIsNotFound() = runBlocking {
        backend.server.addMember("kate", "secret10", 0.0)
        val token = backend.login("kate", "secret10")
        val repo = repository
        // Thread T0 and outbox O0 were never created for this member.
        val reply = MessageReplyRequest(1, "Hi", "T0", "O0", "Hello?", null, token)
        val result = repo.send(reply) { repo.messageService.replyMessage(it) } as ApiResult.Failure
        assertEquals(ErrorCode.DataReferenceNotFound, (result.error as ResponseError.GeneralError).errorCode)
    }

    @Test
    fun maintenanceKeepsTheMailUnsent() = runBlocking {
        backend.server.addMember("liam", "secret11", 0.0)
        val token = backend.login("liam", "secret11")
        backend.server.setMaintenance(true, "Scheduled")
        val repo = repository
        // Maintenance is set after login, so even with a valid token the compose fails with
        // Maintenance.
        val result = repo.send(CreateMailRequest(null, 1, "Hi", "Hello", null, token)) { repo.messageService.composeMessage(it) } as ApiResult.Failure
        assertTrue(result.error is ResponseError.Maintenance)
    }

    @Test
    fun offlineMailIsNoInternetConnection() = runBlocking {
        backend.online(false)
        val repo = repository
        val result = repo.send(MemberTokenRequest("t")) { repo.messageService.getInboxMessages(it) } as ApiResult.Failure
        assertTrue(result.error is ResponseError.NoInternetConnection)
    }
}
