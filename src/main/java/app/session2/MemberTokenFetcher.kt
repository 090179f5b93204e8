/*
 * Builds a MemberTokenRequest from the current SSO token, runs it through executeForSuccess, and
 * returns the outcome after mapping any non-success result.
 */
package app.session2

import app.member.GetSsoTokenUseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toNullResponse
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import app.repository.AuthRepository
import app.banking2.MemberSessionViewModel
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.V9Request

class MemberTokenFetcher(
    private val authRepository: AuthRepository,
    private val getSSOTokenUseCase: GetSsoTokenUseCase
) {
    /**
     * The request goes to authService.getActiveSessions. Success passes through unchanged, and
     * every other result is run through toNullResponse.
     */
    suspend fun fetchMemberToken() = RequestExecutor.executeForSuccess(
        authRepository as MemberSessionViewModel,
        MemberTokenRequest(getSSOTokenUseCase.ssoToken)
    ) { @Suppress("UNCHECKED_CAST") authRepository.authService.getActiveSessions(it as V9Request<MemberTokenRequest>) }.let { if (it is ApiResult.Success) it else it.toNullResponse() }
}
