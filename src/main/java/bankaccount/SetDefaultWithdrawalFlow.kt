/*
 * Sets or clears one bank account as the default withdrawal target: stateFlow gets Loading, then
 * the request's result, and a zero-delay banking-info reload follows on either outcome. That
 * reload is launched separately in viewModelScope, so the function returns before fresh data
 * arrives.
 */
package bankaccount

import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.request.banking.UpdateBankCardDefaultWithdrawalRequest

internal suspend fun BankingViewModel.setDefaultWithdrawalFlow(
    bankCardId: Int,
    isDefault: Boolean,
) {
    stateFlow.emit(ApiResult.Loading<Any?>())
    val updateBankCardDefaultRequest = UpdateBankCardDefaultWithdrawalRequest(
        bankAccountID = bankCardId,
        ssoToken = updateDefaultWithdrawalUseCase.sessionUtils.ssoToken,
        isDefaultWithdrawal = isDefault,
    )
    val bankingRepository = updateDefaultWithdrawalUseCase.bankingRepository
    val result = RequestExecutor.executeForSuccess(bankingRepository, updateBankCardDefaultRequest) {
        @Suppress("UNCHECKED_CAST") bankingRepository.bankingService.updateBankCardDefaultWithdrawal(it as V9Request<UpdateBankCardDefaultWithdrawalRequest>)
    }
    stateFlow.emit(result)
    responseToLiveData(0L)
}
