/*
 * Requests pending wager status through the IM repository's API and publishes the outcome on
 * eventsLiveData as loading, success or an error value. Every Throwable, including coroutine
 * cancellation, is caught and turned into a posted error, so the function returns normally on
 * failure.
 */
package app.betting

import app.util.Resource
import app.util.ResourceHolder
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetPendingWagerStatusModel
import app.network.ApiException

suspend fun fetchPendingWagerStatusData(
    viewModel: SbkIMViewModel,
    request: RequestGetPendingWagerStatusModel
) {
    try {
        viewModel.eventsLiveData.postValue(ResourceHolder(Resource.loading(null)))
        // If this call throws, the catch block replaces the loading value with an error, and no
        // retry is made.
        val response = viewModel.sbkIMRepository.apiHelper.api.getPendingWagerStatus("3.0", request)
        viewModel.eventsLiveData.postValue(ResourceHolder(Resource.success(response)))
    } catch (e: Throwable) {
        // ApiException failures report their sbkErrorCode; any other Throwable reports its message, empty when
        // null.
        if (e is ApiException) {
            viewModel.eventsLiveData.postValue(
                ResourceHolder(
                    Resource.errorWithCode(
                        e.sbkErrorCode,
                        null
                    )
                )
            )
        } else {
            viewModel.eventsLiveData.postValue(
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
