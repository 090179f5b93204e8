package app.mail

import app.common.base.RequestExecutor
import app.repository.MessageServiceCall
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.message.draft.DeleteDraftMsgRequest
import com.v9.app.data.services.model.request.message.draft.DraftMessageId
import com.v9.app.domain.type.FilterMailMessageType

class DeleteDraftFlow(
    private val viewModel: InboxViewModel,
    private val draftId: String
) {
    suspend operator fun invoke() {
        viewModel.resultFlow.emit(ApiResult.Loading())
        // isRefreshing stops MessageCallback mode 2 from redrawing until the Draft reload ends; an
        // exception before the reset leaves it set.
        viewModel.isRefreshing = true
        val useCase = viewModel.deleteDraftMessageUseCase
        val request = DeleteDraftMsgRequest(listOf(DraftMessageId(draftId)), useCase.getSSOTokenUseCase.getToken())
        val repository = useCase.messageRepository
        val result = RequestExecutor.execute(repository, request, MessageServiceCall(13, repository.service))
        // The delete result is emitted before the reload, so the UI sees it first.
        viewModel.resultFlow.emit(result)
        viewModel.loadMessages(type = FilterMailMessageType.Draft)
        viewModel.isRefreshing = false
    }
}
