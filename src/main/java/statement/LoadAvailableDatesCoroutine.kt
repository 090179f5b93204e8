/*
 * Emits Loading on stateFlow, then collects the available statement dates for the account, type
 * and selected statuses into AvailableDateCollector.
 */
package statement

import app.cashout.StatementFlowViewModel
import com.v9.app.data.services.model.base.ApiResult

suspend fun loadAvailableDates(viewModel: BankingSummaryViewModel, accountId: String) {
    val flow = viewModel.stateFlow
    // Loading goes out before the null checks below, so an early return leaves Loading as the
    // latest value.
    flow.emit(ApiResult.Loading<Any>())

    val transactionType = viewModel.transactionType ?: return

    @Suppress("UNCHECKED_CAST")
    val summaryTrigger = viewModel.summaryTrigger.value as List<StatusSelection>? ?: return
    val statuses = summaryTrigger.filter { it.selected }.map { entry -> entry.status }

    val statementAvailableDate = transactionType.statementAvailableDate
    // Each status may carry several ids; selected statuses with ids [1, 2] and [3] become [1, 2,
    // 3].
    val statuses2 = (statuses.flatMap { entry -> entry.ids }).toList()

    StatementFlowViewModel.observeStatements(
        viewModel.getStatementAvailableDateUseCase,
        accountId,
        statementAvailableDate,
        statuses2,
        null,
        8
    ).collect(AvailableDateCollector(viewModel))
}
