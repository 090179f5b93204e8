/*
 * Sends the typed reply with the view model's pending attachments and publishes the outcome to
 * sendStatusLive. send marks the status as loading and turns each ReceiptToUpload into an
 * AttachmentMessage of file name and base64 content. It then builds a MessageReplyRequest for the
 * current thread and outbox with the SSO token. The executor's result replaces the loading value,
 * and MailDetailsAction type 7 handles it.
 */
package app.mail

import app.common.base.RequestExecutor
import com.v9.app.data.services.model.request.message.MessageReplyRequest
import com.v9.app.domain.entity.message.AttachmentMessage
import app.common.livedata.setLoading
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.domain.entity.ReceiptToUpload

class SendMessageReplyAction(
    private val viewModel: MailDetailsViewModel,
    private val message: String
) {
    suspend fun send() {
        viewModel.sendStatusLive.setLoading()
        val sendResult = viewModel.sendStatusLive
        @Suppress("UNCHECKED_CAST")
        val attachments = (viewModel.getAttachments() as List<ReceiptToUpload>).map { AttachmentMessage(it.fileName, it.base64Content) }
        val messageOutboxId = viewModel.mail.messageOutboxId
        val messageThreadId = viewModel.mail.messageThreadId
        val useCase = viewModel.sendMessageReplyUseCase
        // Category and subject are fixed values, and a null thread or outbox id is sent as an
        // empty string.
        val request = MessageReplyRequest(
            messageCategory = 0,
            messageSubject = "subject",
            messageThreadId = messageThreadId ?: "",
            messageOutboxId = messageOutboxId ?: "",
            messageContent = message,
            messageAttachmentFile = attachments,
            ssoToken = useCase.preferences.getSsoToken()
        )
        val repository = useCase.repository
        @Suppress("UNCHECKED_CAST")
        sendResult.value = RequestExecutor.executeForSuccess(repository, request) { repository.messageService.replyMessage(it as V9Request<MessageReplyRequest>) }
    }
}
