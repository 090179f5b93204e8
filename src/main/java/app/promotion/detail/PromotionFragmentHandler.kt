/*
 * Routes promotion-list events by actionId. Id 0 starts category selection in the view model
 * scope, and 1 filters the adapter by category and refreshes. Id 2 fills the footer list, 4 binds
 * an announcement into the header, and 5 opens a promotion's detail screen. Id 3 and any unlisted
 * id handle an ApiResult. Id 3 passes the refresh layout to handleApiResult, while other ids show
 * a dialog and forward success to a new id 5 handler.
 */
package app.promotion.detail

import androidx.lifecycle.viewModelScope
import promotion.PromotionItem
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.Promotion
import com.v9.app.domain.entity.SystemAnnouncement
import com.v9.app.ui.promotion.PromotionFragment
import com.selvenia.v9.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

// One callback of the promotion list screen; actionId selects which one this instance runs.
class PromotionFragmentHandler(private val fragment: PromotionFragment, private val actionId: Int) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (actionId) {
            0 -> {
                val promotionVal = (p1 as Number).toInt()
                val promotion = fragment.viewModel
                // The suspend lambda is cast to the CoroutineScope-receiver type that launch
                // expects; invoke returns without waiting for the selection to finish.
                promotion.viewModelScope.launch(block = SelectCategorySuspendLambda(promotion, promotionVal, null) as suspend CoroutineScope.() -> Unit)
            }
            1 -> {
                // This is a hard cast, so a non-Int argument throws, and the adapter must be a
                // PromotionListAdapter.
                val categoryId = p1 as Int
                (fragment.promotionItem.value as adapter.PromotionListAdapter).categoryId = categoryId
                fragment.refreshItems()
            }
            2 -> {
                // Unchecked cast: the list's element type is not verified at runtime. None (the
                // category is not loaded or not found) empties the list.
                val list = p1 as List<Promotion>?
                fragment.footerItem.update(list.orEmpty().map { PromotionItem(it) })
            }
            3 -> handleResult(p1 as ApiResult<*>)
            4 -> {
                val data = p1 as SystemAnnouncement?
                fragment.headerItem.bindAnnouncement(data)
            }
            5 -> {
                val promotion = p1 as Promotion?
                if (promotion != null) {
                    val args = PromotionDetailFragmentArgs(hashMapOf<Any?, Any?>("promotion" to promotion))
                    fragment.navigateTo(R.id.promotionDetailFragment, args.toBundle())
                }
            }

            else -> handleResult(p1 as ApiResult<*>)
        }
        // Every id returns Unit, which satisfies the (Any?) -> Any signature.
        return Unit
    }

    private fun handleResult(data: ApiResult<*>) {
        when (actionId) {
            3 -> {
                val refreshLayout = fragment.binding?.refreshLayout
                fragment.handleApiResult(data, refreshLayout)
            }

            else -> {
                fragment.handleApiResult(
                    data,
                    isShowDialog = true,
                    onSuccess = { PromotionFragmentHandler(fragment, 5).invoke(it) }
                )
            }
        }
    }
}
