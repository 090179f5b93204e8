/*
 * Fetches competition counts and posts loading, then success or error, to sportsLiveData as plain
 * Resource values. An ApiException reports its sbkErrorCode; any other throwable reports its
 * message, or an empty string when it has none.
 */
package app.betting

import app.network.ApiException
import app.util.Resource
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetAllCompetitionCountModel

internal suspend fun SbkIMViewModel.fetchCompetitionCount(req: RequestGetAllCompetitionCountModel) {
    try {
        sportsLiveData.postValue(Resource.loading(null))
        val data = sbkIMRepository.apiHelper.api.getAllCompetitionCount("3.0", req)
        sportsLiveData.postValue(Resource.success(data))
    } catch (t: Throwable) {
        if (t is ApiException) {
            sportsLiveData.postValue(Resource.error(t.sbkErrorCode))
        } else {
            sportsLiveData.postValue(Resource.error(t.message ?: ""))
        }
    }
}
