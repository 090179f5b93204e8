package app.lobby2

import zo.ViewUtils

class BannerRefreshLoop(private val viewModel: SportsViewModel, private val productGroupId: Int) {
    suspend fun run() {
        // Repeats until cancelled, waiting the refresh interval after every round.
        while (true) {
            if (SportsViewModel.canRefresh(viewModel)) {
                viewModel.sportLobbyTabUseCase.loadSpecialLeagueTabs(productGroupId)
            }
            ViewUtils.delay(viewModel.refreshIntervalMillis)
        }
    }
}
