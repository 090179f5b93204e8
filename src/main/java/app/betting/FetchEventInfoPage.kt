package app.betting

import app.util.Resource
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetEventInfoByPageModel

/**
 * Publishes to selectedEventLiveData. A failure is swallowed after loading has been sent, so
 * observers stay at loading.
 */
internal suspend fun SbkIMViewModel.fetchEventInfoPage(req: RequestGetEventInfoByPageModel) {
    try {
        selectedEventLiveData.postValue(Resource.loading(null))
        val data = sbkIMRepository.apiHelper.api.getEventInfoByPage("3.0", req)
        selectedEventLiveData.postValue(Resource.success(data))
    } catch (t: Throwable) {
        // Failures are ignored.
    }
}
