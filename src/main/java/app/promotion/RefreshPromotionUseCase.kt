/*
 * Refreshes one promotion by requesting its details. A success returns the caller's own Promotion
 * object rather than the fetched details. Any other result triggers a category reload and is
 * returned through toNullResponse.
 */
package app.promotion

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.base.toNullResponse
import com.v9.app.domain.entity.Promotion

class RefreshPromotionUseCase(
    private val getPromotionDetailsUseCase: GetPromotionDetailsUseCase,
    private val getPromotionCategoryListUseCase: GetPromotionCategoryListUseCase
) {
    suspend fun getPromotion(promotion: Promotion): ApiResult<Promotion?> {
        val promotionId = promotion.promotionId
        // Without a promotion id, no request is made and a GeneralError failure is returned.
        if (promotionId != null) {
            when (val result = getPromotionDetailsUseCase.getPromotionDetail(promotionId)) {
                is ApiResult.Success -> return ApiResult.Success(promotion)

                else -> {
                    // The detail lookup failed, so the category list is reloaded
                    getPromotionCategoryListUseCase.getPromotionCategories()
                    // The outcome of the category reload is not checked; the detail failure is
                    // what the caller receives.
                    return result.toNullResponse()
                }
            }
        } else {
            return ApiResult.Failure(ResponseError.GeneralError())
        }
    }
}
