package app.activesession

import ac.LiveDataExtensions
import com.v9.app.data.services.model.response.activesession.ActiveSessionListResponse
import kotlinx.coroutines.CoroutineScope

class FetchSessionContinuation(private val viewModel: SessionViewModel, private val response: ActiveSessionListResponse) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Observers see loading before the kick-out call suspends; the result then replaces it on
        // the same live data.
        LiveDataExtensions.setLoading(null, 1, null, viewModel.kickOutResult)
        viewModel.kickOutResult.value = viewModel.kickOutActiveSessionUseCase.invoke(response)
    }
}
