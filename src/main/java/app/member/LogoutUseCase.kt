/*
 * Logs the member out on the server using the stored SSO token. Local member state is cleared
 * through LogoutUseCase2, and the analytics logout is recorded, only when the server call
 * succeeds.
 */
package app.member

import app.popup.PreferencesStore
import com.v9.app.common.utils.AnalyticManager
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toNewResponse
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import app.repository.AuthRepository
import org.koin.core.annotation.Factory

@Factory
class LogoutUseCase(private val sessionUtils: PreferencesStore, private val authRepository: AuthRepository, private val removeMemberUseCase: LogoutUseCase2) {
    suspend operator fun invoke(): ApiResult<Boolean> {
        val logoutResult = authRepository.logout(MemberTokenRequest(sessionUtils.ssoToken))

        // Any non-Success result returns false here and leaves local session state untouched.
        if (logoutResult !is ApiResult.Success) return logoutResult.toNewResponse(false)

        removeMemberUseCase.logout()

        AnalyticManager.logout()
        return logoutResult.toNewResponse(true)
    }
}
