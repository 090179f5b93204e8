/*
 * Loads the message list of one mail folder for the signed-in member. It builds a member token
 * request from the SSO token and sends it through the repository. On success, it writes the
 * folder's messages back into that same repository. It then converts the response to
 * InboxOutboxDraft entries.
 */
package app.mail.list

import app.banking2.MessageRepository
import app.banking2.ServiceCallFunction
import app.member.GetSsoTokenUseCase
import app.common.base.UseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.base.V9Response
import com.v9.app.data.services.model.base.mapSuccess
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import com.v9.app.data.services.model.response.message.GetDraftListResponse
import com.v9.app.data.services.model.response.message.GetInboxListResponse
import com.v9.app.data.services.model.response.message.GetOutboxListResponse
import com.v9.app.domain.entity.message.InboxOutboxDraft
import com.v9.app.domain.type.FilterMailMessageType

class MailListLoader(
    val messageRepository: MessageRepository,
    private val getSSOTokenUseCase: GetSsoTokenUseCase
) : UseCase() {

    // Each branch fetches one mailbox, stores its messages in the repository and maps the result.
    @Suppress("UNCHECKED_CAST")
    suspend fun loadMailLists(type: FilterMailMessageType): ApiResult<List<InboxOutboxDraft>> {
        // The token is requested once per call, before the type is examined, and the one request
        // object is shared by whichever branch runs.
        val request = MemberTokenRequest(getSSOTokenUseCase.getSsoToken())

        // The when is a returned expression with no else branch, so it must cover every
        // FilterMailMessageType; a new filter type will not compile until a branch is added here.
        return when (type) {
            // Generic casts are erased at runtime, so the ApiResult cast checks nothing; a payload
            // of the wrong type would fail only when its fields are read.
            FilterMailMessageType.Inbox -> {
                (messageRepository.executeForSuccess(request, ServiceCallFunction(19, messageRepository.service) as suspend (V9Request<MemberTokenRequest>) -> V9Response<*>) as ApiResult<GetInboxListResponse>)
                    .whenSuccess { messageRepository.putMessages(it?.inboxList, type) }
                    .mapSuccess(InboxListMapper(null) as suspend (GetInboxListResponse?) -> List<InboxOutboxDraft>?)
            }
            // The response field is outboxList, while putMessages receives the Sent filter type,
            // so the stored key and the field name differ.
            FilterMailMessageType.Sent -> {
                (messageRepository.executeForSuccess(request, ServiceCallFunction(21, messageRepository.service) as suspend (V9Request<MemberTokenRequest>) -> V9Response<*>) as ApiResult<GetOutboxListResponse>)
                    .whenSuccess { messageRepository.putMessages(it?.outboxList, type) }
                    .mapSuccess(OutboxListMapper(null) as suspend (GetOutboxListResponse?) -> List<InboxOutboxDraft>?)
            }
            // Drafts are read from messageList; each branch's numeric selector must stay paired
            // with the response type cast in that same branch.
            FilterMailMessageType.Draft -> {
                (messageRepository.executeForSuccess(request, ServiceCallFunction(18, messageRepository.service) as suspend (V9Request<MemberTokenRequest>) -> V9Response<*>) as ApiResult<GetDraftListResponse>)
                    .whenSuccess { messageRepository.putMessages(it?.messageList, type) }
                    .mapSuccess(DraftListMapper(null) as suspend (GetDraftListResponse?) -> List<InboxOutboxDraft>?)
            }
        }
    }
}
