/*
 * Loads outright events through the IM repository's API and reports on wagerLiveData, posting
 * loading, then either success with the response or one error value when the call throws. Every
 * Throwable is caught here, so coroutine cancellation is also posted as an error rather than
 * propagated to the caller.
 */
package app.betting

import app.util.Resource
import app.util.ResourceHolder
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetOutrightEventsModel
import app.network.ApiException

suspend fun fetchOutrightEvents(viewModel: SbkIMViewModel, request: RequestGetOutrightEventsModel) {
    try {
        viewModel.wagerLiveData.postValue(
            ResourceHolder(Resource.loading(null))
        )
        val response = viewModel.sbkIMRepository.apiHelper.api.getOutrightEvents("3.0", request)
        // This line runs only after the suspend call returns; if the call throws, the catch block
        // replaces the loading value.
        viewModel.wagerLiveData.postValue(
            ResourceHolder(Resource.success(response))
        )
    } catch (e: Throwable) {
        // An ApiException is reported by its sbkErrorCode; any other Throwable by its message,
        // empty when the message is null.
        if (e is ApiException) {
            viewModel.wagerLiveData.postValue(
                ResourceHolder(
                    Resource.errorWithCode(
                        e.sbkErrorCode,
                        null
                    )
                )
            )
        } else {
            viewModel.wagerLiveData.postValue(
                ResourceHolder(
                    Resource.error(
                        e.message ?: "",
                        null
                    )
                )
            )
        }
    }
}
