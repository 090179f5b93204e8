package app.activesession

import app.common.livedata.setLoading
import kotlinx.coroutines.CoroutineScope

class FetchSessionsContinuation(private val viewModel: SessionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Marks the live data as loading before the request
        viewModel.activeMembers.setLoading()
        viewModel.activeMembers.value = viewModel.getActiveSessionListUseCase.fetchMemberToken()
    }
}
