package app.referral

import app.data.AuthRepositoryImpl
import app.member.GetSsoTokenUseCase
import app.repository.AuthRepository
import app.repository.CdnRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.mapSuccess
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import app.common.base.UseCase

class MemberTokenUseCase(
    val authRepository: AuthRepository,
    val getSSOTokenUseCase: GetSsoTokenUseCase,
    val cdnRepository: CdnRepository
) : UseCase() {
    /**
     * mapSuccess leaves non-success results as they are and rewraps the success response.
     */
    suspend fun fetchMemberToken(): ApiResult<*> {
        val request = MemberTokenRequest(
            token = getSSOTokenUseCase.getSsoToken()
        )
        // The cast fails at runtime if the injected repository is any other AuthRepository
        // implementation.
        val repository = authRepository as AuthRepositoryImpl
        return repository.executeForSuccess(request) { repository.api.getMemberCode(it) }
            .mapSuccess { response ->
                ApiResult.Success(response)
            }
    }
}
