/*
 * Activates or deactivates one bank account by sending a status request, emitting Loading on
 * stateFlow before the call and the request's result after it. Unlike the two default-setting
 * flows, it ends there without calling responseToLiveData, so it does not itself reload the
 * account list.
 */
package bankaccount

import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.request.banking.UpdateBankCardStatusRequest

internal suspend fun BankingViewModel.updateBankCardStatusFlow(
    bankCardId: Int,
    isActive: Boolean,
) {
    stateFlow.emit(ApiResult.Loading<Any?>())
    val updateBankCardDefaultRequest = UpdateBankCardStatusRequest(
        bankAccountID = bankCardId,
        ssoToken = updateBankCardStatusUseCase.sessionUtils.ssoToken,
        // status code: 1 when active, 2 otherwise
        status = if (isActive) 1 else 2,
    )
    val bankingRepository = updateBankCardStatusUseCase.bankingRepository
    val result = RequestExecutor.executeForSuccess(bankingRepository, updateBankCardDefaultRequest) {
        @Suppress("UNCHECKED_CAST") bankingRepository.bankingService.updateBankCardStatus(it as V9Request<UpdateBankCardStatusRequest>)
    }
    stateFlow.emit(result)
}
