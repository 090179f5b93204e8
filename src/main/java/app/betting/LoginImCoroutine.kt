/*
 * Logs in through the fixed BASE_URL endpoint and reports the result on favEventsLiveData. Unlike
 * the other fields here, that field receives plain Resource values with no ResourceHolder wrapper.
 */
package app.betting

import android.os.Handler
import android.os.Looper
import app.util.ApiConstants
import app.util.Resource
import com.n8.sbk.model.sbkmodel.im.requests.RequestLoginSBKModel

suspend fun SbkIMViewModel.loginImCoroutine(request: RequestLoginSBKModel) {
    try {
        favEventsLiveData.postValue(Resource.loading(null))
        // This call uses ApiConstants.BASE_URL rather than a caller-supplied base URL, and no auth
        // token is sent with it.
        val url = ApiConstants.BASE_URL + "/Product/loginim"
        val response = sbkIMRepository.apiHelper.api.loginIm(
            url, request
        )

        var errorTxt: String? = null
        Handler(Looper.getMainLooper()).post { errorTxt = response.message }
        if (errorTxt == null)
            favEventsLiveData.postValue(Resource.success(response))
        else
            favEventsLiveData.postValue(Resource.loading(null))
    } catch (e: Exception) {
        favEventsLiveData.postValue(Resource.error(e.message ?: "", null))
    }

}
