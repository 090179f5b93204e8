/*
 * Callback object that ignores the claim response it is given and requests the details again for
 * the promotion id it was built with.
 */
package app.promotion

import com.v9.app.data.services.model.response.promotion.ClaimPromotionResponse

internal class ClaimPromotionLambda(private val useCase: ClaimPromotionUseCase, private val promotionId: String) :
    suspend (ClaimPromotionResponse?) -> Unit {
    // Reloads the promotion details after a successful claim
    override suspend fun invoke(response: ClaimPromotionResponse?) {
        useCase.getPromotionDetailsUseCase.getPromotionDetail(promotionId)
    }
}
