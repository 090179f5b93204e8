/*
 * Fetches bet information through the IM repository's API and reports on oddsLiveData, posting
 * loading before the call and success with the response after it. The call passes a fixed first
 * argument along with the request. Any Throwable from these steps, including coroutine
 * cancellation, is caught and turned into one posted error value, so the function returns normally
 * on failure.
 */
package app.betting

import app.util.Resource
import app.util.ResourceHolder
import com.n8.sbk.model.sbkmodel.im.requests.RequestBetInfoModel
import app.network.ApiException

suspend fun fetchBetInfoData(viewModel: SbkIMViewModel, request: RequestBetInfoModel) {
    try {
        viewModel.oddsLiveData.postValue(
            ResourceHolder(
                Resource.loading(null)
            )
        )
        val response = viewModel.sbkIMRepository.apiHelper.api.getBetInfo("3.0", request)
        // Success is posted only once the suspend call has returned; a throwing call skips
        // straight to the catch block.
        viewModel.oddsLiveData.postValue(
            ResourceHolder(
                Resource.success(response)
            )
        )
    } catch (e: Throwable) {
        // ApiException failures carry sbkErrorCode and post errorWithCode; others post error with
        // the message, or an empty string when it is null.
        if (e is ApiException) {
            viewModel.oddsLiveData.postValue(
                ResourceHolder(
                    Resource.errorWithCode(
                        e.sbkErrorCode,
                        null
                    )
                )
            )
        } else {
            viewModel.oddsLiveData.postValue(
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
