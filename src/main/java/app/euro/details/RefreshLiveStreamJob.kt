package app.euro.details

import com.v9.app.data.services.model.base.toUnitResponse
import kotlinx.coroutines.delay
import livedata.postLoading

/**
 * Polls forever until the calling coroutine is cancelled; the delay is the only suspension point
 * that lets cancellation stop it.
 */
internal suspend fun RefreshLiveStreamJob(
    viewModel: EuroDetailsViewModel,
    matchId: Int,
    type: String
) {
    while (true) {
        // Skips a fetch while refreshing or under maintenance, but still waits the full interval
        // before checking again.
        if (!viewModel.isRefreshing && !viewModel.isAppMaintenanceUseCase.maintenanceState.isMaintenance) {
            viewModel.detailsLiveData.postLoading()
            val result = viewModel.getEuroMatchDetailsUseCase.execute(matchId, type)
            viewModel.detailsLiveData.postValue(result.toUnitResponse())
        }
        delay(viewModel.refreshInterval)
    }
}
