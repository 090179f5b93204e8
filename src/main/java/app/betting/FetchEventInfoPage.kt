package app.betting

import app.util.Resource
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetEventInfoByPageModel
import kotlin.coroutines.cancellation.CancellationException

/**
 * Publishes to selectedEventLiveData. A failure after loading has been sent is published as an
 * error state; cancellation is rethrown.
 */
internal suspend fun SbkIMViewModel.fetchEventInfoPage(req: RequestGetEventInfoByPageModel) {
    try {
        selectedEventLiveData.postValue(Resource.loading(null))
        val data = sbkIMRepository.apiHelper.api.getEventInfoByPage("3.0", req)
        selectedEventLiveData.postValue(Resource.success(data))
    } catch (t: CancellationException) {
        throw t
    } catch (t: Throwable) {
        selectedEventLiveData.postValue(Resource.error(t.message ?: t.toString(), null))
    }
}
