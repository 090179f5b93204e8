package app.betting

import app.util.Resource
import app.util.ResourceHolder
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetFavEventsModel
import kotlin.coroutines.cancellation.CancellationException

/**
 * Publishes favorite events to selectionsLiveData. A failure after loading has been sent is
 * published as an error state; cancellation is rethrown.
 */
internal suspend fun SbkIMViewModel.fetchFavEvents(req: RequestGetFavEventsModel) {
    try {
        selectionsLiveData.postValue(ResourceHolder(Resource.loading(null)))
        val data = sbkIMRepository.apiHelper.api.getFavEvents("3.0", req)
        selectionsLiveData.postValue(ResourceHolder(Resource.success(data)))
    } catch (t: CancellationException) {
        throw t
    } catch (t: Throwable) {
        selectionsLiveData.postValue(ResourceHolder(Resource.error(t.message ?: t.toString(), null)))
    }
}
