/*
 * Polls the match list until the calling coroutine is cancelled, storing each allowed fetch in
 * mutableGameFavorites and waiting refreshIntervalMillis between rounds.
 */
package app.lobby2

import kotlinx.coroutines.delay

suspend fun SportsViewModel.PeriodicRefreshLoop(
    gameListType: Int,
    page: Int,
    pageSize: Int,
    emitCache: Int
) {
    do {
        if (SportsViewModel.`access$canRefresh`(this)) {
            mutableGameFavorites.value = sportProductEventListUseCase.fetchMatchList(
                gameListType, page, null, pageSize, emitCache
            )
        }
        // The wait also runs when refreshing is not allowed, so skipped rounds keep the same
        // spacing.
        delay(refreshIntervalMillis)
    } while (true)
}
