/*
 * Posts a status-3 resource, then calls the placement-log endpoint with the request. On the main
 * looper it runs UiTaskRunner on the response. If the runner left the holder null, it posts status
 * 1 with the response; otherwise it posts status 3 again. An exception from the call posts status
 * 2 with its message, or an empty string when there is none.
 */
package app.lordeto

import android.os.Handler
import android.os.Looper
import com.n8.sbk.model.appmodel.product.SbkLordeToReqModel
import com.n8.sbk.model.appmodel.product.SbkLordeToResModel
import kotlin.jvm.internal.Ref
import app.util.ApiConstants
import app.util.UiTaskRunner
import app.util.Resource

internal suspend fun ProductViewModel.LordeToCoroutine(request: SbkLordeToReqModel) {
    try {

        this.errors.postValue(Resource(3, null, null, null))
        val url = ApiConstants.BASE_URL + "/Product/bbsbkplacementlog"
        val response = this.productRepository.apiHelper.api.postLordeTo(url, request) as SbkLordeToResModel?
        val task = Ref.ObjectRef<Any?>()
        // The holder is read in the main-looper task after the runner, so the chosen state reflects
        // its outcome.
        Handler(Looper.getMainLooper())
            .post {
                UiTaskRunner(task, 0, response).run()
                this.errors.postValue(
                    if (task.element == null) Resource(1, response, null, null)
                    else Resource(3, null, null, null)
                )
            }

    } catch (e: Exception) {
        this.errors.postValue(Resource(2, null, e.message ?: "", null))
    }
}
