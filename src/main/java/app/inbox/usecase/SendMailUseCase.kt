package app.inbox.usecase

import app.common.base.UseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.message.CreateMailRequest
import com.v9.app.data.services.model.response.message.ComposeMessageResponse
import com.v9.app.domain.type.FilterMailMessageType
import app.banking2.MailService
import app.mail.list.GetInboxOutboxUseCase
import app.member.GetSsoTokenUseCase

class SendMailUseCase(
    private val messageRepository: MailService,
    private val getInboxOutboxUseCase: GetInboxOutboxUseCase,
    private val ssoTokenUseCase: GetSsoTokenUseCase
) : UseCase() {

    suspend fun sendMail(
        subject: String,
        replyTo: Int,
        message: String,
        destination: String,
        tagCodeList: List<String>?
    ): ApiResult<ComposeMessageResponse> {
        val ssoToken = ssoTokenUseCase.getSsoToken()

        val request = CreateMailRequest(
            subject = subject,
            replyTo = replyTo,
            message = message,
            destination = destination,
            tagCodeList = tagCodeList,
            ssoToken = ssoToken
        )
        val result = messageRepository.sendMail(request)

        // The Sent list is reloaded only when the call succeeded and the response reports result
        // true; otherwise the result is returned without refreshing.
        if (result is ApiResult.Success && result.data?.result == true) {
            getInboxOutboxUseCase.loadMailLists(FilterMailMessageType.Sent)
        }
        return result
    }
}
