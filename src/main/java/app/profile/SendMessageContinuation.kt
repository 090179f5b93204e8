package app.profile

import base.safeApiCall
import com.v9.app.data.services.model.request.SendAMessageRequest
import kotlinx.coroutines.CoroutineScope
import repository.MessageRepository
import services.ServiceCall

class SendMessageContinuation(
    val viewModel: ProfileViewModel,
    val message: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The token is fetched before the request is built, since the request carries it with the
     * message.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.sendMessageResultFlow
        val useCase = viewModel.sendAMessageUseCase
        val token = useCase.getSSOTokenUseCase()
        val request = SendAMessageRequest(message, token)
        val repository = useCase.repository as MessageRepository
        val apiService = repository.apiService
        // The call goes through safeApiCall, and whatever it returns is emitted, so collectors
        // receive failures as well as successes.
        flow.emit(repository.safeApiCall(request, ServiceCall(13, apiService)))
    }
}
