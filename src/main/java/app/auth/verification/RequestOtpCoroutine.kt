package app.auth.verification

import app.common.livedata.setLoading

class RequestOtpCoroutine(
    private val viewModel: ForgotPasswordViewModel,
    private val input: String,
    private val key: String
) {
    suspend operator fun invoke() {
        viewModel.errorResult.setLoading()

        // Surrounding whitespace is trimmed from the input before it is sent. The key is passed as
        // the country code.
        viewModel.errorResult.value  = viewModel.resetPasswordUseCase.execute(
            value = input.trim(),
            countryCode = key
        )
    }
}
