/*
 * Polls product events for fixed query values and stores each result in mutableGameFavorites,
 * pausing for the view model's refresh interval between passes until cancelled.
 */
package app.lobby2

import kotlinx.coroutines.delay

class CasinoGameRefreshLoop(
    private val viewModel: SportsViewModel,
    private val categoryId: Int,
    private val pageIndex: Int,
    private val sortOrder: Int,
    private val filterFlags: Int
) {
    suspend fun run() {
        while (true) {
            if (SportsViewModel.`access$canRefresh`(viewModel)) {
                // The third argument is passed as null here; a pass refused by canRefresh keeps
                // the previous value.
                viewModel.mutableGameFavorites.value = viewModel.sportLiveMatchListUseCase.loadProductEvents(
                    categoryId,
                    pageIndex,
                    null,
                    sortOrder,
                    filterFlags
                )
            }
            delay(viewModel.refreshIntervalMillis)
        }
    }
}
