/*
 * Asks the announcement use case to toggle notification for the Promotions page type.
 */
package app.promotion.detail

import com.v9.app.domain.type.PageType

suspend fun PromotionListViewModel.loadPromotionPage() {
    announcementUseCase.toggleNotification(PageType.Promotions.type)
}
