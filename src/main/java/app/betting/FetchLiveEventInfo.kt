/*
 * Fetches live event info into betInfoLiveData, posting loading before the call and success or
 * error after it. An ApiException maps to its sbkErrorCode; other failures map to their message,
 * or empty text.
 */
package app.betting

import app.network.ApiException
import app.util.Resource
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetLiveEventInfoModel

suspend fun SbkIMViewModel.fetchLiveEventInfo(req: RequestGetLiveEventInfoModel) {
    try {
        betInfoLiveData.postValue(Resource.loading(null))
        val data = sbkIMRepository.apiHelper.api.getLiveEventInfo("3.0", req)
        betInfoLiveData.postValue(Resource.success(data))
    } catch (t: Throwable) {
        if (t is ApiException) {
            betInfoLiveData.postValue(Resource.error(t.sbkErrorCode))
        } else {
            betInfoLiveData.postValue(Resource.error(t.message ?: ""))
        }
    }
}
