/*
 * Emits Loading and then the use case's result for the chosen promotion on selectCategoryChannel.
 */
package app.promotion.detail

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.Promotion

suspend fun PromotionListViewModel.submitPromotionFlow(promo: Promotion) {
    selectCategoryChannel.emit(ApiResult.Loading<Any?>())
    val result = navigateDetailUseCase.getPromotion(promo)
    selectCategoryChannel.emit(result)
}
