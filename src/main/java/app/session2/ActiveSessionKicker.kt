/*
 * Ends one of the member's active sessions by sending that session's id together with the current
 * SSO token to the auth service, then hands back the call's outcome.
 */
package app.session2

import app.member.GetSsoTokenUseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toNullResponse
import com.v9.app.data.services.model.request.activesession.KickOutActiveSessionRequest
import com.v9.app.data.services.model.response.activesession.ActiveSessionListResponse
import app.repository.AuthRepository
import app.banking2.MemberSessionViewModel
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.V9Request

class ActiveSessionKicker(
    private val authRepository: AuthRepository,
    private val getSSOTokenUseCase: GetSsoTokenUseCase
) {
    /**
     * The repository is cast to MemberSessionViewModel so it can serve as the executor for
     * executeForSuccess, and the typed request is cast back inside the lambda. A Success result is
     * returned as it is, and any other result goes through toNullResponse.
     */
    suspend fun kickOutSession(session: ActiveSessionListResponse) =
        RequestExecutor.executeForSuccess(
            authRepository as MemberSessionViewModel,
            KickOutActiveSessionRequest(session.sessionId, getSSOTokenUseCase.ssoToken)
        ) { @Suppress("UNCHECKED_CAST") authRepository.authService.kickOutSession(it as V9Request<KickOutActiveSessionRequest>) }.let { if (it is ApiResult.Success) it else it.toNullResponse() }
}
