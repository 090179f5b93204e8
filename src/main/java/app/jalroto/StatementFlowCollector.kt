/*
 * Forwards every item from the statement flow for key into viewModel.eventFlow. collect suspends
 * until the flow completes or the coroutine is cancelled.
 */
package app.jalroto

import app.cashout.StatementFlowViewModel

internal class StatementFlowCollector(
    private val viewModel: JalroToViewModel,
    private val key: String,
) {
    suspend fun collectStatements() {
        StatementFlowViewModel.observeStatements(viewModel.statementAvailableDateUseCase, key, 0, null, null, 12)
            .collect { viewModel.eventFlow.emit(it) }
    }
}
