package app.mail

import app.banking2.ServiceCallFunction
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.request.message.MessageReplyRequest
import com.v9.app.domain.entity.message.AttachmentMessage
import util.niceError

class SendMessageReplyAction(
    private val viewModel: MailDetailsViewModel,
    private val message: String
) {
    suspend fun send() {
        // Prepares _sendResult before the send; the result of this request replaces its value
        // afterwards.
        viewModel._sendResult.niceError()
        val sendResult = viewModel._sendResult
        // Attachments are taken when send runs, so receipts added later are not included.
        val attachments = viewModel.attachments().map { AttachmentMessage(it.fileName, it.base64Content) }
        val messageOutboxId = viewModel.currentMessage().messageOutboxId
        val messageThreadId = viewModel.currentMessage().messageThreadId
        val useCase = viewModel.replyUseCase
        val request = MessageReplyRequest(
            messageId = 0,
            subject = "subject",
            messageThreadId = messageThreadId ?: "",
            messageOutboxId = messageOutboxId ?: "",
            messageBody = message,
            attachments = attachments,
            useCase.preferences.requestParam()
        )
        val repository = useCase.repository
        sendResult.value = RequestExecutor.execute(repository, request, ServiceCallFunction(27, repository.api))
    }
}
