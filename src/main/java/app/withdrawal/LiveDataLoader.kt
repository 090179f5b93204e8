package app.withdrawal

import app.common.livedata.setLoading
import com.v9.app.data.services.model.base.whenSuccess

class LiveDataLoader(private val viewModel: WithdrawalOrderViewModel, private val requestKey: String) {
    suspend fun load() {
        // Loading is set before the call so observers see it while the cancel request runs; the
        // handler runs only on success.
        viewModel.mutableCancelResult.setLoading()
        viewModel.mutableCancelResult.value = viewModel.cancelWithdrawalUseCase.execute(requestKey)
            .whenSuccess(CancelWithdrawalTransactionHandler(viewModel))
    }
}
