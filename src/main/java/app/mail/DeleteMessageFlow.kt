package app.mail

import app.common.base.RequestExecutor
import app.repository.MessageServiceCall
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
        viewModel.resultFlow.emit(ApiResult.Loading())
        // isRefreshing stops MessageCallback mode 2 from redrawing until the reload ends; an
        // exception before the reset leaves it set.
        viewModel.isRefreshing = true
        val useCase = viewModel.deleteMessageUseCase
        val request = DeleteMessageRequest(listOf(identity), useCase.getSSOTokenUseCase.getToken())
        val repository = useCase.messageRepository
        val result = RequestExecutor.execute(repository, request, MessageServiceCall(14, repository.service))
        viewModel.resultFlow.emit(result)
        // Reloads the same filter type the message was deleted from, after the result is emitted.
        viewModel.loadMessages(type = type)
        viewModel.isRefreshing = false
    }
}
