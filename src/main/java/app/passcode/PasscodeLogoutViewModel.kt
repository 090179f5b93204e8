package app.passcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.base.JobCancellingViewModel
import app.member.LogoutUseCase
import app.popup.DateTimeUtils
import com.v9.app.data.services.model.base.ApiResult
import data.prefs.AppLockPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Auto-lock screen state: logoutStatus turns true when a biometric scan unlocks the app (the
 * screen closes); loginStatus carries the result of the logout that follows too many failed scans.
 */
class PasscodeLogoutViewModel(
    @JvmField val authenticationUseCase: AppLockPreferences,
    private val logoutUseCase: LogoutUseCase,
    private val dateTimeUtils: DateTimeUtils,
) : JobCancellingViewModel() {

    @JvmField val logoutStatus = MutableLiveData<Boolean?>()
    @JvmField val loginStatus = MutableLiveData<ApiResult<Boolean>>()

    fun onUnlocked() {
        logoutStatus.value = true
    }

    fun logout(): Job = viewModelScope.launch {
        loginStatus.value = ApiResult.Loading(null)
        loginStatus.postValue(logoutUseCase())
    }
}
