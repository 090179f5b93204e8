/*
 * Polls match details in an endless loop; on each pass where the view model is not refreshing and
 * the maintenance repository is not ready, it posts a loading state and then the loaded result.
 */
package app.euro.details

import com.v9.app.data.services.model.base.toUnitResponse
import kotlinx.coroutines.delay
import com.v9.app.data.services.model.base.ApiResult

internal suspend fun RefreshLiveStreamJob(
    viewModel: EuroDetailsViewModel,
    matchId: Int,
    type: String
) {
    while (true) {
        if (!viewModel.isRefreshing && !viewModel.isAppMaintenanceUseCase.repository.ready) {
            viewModel.detailsLiveData.postValue(ApiResult.Loading<Any?>())
            val result = viewModel.getEuroMatchDetailsUseCase.loadMatchDetails(matchId, type)
            viewModel.detailsLiveData.postValue(result.toUnitResponse())
        }
        // The wait runs on every pass, skipped or not, so the loop ends only through cancellation
        // or an exception.
        delay(viewModel.refreshInterval)
    }
}
