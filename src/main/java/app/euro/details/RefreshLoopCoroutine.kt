package app.euro.details


import com.v9.app.data.services.model.base.toUnitResponse

/**
 * Polls the Euro banner data: loads it unless a refresh is already running
 * or updates are paused, then waits [EuroDetailsViewModel.refreshInterval].
 * Runs until the caller's scope is cancelled.
 */
suspend fun EuroDetailsViewModel.refreshLoop(filterId: Int, subFilterId: Int) {
  while (true) {
    if (
      !isRefreshing &&
      !isAppMaintenanceUseCase.repository.ready
    ) {
      // The returned result is discarded.
      euroBannerUseCase.loadBanners(387, "", filterId, subFilterId).toUnitResponse()
    }
    // The delay also runs when loading is skipped, so the loop never spins without pausing.
    kotlinx.coroutines.delay(refreshInterval)
  }
}
