package bankaccount

import app.banking2.ServiceCallFunction
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.banking.UpdateBankCardDefaultDepositRequest

internal suspend fun BankingViewModel.setDefaultDepositFlow(
    bankCardId: Int,
    isDefault: Boolean,
) {
    // Loading is emitted first so observers can show progress before the request is sent.
    stateFlow.emit(ApiResult.Loading())
    val updateBankCardDefaultDepositRequest = UpdateBankCardDefaultDepositRequest(
        bankCardId = bankCardId,
        customerId = updateDefaultDepositUseCase.sessionUtils.getCustomerId(),
        isDepositDefault = isDefault,
    )
    val bankingRepository = updateDefaultDepositUseCase.bankingRepository
    // Service call 1 sends the deposit-default update through the banking repository.
    val result = RequestExecutor.execute(
        bankingRepository,
        updateBankCardDefaultDepositRequest,
        ServiceCallFunction(1, bankingRepository.service),
    )
    stateFlow.emit(result)
    // The banking info is refreshed after the result is emitted, whether the call succeeded or
    // failed.
    responseToLiveData(0L)
}
