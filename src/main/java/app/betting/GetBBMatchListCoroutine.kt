/*
 * Fetches the match list for a request and publishes its progress to liveDataB: a loading state
 * first, then a state built from the response, or an error state holding the exception message if
 * any exception is thrown.
 */
package app.betting

import android.os.Handler
import android.os.Looper
import app.util.Resource
import app.util.ResourceHolder
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBGetListModel

suspend fun SbkBBViewModel.getBBMatchListCoroutine(
    baseUrl: String,
    authToken: String,
    request: RequestBBGetListModel
) {
    try {
        liveDataB.postValue(ResourceHolder(Resource.loading(null)))
        // The endpoint path is appended with no separator check, so a baseUrl ending in a slash
        // would produce a double slash.
        val url = baseUrl + "/v1/match/getList"

        val response = sbkBBRepository.apiHelper.api.getBbList(
            url, authToken, request
        )

        var errorTxt: String? = null
        val H = Handler(Looper.getMainLooper())
        H.post { errorTxt = response.message }
        val resource = if (errorTxt == null)
            Resource.success(response)
        else
            Resource.loading(null)
        liveDataB.postValue(ResourceHolder(resource))

    } catch (e: Exception) {
        // A null exception message becomes an empty string, so the error state always carries
        // text.
        liveDataB.postValue(ResourceHolder(Resource.error(e.message ?: "", null)))
    }

}
