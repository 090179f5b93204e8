/*
 * Marks claimStatus as loading, then stores the detail result; a null id is sent as empty text.
 */
package app.promotion.detail

import app.common.livedata.setLoading

suspend fun PromotionDetailViewModel.loadPromotionDetail(promoId: String?) {
    claimStatus.setLoading()
    claimStatus.value = promotionDetailsUseCase.getPromotionDetail(promoId ?: "")
}
