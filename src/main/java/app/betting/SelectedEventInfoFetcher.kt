package app.betting

import app.util.Resource
import com.n8.sbk.model.sbkmodel.im.requests.RequestSelectedEventInfoModel

/**
 * Any Throwable is swallowed, so on failure pendingWagerLiveData keeps the loading value posted
 * first. Values here are not wrapped in ResourceHolder.
 */
suspend fun fetchSelectedEventInfo(
    viewModel: SbkIMViewModel,
    request: RequestSelectedEventInfoModel
) {
    try {
        viewModel.pendingWagerLiveData.postValue(Resource.loading(null))
        val response = viewModel.sbkIMRepository.apiHelper.api.getSelectedEventInfo("3.0", request)
        viewModel.pendingWagerLiveData.postValue(Resource.success(response))
    } catch (e: Throwable) {
        // Failures are swallowed without updating the LiveData.
    }
}
