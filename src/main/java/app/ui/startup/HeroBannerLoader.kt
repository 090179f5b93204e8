package app.ui.startup

import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.request.member.MemberTokenRequest

/**
 * Startup step 2: asks the backend for the hero banner with the member's token (empty for a
 * guest) and publishes the banner list (null when the call fails, so no popup shows), then moves
 * the startup on whatever the outcome.
 */
suspend fun loadHeroBanner(viewModel: StartupViewModel) {
    val useCase = viewModel.getHeroBannerUseCase
    val repository = useCase.repository2
    val result = RequestExecutor.executeForSuccess(repository, MemberTokenRequest(useCase.tokenService.getSsoToken())) {
        @Suppress("UNCHECKED_CAST") repository.splashService.getHeroBanner(it as V9Request<MemberTokenRequest>)
    }
    viewModel.heroBannerLiveData.postValue((result as? ApiResult.Success)?.data)
    viewModel.runNextStep(false)
}
