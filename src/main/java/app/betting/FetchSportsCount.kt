/*
 * Fetches the sports count into the holder from getFavEventsLiveData and keeps the latest response
 * in sportsCount for the next call.
 */
package app.betting

import app.util.Resource
import app.util.ResourceHolder
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetAllSportsCountModel
import kotlin.coroutines.cancellation.CancellationException

/**
 * Publishes the cached sports count first, then the fresh one.
 */
suspend fun SbkIMViewModel.fetchSportsCount(req: RequestGetAllSportsCountModel) {
    try {
        getFavEventsLiveData().postValue(ResourceHolder(Resource.loading(null)))
        val cached = sportsCount
        // On the first call sportsCount is null, so only loading comes before the network result.
        if (cached != null) {
            getFavEventsLiveData().postValue(ResourceHolder(Resource.success(cached)))
        }
        val data = sbkIMRepository.apiHelper.api.getAllSportsCount("3.0", req)
        sportsCount = data
        getFavEventsLiveData().postValue(ResourceHolder(Resource.success(data)))
    } catch (t: CancellationException) {
        throw t
    } catch (t: Throwable) {
        // A failed request leaves sportsCount unchanged, so the next call can still show the last
        // good value.
        getFavEventsLiveData().postValue(ResourceHolder(Resource.error(t.message ?: t.toString(), null)))
    }
}
