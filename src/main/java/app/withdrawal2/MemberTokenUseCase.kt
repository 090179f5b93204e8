package app.withdrawal2

import app.banking2.BankingListViewModel
import app.member.GetSsoTokenUseCase
import app.common.base.UseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.mapSuccess
import com.v9.app.data.services.model.request.member.MemberTokenRequest

class MemberTokenUseCase(
    private val bankingRepository: BankingListViewModel,
    private val getSSOTokenUseCase: GetSsoTokenUseCase,
) : UseCase() {
    /**
     * Sends only the SSO token; a successful reply is mapped to PendingWithdrawalData by
     * PendingWithdrawalMapper.
     */
    suspend fun requestMemberToken(): ApiResult<PendingWithdrawalData> {
        return bankingRepository.requestMemberToken(
            MemberTokenRequest(token = getSSOTokenUseCase.getSsoToken())
        ).mapSuccess(PendingWithdrawalMapper())
    }
}
