/*
 * Requests a member token for the withdrawal flow using only the current SSO token. The
 * PendingWithdrawalResponse is reshaped into the CreateWithdrawalOrderResponse type that
 * CreateWithdrawalUseCase also returns.
 */
package app.withdrawal2

import app.banking2.BankingListViewModel
import app.member.GetSsoTokenUseCase
import app.common.base.UseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.mapSuccess
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import app.banking2.requestMemberToken
import com.v9.app.data.services.model.response.CreateWithdrawalOrderResponse
import com.v9.app.data.services.model.response.withdrawal.PendingWithdrawalResponse

class MemberTokenUseCase(
    private val bankingRepository: BankingListViewModel,
    private val getSSOTokenUseCase: GetSsoTokenUseCase,
) : UseCase() {
    suspend fun requestMemberToken(): ApiResult<CreateWithdrawalOrderResponse> {
        // PendingWithdrawalMapper(null) is cast to a suspend function that maps the nullable
        // response, and mapSuccess applies it to the success payload.
        return bankingRepository.requestMemberToken(
            MemberTokenRequest(ssoToken = getSSOTokenUseCase.getSsoToken())
        ).mapSuccess(PendingWithdrawalMapper(null) as suspend (PendingWithdrawalResponse?) -> CreateWithdrawalOrderResponse?)
    }
}
