/*
 * Emits Loading into cashoutFlow, then the use case's result for the given promotion, so
 * collectors see the loading state before the outcome.
 */
package app.profile

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.Promotion
import kotlinx.coroutines.CoroutineScope

class LoadPromotionContinuation(private val viewModel: ProfileViewModel, private val promotion: Promotion) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cashoutFlow.emit(ApiResult.Loading<Any>())
        viewModel.cashoutFlow.emit(viewModel.navigateToPromotionDetailUseCase.getPromotion(promotion))
    }
}
