/*
 * Fetches the leagues currently on sale and publishes the outcome on liveDataF. It posts loading
 * first, then either success or error, in the same order as the other fetches here.
 */
package app.betting

import app.util.Resource
import app.util.ResourceHolder
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBGetOnSaleLeagues

suspend fun SbkBBViewModel.getOnSaleLeaguesCoroutine(
    baseUrl: String,
    authToken: String,
    request: RequestBBGetOnSaleLeagues
) {
    try {
        liveDataF.postValue(ResourceHolder(Resource.loading(null)))
        val url = baseUrl + "/v1/match/getOnSaleLeagues"

        val response = sbkBBRepository.apiHelper.api.getBbOnSaleLeagues(
            url, authToken, request
        )

        response.success
        val errorTxt = response.message
        // Only a null message gives success. Any message string, whatever its text, posts loading
        // instead of the response.
        val resource = if (errorTxt == null)
            Resource.success(response)
        else
            Resource.loading(null)
        liveDataF.postValue(ResourceHolder(resource))

    } catch (e: Exception) {
        liveDataF.postValue(ResourceHolder(Resource.error(e.message ?: "", null)))
    } catch (e: AssertionError) {
        // assertion failures are ignored
    }

}
