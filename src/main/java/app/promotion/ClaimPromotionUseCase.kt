/*
 * Claims a promotion by building a request from the promotion id, the entered code and a freshly
 * fetched SSO token, then sending it through the repository. A ClaimPromotionLambda is passed to
 * whenSuccess as the onSuccess callback, which requests that promotion's details again.
 */
package app.promotion

import app.member.GetSsoTokenUseCase as GetSSOTokenUseCase
import contracts.ApiHeaders as PromotionRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.request.promotion.ClaimPromotionRequest
import com.v9.app.data.services.model.response.promotion.ClaimPromotionResponse

class ClaimPromotionUseCase(
    private val promotionRepository: PromotionRepository,
    private val getSSOTokenUseCase: GetSSOTokenUseCase,
    internal val getPromotionDetailsUseCase: GetPromotionDetailsUseCase
) {

    suspend fun claimPromotion(promotionId: String, code: String): ApiResult<ClaimPromotionResponse?> {
        val request = ClaimPromotionRequest(
            promotionID = promotionId,
            additionalInfo = code,
            ssoToken = getSSOTokenUseCase.getSsoToken()
        )
        // The lambda receives this use case so it can reach getPromotionDetailsUseCase, which is
        // why that property is internal.
        return promotionRepository.claimPromotion(request)
            .whenSuccess(onSuccess = ClaimPromotionLambda(useCase = this, promotionId = promotionId))
    }

}
