package app.betting

import android.os.Handler
import android.os.Looper
import app.util.Resource
import app.util.ResourceHolder
import app.util.UiTaskRunner
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBGetStakeOrderStatus
import kotlin.jvm.internal.Ref

suspend fun SbkBBViewModel.FetchStakeOrderStatus(
    baseUrl:String,
    token: String,
    requestBBGetStakeOrderStatus: RequestBBGetStakeOrderStatus
) {
    try {
        // Loading goes out first, so any failure below always follows a loading state on this
        // stream.
        liveDataG.postValue(ResourceHolder(Resource.loading()))
        val finalEndpoint = "${baseUrl}/v1/order/getStakeOrderStatus"
        val response = sbkBBRepository.apiHelper.api.bbGetStakeOrderStatus(finalEndpoint, token, requestBBGetStakeOrderStatus)
        // the flag is read, but both outcomes are handled alike
        response.success
        // The holder is read on the main looper, after the runner has run.
        val s = Ref.ObjectRef<String?>()
        Handler(Looper.getMainLooper()).post {
            UiTaskRunner(s, 0, response).run()
            // a value set by the runner turns the result back into loading
            liveDataG.postValue(ResourceHolder(if (s.element == null) Resource.success(response) else Resource.loading()))
        }
    } catch (e: Exception) {
        // Failures publish an error on liveDataG only; assertion errors fall through to the branch
        // below.
        liveDataG.postValue(ResourceHolder(Resource.error(e.message?:"")))
    } catch (e: AssertionError) {
        // assertion failures end the call without an update
    }
}
