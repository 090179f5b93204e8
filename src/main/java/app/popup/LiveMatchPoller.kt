/*
 * Refreshes the live match list every five seconds until the coroutine is cancelled, using the
 * view model from SportLobbyPipManager.koinLazy; the cast throws if that is not a
 * ProductEventListViewModel.
 */
package app.popup

import com.v9.app.domain.type.SportLobbyTabType

import app.euro.viewmodel.ProductEventListViewModel
import kotlinx.coroutines.delay

class LiveMatchPoller {
    suspend fun poll() {
        while (true) {
            val lobbyVM = SportLobbyPipManager.koinLazy.value as ProductEventListViewModel
            lobbyVM.fetchMatchList(
                SportLobbyTabType.LIVE_MATCH.tabTypeId,
                1,
                null,
                0,
                1000
            )
            delay(5000L)
        }
    }
}
