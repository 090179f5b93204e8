/*
 * Cancels the given withdrawal, reloads the summary, then emits the cancel result on refreshFlow
 * after an initial Loading.
 */
package statement

import com.v9.app.data.services.model.base.ApiResult

suspend fun loadStatement(viewModel: BankingSummaryViewModel, selectedId: String) {
    val flow = viewModel.refreshFlow
    flow.emit(ApiResult.Loading<Any>())
    val result = viewModel.cancelWithdrawalUseCase.cancelWithdrawal(selectedId)
    viewModel.loadSummary()
    viewModel.refreshFlow.emit(result)
}
