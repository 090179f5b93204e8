/*
 * Runs a health check for the current SSO token through the splash service, going through
 * executeForSuccess with the splash view model as executor.
 */
package app.splash

import app.banking2.SplashViewModel
import app.member.GetSsoTokenUseCase
import app.member.LogoutUseCase2
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.V9Request

class SessionValidator(
    private val splashRepository: SplashViewModel,
    private val getSSOTokenUseCase: GetSsoTokenUseCase,
    private val removeMemberUseCase: LogoutUseCase2
) {
    /**
     * The result of executeForSuccess is returned unchanged. The also block can only add a side
     * effect; it cannot replace the value the caller receives.
     */
    suspend fun validateSession() = RequestExecutor.executeForSuccess(
        splashRepository,
        MemberTokenRequest(getSSOTokenUseCase.ssoToken)
    ) { @Suppress("UNCHECKED_CAST") splashRepository.splashService.healthCheck(it as V9Request<MemberTokenRequest>) }.also {
        // Removing the member on an invalid session is switched off
        val removeMemberOnInvalidSession = false
        if (removeMemberOnInvalidSession && it is ApiResult.Failure && it.error is ResponseError.InvalidSession) {
            removeMemberUseCase.logout()
        }
    }
}
