package app.mail

import app.common.base.RequestExecutor
import app.repository.MessageServiceCall
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import com.v9.app.domain.type.FilterMailMessageType

class MemberTokenSync(private val viewModel: InboxViewModel) {
    suspend operator fun invoke() {
        // Marks all messages read with a fresh SSO token, then reloads the Inbox so read flags
        // update.
        viewModel.readAllMessageUseCase.run {
            val request = MemberTokenRequest(getSSOTokenUseCase.getToken())
            val repository = messageRepository
            RequestExecutor.execute(repository, request, MessageServiceCall(24, repository.service))
        }

        viewModel.loadMessages(type = FilterMailMessageType.Inbox)
    }
}
