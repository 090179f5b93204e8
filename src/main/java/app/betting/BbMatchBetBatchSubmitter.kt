/*
 * Places a batch bet through the BB match API's jump-line batch endpoint and reports progress on
 * the LiveData from getLiveDataH, posting loading first and then success, loading or error. The
 * network call suspends. Its response is then handed to the main thread, where UiTaskRunner runs
 * with a shared error holder, and the holder's contents afterwards choose the final state.
 */
package app.betting

import android.os.Handler
import android.os.Looper
import app.util.Resource
import app.util.ResourceHolder
import app.util.UiTaskRunner
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBMatchBetBatch

suspend fun submitBbMatchBetBatch(
    viewModel: SbkBBViewModel,
    url: String,
    token: String,
    betData: RequestBBMatchBetBatch
) {
    try {
        viewModel.getLiveDataH().postValue(
            ResourceHolder(Resource.loading(null))
        )
        val fullUrl = url + "/v1/order/batchBetMatchMarketOfJumpLine"
        val response = viewModel.sbkBBRepository.apiHelper.api.placeBbMatchBetBatch(fullUrl, token, betData)
        // The success flag is read but its value is not used.
        response.success
        val error = kotlin.jvm.internal.Ref.ObjectRef<String?>()
        // The posted block runs after this function has returned, so anything it throws is outside
        // the catch clauses below.
        Handler(Looper.getMainLooper()).post {
            UiTaskRunner(error, 0, response).run()
            viewModel.getLiveDataH().postValue(
                ResourceHolder(
                    if (error.element == null) Resource.success(response)
                    else Resource.loading(null)
                )
            )
        }
    } catch (e: AssertionError) {
        // AssertionError is swallowed without reporting.
    } catch (e: Exception) {
        // Coroutine cancellation is also an Exception and ends up posted here as an error.
        viewModel.getLiveDataH().postValue(
            ResourceHolder(Resource.error(e.message ?: "", null))
        )
    }
}
