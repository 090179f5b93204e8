/*
 * Places a bet and publishes loading, then the response or an error, on statusLiveData. Every
 * throwable is caught, Errors included, and turned into an error state.
 */
package app.betting

import app.network.ApiException
import app.util.Resource
import app.util.ResourceHolder
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel

suspend fun SbkIMViewModel.placeBetCoroutine(request: RequestPlaceBetModel) {
    try {
        statusLiveData.postValue(ResourceHolder(Resource.loading(null)))

        val response = sbkIMRepository.apiHelper.api.placeBet("3.0", request)

        statusLiveData.postValue(ResourceHolder(Resource.success(response)))

    }  catch (t: Throwable) {
        // ApiException failures report their sbkErrorCode instead of a message text.
        if (t is ApiException) {
            statusLiveData.postValue(ResourceHolder(Resource.error(t.sbkErrorCode)))
        } else {
            statusLiveData.postValue(ResourceHolder(Resource.error(t.message ?: "", null)))
        }
    }

}
