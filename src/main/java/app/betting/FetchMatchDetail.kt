package app.betting

import android.os.Handler
import android.os.Looper
import app.util.Resource
import app.util.ResourceHolder
import app.util.UiTaskRunner
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBMatchDetail
import kotlin.jvm.internal.Ref

// liveDataE is where the answer is posted: the view model's liveDataE (the slips') unless the caller names another
// (the BB outright screen's liveDataK).
suspend fun SbkBBViewModel.FetchMatchDetail(baseUrl: String, token: String, request: RequestBBMatchDetail, liveDataE: androidx.lifecycle.MutableLiveData<Any?> = this.liveDataE) {
    try {
        // Loading is published before the request starts, so observers see it even when the call
        // then throws.
        liveDataE.postValue(ResourceHolder(Resource.loading()))
        val finalEndpoint = "${baseUrl}/v1/match/getMatchDetail"
        val tryResponseCall = sbkBBRepository.apiHelper.api.getBbMatchDetail(finalEndpoint, token, request)
        // the flag is read, but both outcomes are handled alike
        tryResponseCall.success
        // The holder is read on the main looper, after the runner has run.
        val s = Ref.ObjectRef<String?>()
        Handler(Looper.getMainLooper()).post {
            UiTaskRunner(s, 0, tryResponseCall).run()
            // a value set by the runner turns the result back into loading
            liveDataE.postValue(ResourceHolder(if (s.element == null) Resource.success(tryResponseCall) else Resource.loading()))
        }
    } catch (e: Exception) {
        // A missing exception message is published as an empty string rather than null.
        liveDataE.postValue(ResourceHolder(Resource.error(e.message?:"")))
    } catch (e: AssertionError) {
        // assertion failures end the call without an update
    }
}
