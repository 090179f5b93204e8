/*
 * Loads live stream data, which takes no request argument, into balanceLiveData as
 * ResourceHolder-wrapped loading, success or error states; ApiException errors carry sbkErrorCode,
 * others their message or an empty string.
 */
package app.betting

import app.network.ApiException
import app.util.Resource
import app.util.ResourceHolder

suspend fun SbkIMViewModel.fetchInitialState() {
    try {
        balanceLiveData.postValue(ResourceHolder(Resource.loading(null)))
        val data = sbkIMRepository.apiHelper.api.getLiveStream()
        balanceLiveData.postValue(ResourceHolder(Resource.success(data)))
    } catch (t: Throwable) {
        if (t is ApiException) {
            balanceLiveData.postValue(ResourceHolder(Resource.error(t.sbkErrorCode)))
        } else {
            balanceLiveData.postValue(ResourceHolder(Resource.error(t.message ?: "")))
        }
    }
}
