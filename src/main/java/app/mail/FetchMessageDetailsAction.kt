package app.mail

import app.banking2.ServiceCallFunction
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.message.GetMessageDetailsRequest

/**
 * Loads the current thread into _detailsResult, posting Loading first so observers show progress.
 */
class FetchMessageDetailsAction(
    private val viewModel: MailDetailsViewModel,
    private val isRefreshing: Boolean
) {
    suspend fun fetch() {
        // Set before Loading is posted, so the loading callback can tell a refresh from a normal
        // load.
        viewModel.isRefreshing = isRefreshing
        val detailsResult = viewModel._detailsResult
        detailsResult.value = ApiResult.Loading()
        val messageOutboxId = viewModel.currentMessage().messageOutboxId
        val messageThreadId = viewModel.currentMessage().messageThreadId
        val useCase = viewModel.detailsUseCase
        val request = GetMessageDetailsRequest(
            messageThreadId ?: "",
            messageOutboxId ?: "",
            useCase.preferences.requestParam()
        )
        val repository = useCase.repository
        detailsResult.value = RequestExecutor.execute(repository, request, ServiceCallFunction(20, repository.api))
    }
}
