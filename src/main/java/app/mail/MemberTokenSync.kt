/*
 * Sends a member token request, signed with the current SSO token, through the repository of
 * readAllMessageUseCase, then reloads the Inbox list.
 */
package app.mail

import app.common.base.RequestExecutor
import app.banking2.ServiceCallFunction as MessageServiceCall
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.base.V9Response
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import com.v9.app.domain.type.FilterMailMessageType

class MemberTokenSync(private val viewModel: InboxViewModel) {
    suspend operator fun invoke() {
        viewModel.readAllMessageUseCase.run {
            val request = MemberTokenRequest(getSSOTokenUseCase.getSsoToken())
            val repository = messageRepository
            // The outcome of this call is not read, so the Inbox reload below runs whether it
            // succeeds or fails, but only after it returns.
            RequestExecutor.executeForSuccess(repository, request, MessageServiceCall(24, repository.service) as suspend (V9Request<Any>) -> V9Response<*>)
        }

        InboxViewModel.loadMessages(viewModel, false, false, FilterMailMessageType.Inbox, 3)
    }
}
