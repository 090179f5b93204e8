package app.activesession

import ac.LiveDataExtensions
import kotlinx.coroutines.CoroutineScope

class FetchSessionsContinuation(private val viewModel: SessionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Marks the live data as loading before the request
        LiveDataExtensions.setLoading(null, 1, null, viewModel.activeMembers)
        viewModel.activeMembers.value = viewModel.getActiveSessionListUseCase.invoke()
    }
}
