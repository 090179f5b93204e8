package app.betting

import app.util.Resource
import app.util.ResourceHolder
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetFavEventsModel

/**
 * Publishes favorite events to selectionsLiveData. Failures are swallowed, leaving observers at
 * loading with no error.
 */
internal suspend fun SbkIMViewModel.fetchFavEvents(req: RequestGetFavEventsModel) {
    try {
        selectionsLiveData.postValue(ResourceHolder(Resource.loading(null)))
        val data = sbkIMRepository.apiHelper.api.getFavEvents("3.0", req)
        selectionsLiveData.postValue(ResourceHolder(Resource.success(data)))
    } catch (t: Throwable) {
        // Failures are ignored.
    }
}
