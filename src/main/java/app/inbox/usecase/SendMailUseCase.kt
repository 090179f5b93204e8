package app.inbox.usecase

import app.common.base.UseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.message.CreateMailRequest
import com.v9.app.data.services.model.response.message.ComposeMessageResponse
import com.v9.app.domain.type.FilterMailMessageType
import app.banking2.MessageRepository as MailService
import app.mail.list.MailListLoader as GetInboxOutboxUseCase
import com.v9.app.domain.entity.message.AttachmentMessage
import app.member.GetSsoTokenUseCase

class SendMailUseCase(
    private val messageRepository: MailService,
    private val getInboxOutboxUseCase: GetInboxOutboxUseCase,
    private val ssoTokenUseCase: GetSsoTokenUseCase
) : UseCase() {

    suspend fun sendMail(
        subject: String,
        categoryId: Int,
        message: String,
        draftMessageId: String?,
        attachments: List<AttachmentMessage>?
    ): ApiResult<ComposeMessageResponse> {
        val ssoToken = ssoTokenUseCase.getSsoToken()

        val request = CreateMailRequest(
            draftMessageId = draftMessageId,
            messageCategory = categoryId,
            messageSubject = subject,
            messageContent = message,
            messageAttachmentFile = attachments,
            ssoToken = ssoToken
        )
        @Suppress("UNCHECKED_CAST")
        val result = messageRepository.executeForSuccess(request) { messageRepository.service.composeMessage(it) } as ApiResult<ComposeMessageResponse>

        // The Sent list is reloaded only when the call succeeded and the response reports result
        // true; otherwise the result is returned without refreshing.
        if (result is ApiResult.Success && result.data?.result == true) {
            getInboxOutboxUseCase.loadMailLists(FilterMailMessageType.Sent)
        }
        return result
    }
}
