/*
 * Loads the BB match list from the getList endpoint and publishes loading, then success, loading
 * or error, on the LiveData from getLiveDataB. The response is passed to the main thread, where
 * UiTaskRunner runs with a shared error holder. If the holder is still null afterwards, success is
 * posted; otherwise loading is posted again.
 */
package app.betting

import android.os.Handler
import android.os.Looper
import app.util.Resource
import app.util.ResourceHolder
import app.util.UiTaskRunner
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBGetListModel
import java.util.concurrent.CancellationException

suspend fun loadBbMatchList(
    viewModel: SbkBBViewModel,
    url: String,
    token: String,
    requestBody: RequestBBGetListModel
) {
    try {
        viewModel.getLiveDataB().postValue(
            ResourceHolder(Resource.loading(null))
        )
        val fullUrl = url + "/v1/match/getList"
        val response = viewModel.sbkBBRepository.apiHelper.api.getBbList(fullUrl, token, requestBody)
        val error = kotlin.jvm.internal.Ref.ObjectRef<String?>()
        Handler(Looper.getMainLooper()).post {
            UiTaskRunner(error, 0, response).run()
            viewModel.getLiveDataB().postValue(
                ResourceHolder(
                    if (error.element == null) Resource.success(response)
                    else Resource.loading(null)
                )
            )
        }
    } catch (e: Exception) {
        // On the JVM, coroutine cancellation throws this exception type, so a cancelled load posts
        // nothing instead of an error.
        if (e is CancellationException) return
        viewModel.getLiveDataB().postValue(
            ResourceHolder(Resource.error(e.message ?: "", null))
        )
    }
}
