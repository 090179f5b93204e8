/*
 * Deletes one draft by its id on the server, reports progress and outcome through the view model's
 * refreshEvents, then reloads the Draft list. isRefreshing stays true from before the request
 * until after the reload is started, and MessageCallback's list handler ignores incoming lists
 * while it is set.
 */
package app.mail

import app.common.base.RequestExecutor
import app.banking2.ServiceCallFunction as MessageServiceCall
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.base.V9Response
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.message.draft.DeleteDraftMsgRequest
import com.v9.app.data.services.model.request.message.draft.DraftMessageId
import com.v9.app.domain.type.FilterMailMessageType

class DeleteDraftFlow(
    private val viewModel: InboxViewModel,
    private val draftId: String
) {
    suspend operator fun invoke() {
        // Loading is emitted before the token is fetched or the request is built, so observers see
        // the busy state for the whole call.
        viewModel.refreshEvents.emit(ApiResult.Loading<Any?>())
        viewModel.isRefreshing = true
        val useCase = viewModel.deleteDraftMessageUseCase
        val request = DeleteDraftMsgRequest(listOf(DraftMessageId(draftId)), useCase.getSSOTokenUseCase.getSsoToken())
        val repository = useCase.messageRepository
        // The service function is cast to the generic request-to-response shape that
        // executeForSuccess expects; its result is emitted as it comes back.
        val result = RequestExecutor.executeForSuccess(repository, request, MessageServiceCall(13, repository.service) as suspend (V9Request<Any>) -> V9Response<*>)
        viewModel.refreshEvents.emit(result)
        InboxViewModel.loadMessages(viewModel, false, false, FilterMailMessageType.Draft, 3)
        viewModel.isRefreshing = false
    }
}
