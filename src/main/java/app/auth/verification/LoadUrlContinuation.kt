package app.auth.verification

import app.common.livedata.setLoading
import kotlinx.coroutines.CoroutineScope

class LoadUrlContinuation(
    private val viewModel: ForgotPasswordViewModel,
    private val query: String,
    private val productCode: String,
    private val partnerCode: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The loading state is set before the reset so the screen shows it while the new password is sent.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // mark the result live data as loading
        viewModel.resetPasswordResult.setLoading()
        val liveData = viewModel.resetPasswordResult

        // reset the password with the link's token and key
        val text = query.trim()
        val result = viewModel.forgetPasswordUseCase.forgetPassword(partnerCode, productCode, text)

        // return result
        liveData.value = result
    }
}
