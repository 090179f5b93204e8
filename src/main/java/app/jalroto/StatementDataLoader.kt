/*
 * Cancels the withdrawal identified by key. It emits Loading first, then calls reload with
 * needsRefresh, and only after that emits the cancellation result, so observers see the final
 * result after the reload step.
 */
package app.jalroto

import com.v9.app.data.services.model.base.ApiResult

internal class StatementDataLoader(
    private val viewModel: JalroToViewModel,
    private val key: String,
) {
    suspend fun load() {
        viewModel.refreshEvents.emit(ApiResult.Loading<Any?>())
        val result = viewModel.cancelWithdrawalUseCase.cancelWithdrawal(key)
        viewModel.reload(viewModel.needsRefresh)
        viewModel.refreshEvents.emit(result)
    }
}
