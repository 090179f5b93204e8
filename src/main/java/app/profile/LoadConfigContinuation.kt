/*
 * Calls isEnabled on the biometric-prompt use case and discards its result.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope

class LoadConfigContinuation(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isPromptBiometricUseCase.isEnabled()
    }

}
