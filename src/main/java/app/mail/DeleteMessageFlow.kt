/*
 * Deletes a single message, given by its identity, and then reloads whichever filter list the
 * caller passes in. It uses the same steps as the draft deletion: emit Loading, set isRefreshing,
 * send the request with an SSO token, emit the result, reload and clear the flag.
 */
package app.mail

import app.common.base.RequestExecutor
import app.banking2.ServiceCallFunction as MessageServiceCall
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.base.V9Response
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.message.DeleteMessageRequest
import com.v9.app.data.services.model.request.message.MessageIdentity
import com.v9.app.domain.type.FilterMailMessageType

class DeleteMessageFlow(
    private val viewModel: InboxViewModel,
    private val identity: MessageIdentity,
    private val type: FilterMailMessageType
) {
    suspend operator fun invoke() {
        viewModel.refreshEvents.emit(ApiResult.Loading<Any?>())
        viewModel.isRefreshing = true
        val useCase = viewModel.deleteMessageUseCase
        // The request always carries one identity, although the request type takes a list.
        val request = DeleteMessageRequest(listOf(identity), useCase.getSSOTokenUseCase.getSsoToken())
        val repository = useCase.messageRepository
        val result = RequestExecutor.executeForSuccess(repository, request, MessageServiceCall(14, repository.service) as suspend (V9Request<Any>) -> V9Response<*>)
        viewModel.refreshEvents.emit(result)
        // The caller's filter type is reloaded, so the list the user was viewing is the one that
        // gets refreshed.
        InboxViewModel.loadMessages(viewModel, false, false, type, 3)
        viewModel.isRefreshing = false
    }
}
