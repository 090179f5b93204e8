package contracts

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.promotion.ClaimPromotionRequest
import com.v9.app.data.services.model.request.promotion.GetPromotionDetailRequest
import com.v9.app.data.services.model.request.promotion.GetPromotionRequest
import com.v9.app.data.services.model.response.promotion.ClaimPromotionResponse
import com.v9.app.data.services.model.response.promotion.GetPromotionDetailsResponse
import com.v9.app.domain.entity.PromotionCategory

/**
 * The promotion repository as LoginUseCase, LogoutUseCase2 and the promotion use cases name it (they also call it
 * PromotionRepository); implemented by app.banking2.PromotionViewModel over PromotionApi.
 */
interface ApiHeaders {
    suspend fun getPromotion(request: GetPromotionRequest): ApiResult<PromotionCategory>

    suspend fun getPromotionDetails(request: GetPromotionDetailRequest): ApiResult<GetPromotionDetailsResponse>

    suspend fun claimPromotion(request: ClaimPromotionRequest): ApiResult<ClaimPromotionResponse>

    /** Replaces the promotions shown (null on sign-in and sign-out: the member's list is fetched again). */
    fun setPromotions(promotions: List<PromotionCategory.PromotionCategoryList>?)
}
