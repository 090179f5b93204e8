package app.euro.details

import com.v9.app.data.services.model.base.ApiResult

internal suspend fun FetchMatchStatusFlow(
    viewModel: EuroDetailsViewModel,
    userMatchId: Int
) {
    // Emits Loading first so collectors see a loading state before the result arrives.
    viewModel.refreshSignal.emit(ApiResult.Loading())
    viewModel.refreshSignal.emit(viewModel.getNavigateToIMSBKNativeInfoUseCase.execute(userMatchId))
}
