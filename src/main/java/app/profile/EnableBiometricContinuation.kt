/*
 * Emits the current biometric-enabled state into profileFlow only when the requested type is
 * ENABLE_BIOMETRIC; other types emit nothing.
 */
package app.profile

import com.v9.app.domain.type.BiometricType
import kotlinx.coroutines.CoroutineScope

class EnableBiometricContinuation(private val type: BiometricType, private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (type == BiometricType.ENABLE_BIOMETRIC) {
            viewModel.profileFlow.emit(viewModel.authenticationUseCase.isBiometricEnabled())
        }
    }
}
