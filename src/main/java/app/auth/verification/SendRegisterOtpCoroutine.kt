package app.auth.verification

import app.common.livedata.setLoading

import kotlinx.coroutines.CoroutineScope

class SendRegisterOtpCoroutine(private val viewModel: OtpViewModel,
                               private val nickname: String?,
                               private val phone: String,
                               private val email: String,
                               private val language: String) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Resets the previous result so observers react only to this request.
        viewModel.registerOtpResult.setLoading()
        // A null nickname is sent as an empty string.
        viewModel.registerOtpResult.value = viewModel.sendRegisterOtpUseCase(language = language, nickname = nickname ?: "", phone = phone, email = email)
    }
}
