package app.promotion.detail

import com.v9.app.data.services.model.base.ApiResult

suspend fun PromotionDetailViewModel.claimPromotionFlow(promoId: String?, remarks: String?) {
    // Loading is emitted first so collectors can show progress before the request completes.
    claimState.emit(ApiResult.Loading())
    // A null id is sent as an empty string, not skipped.
    val promotionId = promoId ?: ""
    val result = claimPromotionUseCase(promotionId, remarks)
    claimState.emit(result)
}
