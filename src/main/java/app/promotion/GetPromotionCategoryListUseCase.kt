/*
 * Fetches the promotion categories using the session's SSO token. When the call succeeds, it
 * stores in the repository only the categories whose promotion list is not empty.
 */
package app.promotion

import contracts.ApiHeaders as PromotionRepository
import app.language.LocaleDetector as GetLanguageUseCase
import app.popup.PreferencesStore as SessionUtils
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.promotion.GetPromotionRequest
import com.v9.app.domain.entity.PromotionCategory

class GetPromotionCategoryListUseCase(
    val promotionRepository: PromotionRepository,
    getLanguageUseCase: GetLanguageUseCase,
    private val sessionUtils: SessionUtils
) {

    suspend fun getPromotionCategories(): ApiResult<PromotionCategory?> {
        val request = GetPromotionRequest(
            ssoToken = sessionUtils.getSsoToken()
        )
        // The also block returns the unfiltered result to the caller. Filtering only changes what
        // is stored: categories with 3, 0 and 2 promotions store two, but all three are returned.
        return promotionRepository.getPromotion(request = request).also { category ->
            if (category is ApiResult.Success) {
                // Only categories that contain promotions are published
                val filteredList = category.data?.promotion?.filter { p ->
                    p.promotionList.isNotEmpty()
                }
                // If data or its promotion list is null, filteredList is null and null is stored.
                promotionRepository.setPromotions(filteredList)
            }
        }
    }
}
