package app.campaign2

import com.v9.app.data.services.model.base.ApiResult
import kotlinx.coroutines.CoroutineScope

// Emits a loading state, then the hero banner product result for the given id.
class ProductIdLoader(
    private val viewModel: CampaignViewModel,
    private val productId: Int?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Loading is emitted first so observers can clear stale banner data; a null productId is
     * passed through unchanged to the use case.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.campaignEvents.emit(ApiResult.Loading<Any>())
        viewModel.campaignEvents.emit(viewModel.navigateToIMSBKNativeInfoUseCase.loginIMWithSso(productId))
    }
}
