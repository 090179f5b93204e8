/*
 * Routes a one-argument callback from the product list screen to one of fourteen branches, chosen
 * by the index i given at construction. Each branch casts its argument to the type its source
 * emits. Indices 0 to 3 come from the adapters, and 4, 6 to 11 and 13 come from the observers set
 * up in setupObservers. Indices 5 and 12 are success callbacks passed to handleApiResult. So a
 * launch result flows 6 then 5 and ends in the web view, while a promotion result flows 13 then 12
 * and ends in the promotion detail.
 */
package app.lobby2

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.GameProduct
import com.v9.app.domain.entity.LaunchGameProductInfo
import com.v9.app.domain.entity.ProductStatus
import com.v9.app.domain.entity.Promotion
import com.v9.app.domain.entity.SystemAnnouncement
import com.v9.app.domain.type.ProductGroupType
import com.v9.app.domain.type.ProductType
import com.selvenia.v9.R
import app.util.hide as hideView
import app.util.show as showView
import app.promotion.detail.PromotionDetailFragmentArgs
import eltatix.EltaTixFragmentArgs
import app.popup.AppConfig
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ProductFragmentCallback(private val owner: ProductListFragment<*>, private val i: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val a = p1
        val b = owner
        when (i) {
            0 -> {
                val it = a as Promotion
                // Runs on viewModelScope, so the fetch is tied to the view model rather than to
                // the fragment's view.
                b.viewModel.viewModelScope.launch { PromotionDetailFetcher(b.viewModel, it).run() }
            }

            1 -> {
                val it = a as ProductType
                b.viewModel.mutableSelectedType.value = it
            }

            2 -> {
                val it = a as ProductStatus
                // Before any type is selected the value is null, and the status is then dropped
                // rather than bound.
                val type = b.viewModel.selectedType.value as ProductType?
                if (type != null) {
                    b.bindProductStatus(type, it)
                }
            }

            3 -> {
                b.viewModel.viewModelScope.launch { SessionCheckJob(b.viewModel).run() }
            }

            4 -> {
                val it = a as ApiResult<*>
                println("sss:=$it")
                // During a pull-to-refresh the swipe layout serves as the loading view; otherwise
                // the full-screen loading container does.
                b.handleApiResult(
                    it,
                    if (b.refreshing) b.binding?.srlRefresher else b.binding?.loadingContainer
                )
                // The refresher is hidden only for a Loading result outside a refresh, so a first
                // load shows only the container; any other result, or any result while refreshing,
                // shows the list again.
                if (it is ApiResult.Loading<*> && !b.refreshing) {
                    b.binding?.srlRefresher?.hideView()
                } else {
                    b.binding?.srlRefresher?.showView()
                }
            }

            5 -> {
                // Launching any product listed under the Sports group marks AppConfig initialized
                // before navigating.
                val it = a as LaunchGameProductInfo?
                if (
                    ProductGroupType.Sports.productTypeList.flatMap { it1 -> it1.productList }.any { product ->
                        product.productId == it?.productId
                    }
                ) {
                    AppConfig.setInitialized(true)
                }
                if (it != null) {
                    // The title falls back from gameName to the string resource gameNameRes, then
                    // to an empty string.
                    val title = it.gameName ?: (it.gameNameRes)?.let { res -> b.getString(res.toInt()) } ?: ""
                    val launchGameUrl = it.launchGameUrl
                    b.navigateTo(
                        R.id.webViewFragment,
                        EltaTixFragmentArgs(hashMapOf(
                            "title" to title,
                            "url" to launchGameUrl,
                            "isShowCurrenyUnitHint" to it.isShowCurrenyUnitHint,
                            "productId" to it.productId
                        )).toBundle()
                    )
                }
            }

            6 -> {
                val it = a as ApiResult<*>
                // A successful launch lookup is passed to branch 5, which opens the game in the
                // web view.
                b.handleApiResult(it as ApiResult<Any?>, isShowDialog = true, onSuccess = ProductFragmentCallback(b, 5))
            }

            7 -> {
                val it = a as List<GameProduct>?
                b.sectionAdapter.statusList = it
                // The new list replaces statusList outright; bindStatuses then redraws from it, so
                // null clears the statuses.
                b.sectionAdapter.bindStatuses()
            }

            8 -> {
                val it = a as ProductGroupType?
                if (it != null) {
                    // A null group is ignored, which leaves the tabs from the previous group in
                    // place.
                    b.sectionAdapter.productGroupType = it
                    b.sectionAdapter.bindTabs()
                }
            }

            9 -> {
                val it = a as ProductType
                b.sectionAdapter.productType = it
                b.sectionAdapter.selectCurrentTab()
            }

            10 -> {
                // A null list is turned into an empty one, which clears the promotion pager.
                val it = a as List<GameProduct>?
                b.promotionAdapter.setPromotions(it.orEmpty())
            }

            11 -> {
                val it = a as SystemAnnouncement?
                b.announcementItem.bindAnnouncement(it)
            }

            12 -> {
                val it = a as Promotion?
                if (it != null) {
                    b.navigateTo(
                        R.id.promotionDetailFragment,
                        PromotionDetailFragmentArgs(hashMapOf<Any?, Any?>("promotion" to it)).toBundle()
                    )
                }
            }

            else -> {
                // Index 13 (productTypeFlow) lands here, as does any other unmatched index; a
                // success result goes on to branch 12.
                val it = a as ApiResult<*>
                b.handleApiResult(it as ApiResult<Any?>, isShowDialog = true, onSuccess = ProductFragmentCallback(b, 12))
            }
        }
    }
}
