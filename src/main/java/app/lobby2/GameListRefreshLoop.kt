/*
 * Polls the sport match list with fixed paging, sort and filter values. Each result goes to
 * mutableGameFavorites, the same field that CasinoGameRefreshLoop writes.
 */
package app.lobby2

import kotlinx.coroutines.delay

class GameListRefreshLoop(
    private val viewModel: SportsViewModel,
    private val categoryId: Int,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val sortOrder: Int,
    private val filterFlags: Int
) {
    suspend fun run() {
        while (true) {
            if (SportsViewModel.`access$canRefresh`(viewModel)) {
                viewModel.mutableGameFavorites.value = viewModel.sportProductEventListUseCase.fetchMatchList(
                    categoryId,
                    pageIndex,
                    pageSize,
                    sortOrder,
                    filterFlags
                )
            }
            // The delay runs even after a skipped pass, and cancelling the coroutine ends the loop
            // here.
            delay(viewModel.refreshIntervalMillis)
        }
    }
}
