/*
 * Runs in the view model's scope to kick out one session: it marks resultKickOut as loading, then
 * replaces that value with the use case's result once the suspend call returns.
 */
package app.activesession

import app.common.livedata.setLoading
import com.v9.app.data.services.model.response.activesession.ActiveSessionListResponse
import kotlinx.coroutines.CoroutineScope

class FetchSessionContinuation(private val viewModel: SessionViewModel, private val response: ActiveSessionListResponse) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resultKickOut.setLoading()
        viewModel.resultKickOut.value = viewModel.kickOutActiveSessionUseCase.kickOutSession(response)
    }
}
