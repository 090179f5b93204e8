/*
 * Cancels the withdrawal identified by requestKey and publishes the outcome through the view
 * model's cancel-result LiveData. It marks that LiveData as loading first, so observers see the
 * request while it is running.
 */
package app.withdrawal

import app.common.livedata.setLoading
import com.v9.app.data.services.model.base.whenSuccess

class LiveDataLoader(private val viewModel: WithdrawalOrderViewModel, private val requestKey: String) {
    suspend fun load() {
        viewModel.mutableCancelResult.setLoading()
        @Suppress("UNCHECKED_CAST")
        viewModel.mutableCancelResult.value = viewModel.cancelWithdrawalUseCase.cancelWithdrawal(requestKey)
            .whenSuccess(CancelWithdrawalTransactionHandler(viewModel, null) as suspend (Any?) -> Unit)
    }
}
