/*
 * Loads one promotion's details, emitting Loading on productTypeFlow and then the result, so
 * collectors see a pending state first.
 */
package app.lobby2

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.Promotion

class PromotionDetailFetcher(
    private val viewModel: BaseSportsViewModel,
    private val promotion: Promotion
) {
    suspend fun run() {
        viewModel.productTypeFlow.emit(ApiResult.Loading<Any?>())
        val result = viewModel.navigateToPromotionDetailUseCase.getPromotion(promotion)
        viewModel.productTypeFlow.emit(result)
    }
}
