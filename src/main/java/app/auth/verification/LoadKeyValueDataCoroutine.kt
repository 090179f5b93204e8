package app.auth.verification

import app.common.livedata.setLoading

import kotlinx.coroutines.CoroutineScope

class LoadKeyValueDataCoroutine(private val viewModel: OtpViewModel,
                                private val key: String,
                                private val value: String) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Clears events first so observers do not act on the previous key-value result.
        viewModel.events.setLoading()
        viewModel.events.value = viewModel.keyValueUseCase.setKeyValue(key, value)
    }
}
