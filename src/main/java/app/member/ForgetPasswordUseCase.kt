/*
 * Resets a forgotten password from a key and token, and on success wipes the locally stored login
 * and biometric settings, then logs the member out. The repository call runs first. The local
 * cleanup and the logout run only when it returns Success. Either outcome is converted with
 * toNewResponse, so callers get true on success and null otherwise.
 */
package app.member

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toNewResponse
import com.v9.app.data.services.model.request.ForgetPasswordRequest
import data.prefs.AppLockPreferences
import app.repository.AuthRepository

class ForgetPasswordUseCase(
    private val authRepository: AuthRepository,
    private val authenticationUseCase: AppLockPreferences,
    private val removeMemberUseCase: LogoutUseCase2,
) {
    suspend fun forgetPassword(key: String, token: String, newPassword: String): ApiResult<Boolean?> {
        val request = ForgetPasswordRequest(
            key = key,
            token = token,
            newPassword = newPassword,
        )
        return when (val result = authRepository.forgetPassword(request)) {
            is ApiResult.Success -> {
                // Stored credentials are cleared so that app-lock and biometric login cannot
                // replay the old account and password after it changed.
                authenticationUseCase.setUserPassword("")
                authenticationUseCase.setUserAccount("")
                authenticationUseCase.setEnableBiometric(false)
                authenticationUseCase.setAutoPromptBiometricScan(false)
                authenticationUseCase.setBgOpenBiometric(false)

                // Logout runs after the preference cleanup and ends the session, so the member
                // must sign in again with the new password.
                removeMemberUseCase.logout()

                result.toNewResponse(true)
            }

            else -> {
                // Failure or Loading keep their state but carry a null payload.
                result.toNewResponse(null)
            }
        }
    }

}
