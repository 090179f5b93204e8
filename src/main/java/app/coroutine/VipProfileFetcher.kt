/*
 * Requests the VIP profile with a token request built from the current SSO token and runs it
 * through RequestExecutor. A successful response is posted to pendingData and its data returned;
 * any other result returns null.
 */
package app.coroutine

import app.banking.usecase.PaymentOptionMapper
import app.banking2.MemberSessionViewModel
import app.common.base.RequestExecutor
import app.member.GetSsoTokenUseCase
import app.repository.AuthRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.request.GenericTokenRequest
import com.v9.app.data.services.model.response.member.GetVipProfileResponse

class VipProfileFetcher(
    private val authRepository: AuthRepository,
    private val getSSOTokenUseCase: GetSsoTokenUseCase
) : PaymentOptionMapper() {

    suspend fun fetchVipProfile(): GetVipProfileResponse? {
        val request = GenericTokenRequest(getSSOTokenUseCase.getSsoToken())
        // authRepository must also be a MemberSessionViewModel, or both casts throw
        // ClassCastException.
        val result = RequestExecutor.executeForSuccess(authRepository as MemberSessionViewModel, request) {
            @Suppress("UNCHECKED_CAST") authRepository.authService.getVipProfile(it as V9Request<GenericTokenRequest>) }
        // A Failure or any other non-Success result fails the safe cast and yields null.
        return result.whenSuccess {
            (authRepository as MemberSessionViewModel).pendingData.postValue(it)
        }.let { (it as? ApiResult.Success)?.data as GetVipProfileResponse? }
    }
}
