/*
 * Fetches bet info and reports it through leaguesLiveData as ResourceHolder-wrapped loading,
 * success or error states. A response whose status code UiHelper flags as an error is not
 * published; handleInvalidStatus runs on the main thread instead.
 */
package app.betting

import androidx.lifecycle.viewModelScope
import app.network.ApiException
import app.util.Resource
import app.util.ResourceHolder
import app.util.UiHelper
import com.n8.sbk.model.sbkmodel.im.requests.RequestBetInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun SbkIMViewModel.fetchBetInfo(req: RequestBetInfoModel) {
    try {
        leaguesLiveData.postValue(ResourceHolder(Resource.loading(null)))
        val data = sbkIMRepository.apiHelper.api.getBetInfo("3.0", req)
        if (UiHelper.isErrorStatusCode(data.statusCode.toString())) {
            // Handled on the main thread instead of publishing the result
            viewModelScope.launch(Dispatchers.Main) {
                handleInvalidStatus()
            }
            // Returns without waiting for the launched job, so loading stays the last state this
            // call posted.
            return
        }
        leaguesLiveData.postValue(ResourceHolder(Resource.success(data)))
    } catch (t: Throwable) {
        // An ApiException supplies its own sbk error code; other failures fall back to their
        // message or an empty string.
        if (t is ApiException) {
            leaguesLiveData.postValue(
                ResourceHolder(
                    Resource.error(
                        t.sbkErrorCode
                    )
                )
            )
        } else {
            leaguesLiveData.postValue(ResourceHolder(Resource.error(t.message ?: "")))
        }
    }
}
