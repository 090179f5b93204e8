/*
 * Removes a favourite event and reports loading, then the response or an error, on
 * resultsLiveData. The response is posted as success without its content being checked.
 */
package app.betting

import app.network.ApiException
import app.util.Resource
import app.util.ResourceHolder
import com.n8.sbk.model.sbkmodel.im.requests.RequestFavEventModel

suspend fun SbkIMViewModel.removeFavEventCoroutine(request: RequestFavEventModel) {
    try {
        resultsLiveData.postValue(ResourceHolder(Resource.loading(null)))

        val response = sbkIMRepository.apiHelper.api.removeFavEvent("3.0", request)

        resultsLiveData.postValue(ResourceHolder(Resource.success(response)))

    }  catch (t: Throwable) {
        // As in the bet placement calls, an ApiException maps to its sbkErrorCode and any other
        // throwable to its message.
        if (t is ApiException) {
            resultsLiveData.postValue(ResourceHolder(Resource.error(t.sbkErrorCode)))
        } else {
            resultsLiveData.postValue(ResourceHolder(Resource.error(t.message ?: "", null)))
        }
    }

}
