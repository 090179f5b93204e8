package app.session2

import app.member.GetSsoTokenUseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toNullResponse
import com.v9.app.data.services.model.request.activesession.KickOutActiveSessionRequest
import com.v9.app.data.services.model.response.activesession.ActiveSessionListResponse
import app.repository.AuthRepository

class ActiveSessionKicker(
    private val authRepository: AuthRepository,
    private val getSSOTokenUseCase: GetSsoTokenUseCase
) {
    /**
     * The session is picked by its sessionId; the current SSO token goes with it. A result that is
     * not Success is converted with toNullResponse, the same as fetchMemberToken does.
     */
    suspend fun kickOutSession(session: ActiveSessionListResponse) =
        authRepository.requestAtomically(
            KickOutActiveSessionRequest(session.sessionId, getSSOTokenUseCase.ssoToken),
            AuthService::kickOutSession
        ).let { if (it is ApiResult.Success) it else it.toNullResponse() }
}
