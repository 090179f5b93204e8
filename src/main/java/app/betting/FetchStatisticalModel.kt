package app.betting

import android.os.Handler
import android.os.Looper
import app.util.Resource
import app.util.ResourceHolder
import app.util.UiTaskRunner
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBStatisticalModel
import kotlin.jvm.internal.Ref

suspend fun SbkBBViewModel.FetchStatisticalModel(baseUrl:String,token: String, request: RequestBBStatisticalModel) {
    try {
        // Loading is published before the request, so a throw below still follows a loading state.
        liveDataD.postValue(ResourceHolder(Resource.loading()))
        val finalEndpoint = "${baseUrl}/v1/match/statistical"
        val tryResponseCall = sbkBBRepository.apiHelper.api.getBbStatistics(finalEndpoint, token, request)
        // the flag is read, but both outcomes are handled alike
        tryResponseCall.success
        // The holder is read on the main looper, after the runner has run.
        val s = Ref.ObjectRef<String?>()
        Handler(Looper.getMainLooper()).post {
            UiTaskRunner(s, 0, tryResponseCall).run()
            // a value set by the runner turns the result back into loading
            liveDataD.postValue(ResourceHolder(if (s.element == null) Resource.success(tryResponseCall) else Resource.loading()))
        }
    } catch (e: Exception) {
        // A null exception message becomes an empty error string.
        liveDataD.postValue(ResourceHolder(Resource.error(e.message?:"")))
    } catch (e: AssertionError) {
        // assertion failures end the call without an update
    }
}
