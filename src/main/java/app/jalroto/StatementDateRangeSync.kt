/*
 * Stores enabled in needsRefresh. If a selected range with both dates exists, it fetches the bet
 * statement into mutableDateRange. When enabled is true, it then replaces that value with the
 * account statement and loads the sellable cash-out count.
 */
package app.jalroto

import java.util.Date

internal class StatementDateRangeSync(
    private val viewModel: JalroToViewModel,
    private val enabled: Boolean,
) {

    suspend fun sync() {
        // The flag is set before the early returns, so it changes even when no range is selected.
        viewModel.needsRefresh = enabled
        val currentRange = viewModel.mutableSelectedDateRange.value as Pair<Date?, Date?>? ?: return
        val startDate = currentRange.first ?: return
        val endDate = (viewModel.mutableSelectedDateRange.value as Pair<Date?, Date?>?)?.second ?: return
        viewModel.mutableDateRange.value =
            viewModel.betJalroToUseCase.requestBetStatement(
                startDate = startDate,
                endDate = endDate,
            )
        // When enabled is false, mutableDateRange keeps the bet statement result.
        if (enabled) {
            viewModel.mutableDateRange.value =
                viewModel.accountJalroToUseCase.requestStatement(
                    startDate = startDate,
                    endDate = endDate,
                )
            viewModel.imCashoutCountUseCase.loadSellableCount()
        }
    }

}
