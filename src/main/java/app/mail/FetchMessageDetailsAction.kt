/*
 * Loads the details of the view model's current mail thread and publishes each stage to its
 * mailLive holder. fetch records the refresh flag, sets a Loading result, builds the request from
 * the thread id, outbox id and SSO token, then replaces that value with what
 * RequestExecutor.executeForSuccess returns.
 */
package app.mail

import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.request.message.GetMessageDetailsRequest

class FetchMessageDetailsAction(
    private val viewModel: MailDetailsViewModel,
    private val isRefreshing: Boolean
) {
    suspend fun fetch() {
        // The loading callback, type 2 of MailDetailsAction, reads this flag to decide whether the
        // progress bar is shown.
        viewModel.isRefreshing = isRefreshing
        val detailsResult = viewModel.mailLive
        detailsResult.value = ApiResult.Loading<Any?>()
        val messageOutboxId = viewModel.mail.messageOutboxId
        val messageThreadId = viewModel.mail.messageThreadId
        val useCase = viewModel.messageDetailsUseCase
        val request = GetMessageDetailsRequest(
            messageThreadId ?: "",
            messageOutboxId ?: "",
            useCase.preferences.getSsoToken()
        )
        val repository = useCase.repository
        @Suppress("UNCHECKED_CAST")
        detailsResult.value = RequestExecutor.executeForSuccess(repository, request) { repository.messageService.getMessageDetails(it as V9Request<GetMessageDetailsRequest>) }
    }
}
