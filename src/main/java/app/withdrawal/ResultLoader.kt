/*
 * Loads the withdrawal screen's state. It first checks for a pending withdrawal and, only if none
 * comes back, loads the withdrawal info and, if asked, the payment methods.
 */
package app.withdrawal

import app.banking.emitResult
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.whenSuccess

class ResultLoader(
    private val viewModel: WithdrawalMethodViewModel,
    private val refreshOnSuccess: Boolean
) {
    suspend fun load() {
        viewModel.emitResult(ApiResult.Loading<Any>())
        viewModel.pendingWithdrawalUseCase.requestMemberToken().also {
            // A Success with non-null data counts as a pending withdrawal: it is sent to
            // pendingEvents, and a Success with no data ends the loading. A failure or null data
            // falls through to loading withdrawal info, which is emitted as the result. When
            // refreshOnSuccess is set, its success data goes on to
            // PaymentMethodsCollector.collect.
            if (it is ApiResult.Success && it.data != null) {
                viewModel.pendingEvents.emit(it.data)
                viewModel.emitResult(ApiResult.Success<Any>())
            } else {
                val info = viewModel.withdrawalMethodListUseCase.loadWithdrawalInfo()
                viewModel.emitResult(info)
                if (refreshOnSuccess) {
                    info.whenSuccess(PaymentMethodsCollector(viewModel)::collect)
                }
            }
        }
    }
}
