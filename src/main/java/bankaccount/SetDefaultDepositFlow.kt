/*
 * Sets or clears one bank account as the default deposit target, emitting Loading on stateFlow,
 * then the request's result, and then starting a banking-info reload with no delay. The reload
 * runs whatever the result and in its own coroutine, so this function returns without waiting for
 * fresh data.
 */
package bankaccount

import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.request.banking.UpdateBankCardDefaultDepositRequest

internal suspend fun BankingViewModel.setDefaultDepositFlow(
    bankCardId: Int,
    isDefault: Boolean,
) {
    stateFlow.emit(ApiResult.Loading<Any?>())
    val updateBankCardDefaultDepositRequest = UpdateBankCardDefaultDepositRequest(
        bankAccountID = bankCardId,
        ssoToken = updateDefaultDepositUseCase.sessionUtils.ssoToken,
        isDefaultDeposit = isDefault,
    )
    val bankingRepository = updateDefaultDepositUseCase.bankingRepository
    val result = RequestExecutor.executeForSuccess(bankingRepository, updateBankCardDefaultDepositRequest) {
        @Suppress("UNCHECKED_CAST") bankingRepository.bankingService.updateBankCardDefaultDeposit(it as V9Request<UpdateBankCardDefaultDepositRequest>)
    }
    stateFlow.emit(result)
    responseToLiveData(0L)
}
