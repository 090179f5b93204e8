/*
 * Loads the lobby data for one product group in order: notification toggle, product list, view
 * model refresh, promotion categories, then the balance for logged-in members. The outcome lands
 * in mutableMemberState.
 */
package app.lobby2

import app.common.livedata.setLoading
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.domain.type.ProductGroupType

class ProductGroupLoader(
    private val viewModel: BaseSportsViewModel,
    private val productGroupType: ProductGroupType,
    private val isRefresh: Boolean
) {
    suspend fun run() {
        // The loading state is shown only while no products have been loaded yet.
        if (viewModel.productsBySelectedType.value == null) {
            viewModel.mutableMemberState.setLoading()
        }

        viewModel.systemAnnouncementUseCase.toggleNotification(productGroupType.pageType)

        viewModel.productListUseCase.fetchProductList()

        viewModel.refresh()

        // Categories are fetched once, then again on each explicit refresh.
        if (viewModel.promotionCategoryLiveData.value == null || isRefresh) {
            viewModel.promotionCategoryListUseCase.getPromotionCategories()
        }

        if (viewModel.isMemberLoggedIn()) {
            val result = viewModel.memberBalanceUseCase.refreshBalance(null)
            // An invalid session is stored and ends the load without posting Success. Other
            // balance failures still end in Success.
            if (result is ApiResult.Failure<*> && result.error is ResponseError.InvalidSession) {
                viewModel.mutableMemberState.value = result
                return
            }
        }

        viewModel.mutableMemberState.postValue(ApiResult.Success<Unit>())
    }
}
