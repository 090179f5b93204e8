package app.popup

import com.v9.app.domain.type.SportLobbyTabType

import utils.ViewUtils

class LiveMatchPoller {
    suspend fun poll() {
        // Runs until the coroutine is cancelled, reloading live matches on page 1 every 5000 ms.
        while (true) {
            val lobbyVM = SportLobbyPipManager.koinLazy.value
            lobbyVM.loadProductEvents(
                tabTypeId = SportLobbyTabType.LIVE_MATCH.tabTypeId,
                page = 1,
                eventId = null,
                maxCount = 0,
                retryCount = 1000
            )
            ViewUtils.delay(5000L)
        }
    }
}
