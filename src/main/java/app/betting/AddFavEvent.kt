/*
 * Sends an add-favourite request through the IM API and reports progress on eventResultLiveData:
 * loading first, then success carrying the response, or an error.
 */
package app.betting

import app.network.ApiException
import app.util.Resource
import app.util.ResourceHolder
import com.n8.sbk.model.sbkmodel.im.requests.RequestFavEventModel

suspend fun SbkIMViewModel.AddFavEvent(request: RequestFavEventModel) {
    try {
        eventResultLiveData.postValue(ResourceHolder(Resource.loading()))
        val tryResponseCall = sbkIMRepository.apiHelper.api.addFavEvent("3.0", request)
        eventResultLiveData.postValue(ResourceHolder(Resource.success(tryResponseCall)))
    } catch (e: Throwable) {
        // An ApiException reports its own code from getSbkErrorCode; any other throwable reports
        // its message, or an empty string when the message is null.
        when (e) {
            is ApiException -> eventResultLiveData.postValue(ResourceHolder(Resource.error(e.getSbkErrorCode())))
            else -> eventResultLiveData.postValue(ResourceHolder(Resource.error(e.message?:"")))
        }
    }
}
