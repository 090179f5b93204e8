package app.euro.toplist

import app.util.hide
import app.common.base.BaseFragment
import app.common.base.ConfigurableDialogFragment
import app.euro.EuroTopListDetailsItem
import app.promotion.detail.PromotionDetailFragmentArgs
import app.sbk.util.SbkUtils
import androidx.lifecycle.Observer
import app.util.dismissBottomSheet
import com.v9.app.MainActivity
import com.v9.app.data.services.model.response.euro.toplist.TopRankingListResponse
import com.v9.app.domain.entity.Promotion
import com.v9.app.ui.euro.toplist.EuroTopListFragment
import com.v9.app.ui.home.HomeFragment
import com.selvenia.v9.R
import app.databinding2.ViewBindingBaseTwo
import app.util.showAlertDialog

/**
 * Observer for Euro Top List data.
 */
class EuroTopListObserver(
    private val binding: ViewBindingBaseTwo,
    private val fragment: EuroTopListFragment
) : Observer<TopRankingListResponse?> {

    /**
     * Every path ends in finishRefresh, so a pull-to-refresh never stays spinning whatever the
     * data holds.
     */
    override fun onChanged(data: TopRankingListResponse?) {
        if (data != null) {
            // If not showing, reset and hide
            if (!data.isShow) {
                // A hidden ranking clears the adapter and info section and returns early, skipping
                // the date and promotion ids.
                EuroTopListFragment.showNoData(fragment)
                fragment.setInfoVisible(false)
                binding.refreshLayout.finishRefresh()
                return
            }

            // Show the info section
            binding.contentLayout.hide()
            fragment.setInfoVisible(true)

            // Format and display the last updated date
            val updatedDateTime = data.lastUpdatedDateTimeUTC?.let {
                // An unparsable timestamp gives null, which clears the date label rather than
                // showing stale text.
                SbkUtils.formatDateTimeDefault(
                    SbkUtils.parseDate(it, true, 1) ?: return@let null,
                    true,
                    true,
                    false,
                    28
                )
            }
            binding.tvLastUpdatedTime.text = updatedDateTime

            // Store promotion ids for later use
            fragment.selectedPromotion = data.promotionId

            val topRankingList = data.topRankingList
            // An empty list is treated like no data, so the old rows are not left on screen.
            if (topRankingList.isNullOrEmpty()) {
                EuroTopListFragment.showNoData(fragment)
                fragment.setInfoVisible(false)
            } else {
                // Transform data to view items
                val items = topRankingList.map { player ->
                    EuroTopListDetailsItem(
                        player.rankNo,
                        player.name,
                        player.totalWinningMargin
                    )
                }

                // Submit to adapter
                fragment.topListAdapter.update(items)
            }
        } else {
            // No data: reset and hide
            EuroTopListFragment.showNoData(fragment)
            fragment.setInfoVisible(false)
        }
        binding.refreshLayout.finishRefresh()
    }

    /**
     * Opens the detail page of a promotion requested from the promotion button,
     * or shows an error when it could not be opened.
     */
    fun onPromotionChanged(promotion: Promotion?) {
        // Ignores promotions delivered before the user pressed the promotion button.
        if (!fragment.isLoaded) return
        var navigated = false
        if (promotion != null) {
            // Inside a dialog this fragment can't navigate itself, so navigation goes through the
            // home screen's current page.
            if (fragment.parentFragment is ConfigurableDialogFragment) {
                // Navigate from the current page of the home screen
                val activity = fragment.parentFragment?.activity as? MainActivity
                if (activity != null) {
                    fragment.dismissBottomSheet(activity)
                    val homeFragment: HomeFragment? = activity.getHomeFragment()
                    val currentFragment: BaseFragment<*, *>? = homeFragment?.currentNavigationFragment
                    if (currentFragment != null) {
                        val arguments = HashMap<Any?, Any?>()
                        arguments["promotion"] = promotion
                        currentFragment.navigateTo(
                            R.id.promotionDetailFragment,
                            PromotionDetailFragmentArgs(arguments).toBundle()
                        )
                        navigated = true
                    }
                }
            } else {
                val arguments = HashMap<Any?, Any?>()
                arguments["promotion"] = promotion
                fragment.navigateTo(R.id.promotionDetailFragment, PromotionDetailFragmentArgs(arguments).toBundle())
                navigated = true
            }
        }
        // Covers a null promotion and the dialog case where no activity or current page was found;
        // both show the same not-found error.
        if (!navigated) {
            val message = fragment.getString(R.string.code_promotion_not_found_or_expired)
            val title = fragment.getString(R.string.alert_error_title)
            fragment.showAlertDialog(message, title)
        }
    }
}
