package app.betting

import android.os.Handler
import android.os.Looper
import app.util.ApiConstants
import app.util.Resource
import app.util.ResourceHolder
import app.util.UiTaskRunner
import com.n8.sbk.model.sbkmodel.im.requests.RequestLoginSBKModel
import kotlin.jvm.internal.Ref

suspend fun SbkBBViewModel.LoginBB(requestLoginSBKModel: RequestLoginSBKModel) {
    try {
        liveData.postValue(ResourceHolder(Resource.loading()))
        // This call uses the fixed base URL and sends no token, unlike the other requests here.
        val endPoint = ApiConstants.BASE_URL + "/Product/loginbb"
        val response = sbkBBRepository.apiHelper.api.loginBb(endPoint, requestLoginSBKModel)
        // The runner is posted to the main looper, and the holder is read there after it has run.
        val s = Ref.ObjectRef<String?>()
        Handler(Looper.getMainLooper()).post {
            UiTaskRunner(s, 0, response).run()
            // a value set by the runner turns the result back into loading
            liveData.postValue(ResourceHolder(if (s.element == null) Resource.success(response) else Resource.loading()))
        }
    } catch (e: Exception) {
        // There is no AssertionError branch here, so one escapes to the caller.
        liveData.postValue(ResourceHolder(Resource.error(e.message?:"")))
    }
}
