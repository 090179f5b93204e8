/*
 * Places a single bet at baseUrl's singlePass endpoint and reports on liveDataI, first as loading.
 * A successful response gets the request attached and is run through UiTaskRunner on the main
 * looper; the runner's holder decides between success and loading. A failed response becomes an
 * error whose text depends on its code.
 */
package app.betting

import android.os.Handler
import android.os.Looper
import app.util.Resource
import app.util.ResourceHolder
import app.util.UiHelper
import app.util.UiTaskRunner
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBPlaceBetSingle
import com.selvenia.v9.R
import kotlin.jvm.internal.Ref

suspend fun SbkBBViewModel.PlaceBetSingle(
    baseUrl:String,
    token: String, single: RequestBBPlaceBetSingle) {
    try {
        liveDataI.postValue(ResourceHolder(Resource.loading()))
        val finalEndpoint = "${baseUrl}/v1/order/bet/singlePass"
        val tryResponseCall = sbkBBRepository.apiHelper.api.placeBbSingleBet(finalEndpoint, token, single)
        // Only a flagged success reaches the runner; a failure is posted straight from this
        // coroutine.
        if (tryResponseCall.success) {
            tryResponseCall.requestData = single
            val s = Ref.ObjectRef<String?>()
            Handler(Looper.getMainLooper()).post {
                UiTaskRunner(s, 0, tryResponseCall).run()
                // a value set by the runner turns the result back into loading
                liveDataI.postValue(ResourceHolder(if (s.element == null) Resource.success(tryResponseCall) else Resource.loading()))
            }
            // The main-looper block runs after this return, so liveDataI stays at loading until
            // that block has run.
            return
        } else {
            // codes 3014 and 3015 are shown as a changed market
            val msg = if (tryResponseCall.code in listOf(3014,
                    3015
                )
            ) UiHelper.getString(R.string.n8sbk_market_changed) else tryResponseCall.message
            // A null message, for any code other than 3014 or 3015, falls back to the generic
            // exception text.
            liveDataI.postValue(
                ResourceHolder(
                    Resource.error(msg ?: UiHelper.getString(R.string.n8sbk_exception_error), tryResponseCall)
                )
            )
        }
    } catch (e: Exception) {
        // If a thrown exception has no message, the error text is empty.
        liveDataI.postValue(ResourceHolder(Resource.error(e.message?:"")))
    }
}
