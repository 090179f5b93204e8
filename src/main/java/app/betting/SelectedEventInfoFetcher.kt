package app.betting

import app.util.Resource
import com.n8.sbk.model.sbkmodel.im.requests.RequestSelectedEventInfoModel
import kotlin.coroutines.cancellation.CancellationException

/**
 * On failure an error value is posted to pendingWagerLiveData; cancellation is rethrown.
 * Values here are not wrapped in ResourceHolder.
 */
suspend fun fetchSelectedEventInfo(
    viewModel: SbkIMViewModel,
    request: RequestSelectedEventInfoModel
) {
    try {
        viewModel.pendingWagerLiveData.postValue(Resource.loading(null))
        val response = viewModel.sbkIMRepository.apiHelper.api.getSelectedEventInfo("3.0", request)
        viewModel.pendingWagerLiveData.postValue(Resource.success(response))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Failures are reported through the LiveData.
        viewModel.pendingWagerLiveData.postValue(Resource.error(e.message ?: e.toString(), null))
    }
}
