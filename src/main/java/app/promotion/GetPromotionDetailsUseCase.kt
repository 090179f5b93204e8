/*
 * Requests the details of one promotion using its id and the session's SSO token. A success is
 * returned unchanged, and any other result is passed through toNullResponse.
 */
package app.promotion

import contracts.ApiHeaders as PromotionRepository
import app.popup.PreferencesStore as SessionUtils
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toNullResponse
import com.v9.app.data.services.model.request.promotion.GetPromotionDetailRequest
import com.v9.app.data.services.model.response.promotion.GetPromotionDetailsResponse

class GetPromotionDetailsUseCase(
    private val promotionRepository: PromotionRepository,
    private val sessionUtils: SessionUtils
) {

    /**
     * Called directly by RefreshPromotionUseCase, and after a claim by ClaimPromotionLambda, which
     * does not use the returned result.
     */
    suspend fun getPromotionDetail(promotionId: String): ApiResult<GetPromotionDetailsResponse?> {
        val request = GetPromotionDetailRequest(
            promotionID = promotionId,
            ssoToken = sessionUtils.getSsoToken()
        )
        val result = promotionRepository.getPromotionDetails(request)
        if (result is ApiResult.Success) {
            return result
        }
        return result.toNullResponse()
    }
}
