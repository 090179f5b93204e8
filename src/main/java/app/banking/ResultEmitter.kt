package app.banking

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.PaymentMethod

/** The method list's result (loading, the list's outcome) as the screen shows it: handleResult into resultLiveData. */
internal suspend fun BankingViewModel.emitResult(result: ApiResult<*>) {
    handleResult(result)
}

/**
 * The chosen method passed the member's missing-data check: the screen opens the method's form
 * (BankingOptionFragment.navigateToOption), which reads what is still missing itself.
 */
internal suspend fun BankingViewModel.onNorraNixDataChecked(paymentMethod: PaymentMethod) {
    resultFlow.emit(ApiResult.Success(paymentMethod))
}
