/*
 * Fetches the member balance from Profile/balance and posts its progress on result. An
 * expired-session code ends the flow: the current activity is asked on the main thread to handle
 * the invalid session, and nothing more is posted, so result stays at loading. Otherwise the
 * balance is stored in ApiConstants.oddsMargin, and the response goes through UiTaskRunner on the
 * main thread before success or loading is posted.
 */
package app.betting

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.util.ApiConstants
import app.util.Resource
import app.util.ResourceHolder
import app.util.UiHelper
import app.util.UiTaskRunner
import app.util.ToastManager
import helper.ActivityHost
import com.n8.sbk.model.appmodel.ApiRequestModel
import com.n8.sbk.model.appmodel.general.GeneralRequestBody
import com.n8.sbk.model.appmodel.auth.ResponseMemberBalance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun fetchMemberBalance(viewModel: MemberViewModel, request: ApiRequestModel<GeneralRequestBody>) {
    try {
        viewModel.result.postValue(ResourceHolder(Resource.loading(null)))
        val url = ApiConstants.BASE_URL + "/Profile/balance"
        val response: ResponseMemberBalance = viewModel.memberRepository.apiHelper.api.getMemberBalance(url, request)
        if (UiHelper.isSessionExpired(response.code)) {
            // The two safe calls make this do nothing when ToastManager has no instance or its
            // activity is not an ActivityHost.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                (ToastManager.instance?.activity as? ActivityHost)?.handleSessionInvalid()
            }
            return
        }
        ApiConstants.oddsMargin = response.body.balance
        val error = kotlin.jvm.internal.Ref.ObjectRef<String?>()
        Handler(Looper.getMainLooper()).post {
            UiTaskRunner(error, 0, response).run()
            viewModel.result.postValue(
                ResourceHolder(
                    if (error.element == null) Resource.success(response) else Resource.loading(null)
                )
            )
        }
    } catch (e: Exception) {
        viewModel.result.postValue(ResourceHolder(Resource.error(e.message ?: "", null)))
    }
}
