package app.auth.verification

import app.common.livedata.setLoading

import kotlinx.coroutines.CoroutineScope

class LoadKeyValueDataCoroutine(private val viewModel: OtpViewModel,
                                private val key: String,
                                private val value: String) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Clears the login result first so observers do not act on the previous result.
        viewModel.loginResult.setLoading()
        viewModel.loginResult.value = viewModel.loginUseCase(key, value)
    }
}
