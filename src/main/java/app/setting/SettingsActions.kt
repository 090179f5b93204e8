package app.setting

import androidx.lifecycle.viewModelScope
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.type.BiometricType
import kotlinx.coroutines.launch

/** Fetches the member again: state carries the request's progress and result, member the new value. */
fun SettingsViewModel.loadSettings() {
    mutableState.value = ApiResult.Loading<Any?>()
    viewModelScope.launch { mutableState.postValue(getMemberUseCase.getMember()) }
}

/** Stores the biometric switch of the given type. */
fun SettingsViewModel.updateBiometricSetting(type: BiometricType, enabled: Boolean) {
    viewModelScope.launch(block = BiometricToggleLambda(type, this, enabled, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}

/** Keeps the app-lock flag in step with the biometric switch. */
fun SettingsViewModel.syncBiometricEnabled(enabled: Boolean) {
    viewModelScope.launch(block = AutoLogOutLambda(this, enabled, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}
