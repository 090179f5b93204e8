/*
 * Cancels a withdrawal by transaction number. It builds a request with the member's SSO token,
 * logs an analytics event, then sends the request through RequestExecutor.executeForSuccess to
 * bankingService.
 */
package app.withdrawal2

import app.banking2.BankingListViewModel
import app.member.GetSsoTokenUseCase
import app.common.base.RequestExecutor
import app.common.base.UseCase
import com.v9.app.common.utils.AnalyticManager
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.request.withdrawal.CancelWithdrawalTransactionRequest
import com.v9.app.domain.type.AnalyticEventType

class CancelWithdrawalUseCase(
    private val bankingRepository: BankingListViewModel,
    private val getSSOTokenUseCase: GetSsoTokenUseCase,
) : UseCase() {
    suspend fun cancelWithdrawal(transactionId: String): ApiResult<Any?> {
        val request = CancelWithdrawalTransactionRequest(
            transactionNumber = transactionId,
            ssoToken = getSSOTokenUseCase.getSsoToken()
        )

        // The logged copy replaces the SSO token with a fixed placeholder, which keeps the token
        // out of the analytics event; the request sent below still carries the real token.
        AnalyticManager.logEvent(AnalyticEventType.Withdrawal("Cancel Withdrawal", request.copy(ssoToken = "xxx")))
        // The unchecked cast assumes that the value executeForSuccess passes in is a V9Request
        // wrapping a CancelWithdrawalTransactionRequest.
        return RequestExecutor.executeForSuccess(bankingRepository, request) {
            @Suppress("UNCHECKED_CAST") bankingRepository.bankingService.cancelWithdrawalTransaction(it as V9Request<CancelWithdrawalTransactionRequest>)
        }
    }
}
