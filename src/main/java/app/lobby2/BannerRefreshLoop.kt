/*
 * Polls the special league tabs for one product group at the view model's refresh interval until
 * the coroutine is cancelled.
 */
package app.lobby2

import kotlinx.coroutines.delay

class BannerRefreshLoop(private val viewModel: SportsViewModel, private val productGroupId: Int) {
    suspend fun run() {
        while (true) {
            if (SportsViewModel.`access$canRefresh`(viewModel)) {
                viewModel.sportLobbyTabUseCase.loadSpecialLeagueTabs(productGroupId)
            }
            delay(viewModel.refreshIntervalMillis)
        }
    }
}
