/*
 * Claims a promotion by emitting Loading and then the use case's result on gameChannel; a null id
 * or null remarks is sent as empty text.
 */
package app.promotion.detail

import com.v9.app.data.services.model.base.ApiResult

suspend fun PromotionDetailViewModel.claimPromotionFlow(promoId: String?, remarks: String?) {
    gameChannel.emit(ApiResult.Loading<Any>())
    val promotionId = promoId ?: ""
    val result = claimPromotionUseCase.claimPromotion(promotionId, remarks.orEmpty())
    gameChannel.emit(result)
}
