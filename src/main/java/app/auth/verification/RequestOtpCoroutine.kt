package app.auth.verification

import app.common.livedata.setLoading
import kotlinx.coroutines.CoroutineScope

class RequestOtpCoroutine(
    private val viewModel: ForgotPasswordViewModel,
    private val input: String,
    private val key: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resetPasswordResult.setLoading()

        // Surrounding whitespace is trimmed from the input before it is sent. The key is passed as
        // the force-update token.
        viewModel.resetPasswordResult.value  = viewModel.resetPasswordUseCase.resetPassword(
            key,
            input.trim()
        )
    }
}
