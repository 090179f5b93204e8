/*
 * Fetches a page of event info and posts loading, then success or error, to placeBetLiveData.
 * Errors carry an ApiException's sbkErrorCode, or else the throwable's message, empty when null.
 */
package app.betting

import app.network.ApiException
import app.util.Resource
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetEventInfoByPageModel

internal suspend fun SbkIMViewModel.fetchEventInfoPageState(req: RequestGetEventInfoByPageModel) {
    try {
        placeBetLiveData.postValue(Resource.loading(null))
        val data = sbkIMRepository.apiHelper.api.getEventInfoByPage("3.0", req)
        placeBetLiveData.postValue(Resource.success(data))
    } catch (t: Throwable) {
        if (t is ApiException) {
            placeBetLiveData.postValue(Resource.error(t.sbkErrorCode))
        } else {
            placeBetLiveData.postValue(Resource.error(t.message ?: ""))
        }
    }
}
