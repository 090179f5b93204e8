/*
 * Emits a loading state on the view model's event flow, then the result of the login call for
 * userMatchId.
 */
package app.euro.details

import com.v9.app.data.services.model.base.ApiResult

internal suspend fun FetchMatchStatusFlow(
    viewModel: EuroDetailsViewModel,
    userMatchId: Int
) {
    viewModel.eventFlow.emit(ApiResult.Loading<Any?>())
    viewModel.eventFlow.emit(viewModel.getNavigateToIMSBKNativeInfoUseCase.loginIMWithSso(userMatchId))
}
