package bankaccount

import app.banking2.ServiceCallFunction
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.banking.UpdateBankCardDefaultWithdrawalRequest

internal suspend fun BankingViewModel.setDefaultWithdrawalFlow(
    bankCardId: Int,
    isDefault: Boolean,
) {
    // Loading is emitted first so observers can show progress before the request is sent.
    stateFlow.emit(ApiResult.Loading())
    val updateBankCardDefaultRequest = UpdateBankCardDefaultWithdrawalRequest(
        bankCardId = bankCardId,
        customerId = updateDefaultWithdrawalUseCase.sessionUtils.getCustomerId(),
        isWithdrawalDefault = isDefault,
    )
    val bankingRepository = updateDefaultWithdrawalUseCase.bankingRepository
    // Service call 2 sends the withdrawal-default update through the banking repository.
    val result = RequestExecutor.execute(
        bankingRepository,
        updateBankCardDefaultRequest,
        ServiceCallFunction(2, bankingRepository.service),
    )
    stateFlow.emit(result)
    // The banking info is refreshed after the result is emitted, whether the call succeeded or
    // failed.
    responseToLiveData(0L)
}
