/*
 * Places a bet through the same api.placeBet call as placeBetCoroutine but reports on
 * marketsLiveData, so its states never mix with those on statusLiveData.
 */
package app.betting

import app.network.ApiException
import app.util.Resource
import app.util.ResourceHolder
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel

suspend fun SbkIMViewModel.placeBetSecondaryCoroutine(request: RequestPlaceBetModel) {
    try {
        marketsLiveData.postValue(ResourceHolder(Resource.loading(null)))

        val response = sbkIMRepository.apiHelper.api.placeBet("3.0", request)

        marketsLiveData.postValue(ResourceHolder(Resource.success(response)))
    } catch (t: Throwable) {
        if (t is ApiException) {
            // An ApiException keeps its error code. Any other throwable falls back to its message,
            // or to an empty string if there is none.
            marketsLiveData.postValue(ResourceHolder(Resource.error(t.sbkErrorCode)))
        } else {
            marketsLiveData.postValue(ResourceHolder(Resource.error(t.message ?: "", null)))
        }
    }

}
