/*
 * Fetches a member token: it builds a request around the current SSO token and sends it through
 * the shared request executor using the auth service's withdrawal balance call. On success it
 * writes the returned data into the repository's errorData holder.
 */
package app.member

import app.banking.usecase.PaymentOptionMapper
import app.banking2.MemberSessionViewModel
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.V9Request
import app.repository.AuthRepository
import com.v9.app.data.services.model.base.toNullResponse
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import javax.inject.Inject

class MemberTokenUseCase @Inject constructor(
    val authRepository: AuthRepository,
    private val getSSOTokenUseCase: GetSsoTokenUseCase
) : PaymentOptionMapper() {

    /**
     * The SSO token is read once, while the request is built, before the executor runs the service
     * lambda.
     */
    suspend fun getMemberToken() = RequestExecutor.executeForSuccess(
        authRepository as MemberSessionViewModel, MemberTokenRequest(getSSOTokenUseCase.getSsoToken()),
    ) { @Suppress("UNCHECKED_CAST") authRepository.authService.getWithdrawalBalanceInfo(it as V9Request<MemberTokenRequest>) }
        .whenSuccess {
            // Only a success result reaches this assignment, and the chained result is then passed
            // to toNullResponse.
            authRepository.errorData.value = it
        }.toNullResponse<Any?, Any>()

}
