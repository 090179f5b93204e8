/*
 * Checks a payment method before use. It emits Loading, then either emits the suspension failure
 * or runs the NorraNix data check, which goes on to onNorraNixDataChecked or emits a general
 * failure.
 */
package app.banking

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toNewResponse
import com.v9.app.data.services.model.base.whenStatus
import com.v9.app.data.services.model.response.PaymentMethod

internal suspend fun BankingViewModel.loadPaymentMethod(paymentMethod: PaymentMethod) {
    resultFlow.emit(ApiResult.Loading<Any>())
    val suspended = checkMemberIsSuspendUseCase.checkMemberSuspended()
    // Any result other than Failure, Loading included, counts as not suspended.
    if (suspended is ApiResult.Failure) {
        resultFlow.emit(suspended.toNewResponse(null))
    } else {
        norraNixDataMissingCheckUseCase.execute(paymentMethod.paymentMethodType).whenStatus(
            { onNorraNixDataChecked(paymentMethod) },
            { emitFailure() }
        )
    }
}
