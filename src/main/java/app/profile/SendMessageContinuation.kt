/*
 * Builds a message request from the text and a freshly fetched SSO token, runs it through the auth
 * service's leaveAMessage call, and emits the returned result on the view model's result flow.
 */
package app.profile

import app.banking2.MemberSessionViewModel
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.request.SendAMessageRequest
import kotlinx.coroutines.CoroutineScope

class SendMessageContinuation(
    val viewModel: ProfileViewModel,
    val message: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.resultFlow
        val useCase = viewModel.sendAMessageUseCase
        val token = useCase.getSSOTokenUseCase.getSsoToken()
        val request = SendAMessageRequest(message, token)
        // The cast requires the use case's auth repository to be a MemberSessionViewModel;
        // otherwise a ClassCastException is thrown after the token fetch, and nothing is emitted.
        val repository = useCase.authRepository as MemberSessionViewModel
        val apiService = repository.authService
        // The call goes through executeForSuccess, and whatever it returns is emitted, so collectors
        // receive failures as well as successes.
        @Suppress("UNCHECKED_CAST")
        flow.emit(RequestExecutor.executeForSuccess(repository, request) { apiService.leaveAMessage(it as V9Request<SendAMessageRequest>) })
    }
}
