package biometric

import androidx.lifecycle.ViewModel
import com.v9.app.domain.type.RequireBiometricDurationType
import data.prefs.AppLockPreferences

/** The require-biometric-duration setting: how long the app may stay in the background before a new scan. */
class RequireBiometricDurationViewModel(private val authenticationUseCase: AppLockPreferences) : ViewModel() {
    var requireBiometricDuration: RequireBiometricDurationType
        get() = authenticationUseCase.requireBiometricDurationType
        set(value) {
            authenticationUseCase.setRequireBiometricDurationType(value)
        }
}
