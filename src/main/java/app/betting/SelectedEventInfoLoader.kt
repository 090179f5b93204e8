/*
 * Loads selected-event details through the IM repository's API and reports them on
 * historyLiveData, posting loading before the call and success with the response after it. Unlike
 * fetchSelectedEventInfo, its values are wrapped in ResourceHolder, it rethrows no cancellation,
 * and ApiException failures carry a code.
 */
package app.betting

import app.util.Resource
import app.util.ResourceHolder
import com.n8.sbk.model.sbkmodel.im.requests.RequestSelectedEventInfoModel
import app.network.ApiException

suspend fun loadSelectedEventInfo(viewModel: SbkIMViewModel, request: RequestSelectedEventInfoModel) {
    try {
        // Loading is posted first, so observers see it before the suspend call starts.
        viewModel.historyLiveData.postValue(
            ResourceHolder(Resource.loading(null))
        )
        val response = viewModel.sbkIMRepository.apiHelper.api.getSelectedEventDetails("3.0", request)
        viewModel.historyLiveData.postValue(
            ResourceHolder(Resource.success(response))
        )
    } catch (e: Throwable) {
        // ApiException failures post their sbkErrorCode; other failures post their message, empty if null.
        // Nothing is rethrown.
        if (e is ApiException) {
            viewModel.historyLiveData.postValue(
                ResourceHolder(
                    Resource.errorWithCode(
                        e.sbkErrorCode,
                        null
                    )
                )
            )
        } else {
            viewModel.historyLiveData.postValue(
                ResourceHolder(Resource.error(e.message ?: "", null))
            )
        }
    }
}
