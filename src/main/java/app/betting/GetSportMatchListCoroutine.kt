/*
 * Fetches the match list for one sport into liveDataA, but only when the request's sportId equals
 * the id of some SportType. Otherwise it returns at once, posting nothing and leaving liveDataA
 * unchanged.
 */
package app.betting

import app.util.Resource
import app.util.ResourceHolder
import app.util.SportType
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBGetListModel
import java.util.concurrent.CancellationException

suspend fun SbkBBViewModel.getSportMatchListCoroutine(
    request: RequestBBGetListModel,
    baseUrl: String,
    authToken: String
) {
    try {
        // For example, if no SportType has id 99, a request with sportId 99 stops at the next
        // check before any loading state is posted.
        val supportedSports = SportType.values().map { it.id }
        if (!supportedSports.contains(request.sportId)) {
            return
        }

        liveDataA.postValue(ResourceHolder(Resource.loading(null)))
        val url = baseUrl + "/v1/match/getList"

        val response = sbkBBRepository.apiHelper.api.getBbList(
            url, authToken, request
        )

        val errorTxt = response.message
        val resource = if (errorTxt == null)
            Resource.success(response)
        else
            Resource.loading(null)
        liveDataA.postValue(ResourceHolder(resource))

    } catch (e: Exception) {
        // Coroutine cancellation arrives as this exception type, so returning here means a
        // cancelled request posts no error state.
        if (e is CancellationException) return
        liveDataA.postValue(ResourceHolder(Resource.error(e.message ?: "", null)))
    }

}
