/*
 * Works as a coroutine launch block that forwards the biometric-enabled value from the
 * authentication use case into the view model's events for collectors.
 */
package app.setting

import com.v9.app.domain.type.BiometricType
import kotlinx.coroutines.CoroutineScope

// Emits the stored biometric flag when the enable-biometric type is requested.
class BiometricEnableCollector(
    private val biometricType: BiometricType,
    private val viewModel: SettingsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any type other than ENABLE_BIOMETRIC leaves events untouched.
        when (biometricType) {
            BiometricType.ENABLE_BIOMETRIC -> viewModel.events.emit(
                viewModel.authenticationUseCase.isBiometricEnabled(),
            )
            else -> {}
        }
    }
}
