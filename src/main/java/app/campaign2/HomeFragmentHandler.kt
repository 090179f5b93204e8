/*
 * Works as a click listener or a result callback for a HomeFragment, with the fixed index choosing
 * what invoke does with its payload. Depending on the index it refreshes the toolbar and bottom
 * navigation, shows the member's balance and starts a member refresh, opens a pending promotion,
 * opens a game in the web view, or stores euro match banner data and refreshes popups. Index 12
 * hands a result to shared API handling and passes a new handler with index 11 as the success
 * callback, so a successful launch result arrives back here as LaunchGameProductInfo. Indexes 0 to
 * 6 cast the payload to View and go through handleClick, which checks the same index again.
 */
package app.campaign2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.popup.AppConfig
import app.popup.CampaignBanner
import app.euro.EuroMatchCardItem
import favorite.FavoriteGameListFragmentArgs
import login.LoginFragmentArgs
import app.promotion.detail.PromotionDetailFragmentArgs
import eltatix.EltaTixFragmentArgs
import formatting.formatAmount
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.euro.banner.EuroMatchesDetails
import com.v9.app.domain.entity.LaunchGameProductInfo
import com.v9.app.domain.entity.Member
import com.v9.app.domain.entity.Promotion
import com.v9.app.domain.type.CurrencyCodeType
import com.v9.app.domain.type.LeftPageActionType
import com.v9.app.domain.type.LoginJourneyType
import com.v9.app.ui.banking.BankingNavigationFragment
import com.v9.app.ui.home.HomeFragment
import com.selvenia.v9.R
import androidx.appcompat.view.menu.MenuBuilder
import kotlinx.coroutines.launch
import app.util.showAlertDialog
import app.ui.support.HeroBannerPopup

/**
 * The index picks the job: 0 to 6 are clicks, 7 to 12 handle the payload types cast below, and any
 * other index takes a list of euro match details.
 * 14 is a click too: the campaign banner's GO and T&C.
 */
class HomeFragmentHandler(private val fragment: HomeFragment, private val index: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when(index) {
            0,1,2,3,4,5,6 -> {
                val view = p0 as View
                handleClick(view)
            }
            // the campaign banner's GO and T&C: the campaign config's page (webviewUrl) on the app's web page screen
            14 -> CampaignBanner.campaignConfig?.localizedAssetSetting?.webViewUrl?.let { fragment.openWebViewFragment(it, false) }
            7 -> {
            // The payload sets whether the messages menu item is visible. A null payload throws at
            // the !! below unless the fragment is a BankingNavigationFragment.
            val resId = p0 as Boolean?
            fragment.currentNavigationFragment?.apply {
                val homeLevelPage = isHomeLevelPage()
                val hasFavoriteType = getFavoriteProductGroupType() != null
                val hasAnyFavorited = isHasAnyFavorited()
                // read but not passed on
                isShowSettingButton()
                // Each flag comes from the current navigation fragment. If there is none, the
                // toolbar and balance visibility stay as they are, but the menu, PiP and nav id
                // steps below still run.
                fragment.updateToolbarState(
                    homeLevelPage, hasFavoriteType,
                    hasAnyFavorited, isShowCSButton(),
                    isShowInGameCurrencyButton()
                )
                fragment.updateBalanceVisibility(isHomeLevelPage())
            }
            if (fragment !is BankingNavigationFragment) {
                fragment.binding?.navView?.menu?.findItem(R.id.messagesMainFragment)?.isVisible = resId!!
                (fragment.binding?.navView?.menu as? MenuBuilder)?.onItemsChanged(true)
            }
            fragment.popupController?.stageBinder?.stopPip()
            fragment.lastSelectedNavId = -1
        }
        8 -> {
            val member = p0 as Member?
            if (member != null) {
                fragment.appBarBinding?.apply {
                    tvBalanceAmount.text = formatAmount(member.accountBalance)
                    // Uses the first CurrencyCodeType whose code matches the member's currency.
                    // With no match the balance text still updates, but both currency icons and
                    // the currency text keep their old values.
                    CurrencyCodeType.values().firstOrNull { it.code == member.currencyCode }?.let { type ->
                        ivCurrency.setImageResource(type.currencyRes)
                        ivInGameCurrency.setImageResource(type.currencyRes)
                        tvCurrency.text = type.code
                    }
                }
            }
            if (fragment !is BankingNavigationFragment) {
                val viewModel = fragment.getViewModel()
                // A guest (no session token) has no member to fetch, and the member the refresh in flight publishes
                // (its own result) starts no other, so only one refresh runs at a time.
                if (viewModel.isMemberLoggedInUseCase.isLoggedIn() && viewModel.memberJob?.isActive != true)
                viewModel.memberJob = viewModel.viewModelScope.launch {
                    viewModel.getMemberUseCase.getMember()
                }
                // member?.isPhoneOrEmailEmpty() == true passes false for a null member, so a
                // guest's profile badge gets false.
                fragment.updateBottomNavBadge(R.id.profileFragment, member?.isPhoneOrEmailEmpty() == true)
            }
        }
            9 -> {
                val message = p0 as Int?
                fragment.launchImVelderio(message)
            }
            10 -> {
                // handled is null only for a null promotion. For a non-null one the if without
                // else gives Unit, so a promotion that arrives while nothing is pending is simply
                // ignored.
                val member = p0 as Promotion?
                val handled = member?.let {
                    if (fragment.isPromotionPending) {
                        fragment.isPromotionPending = false
                        fragment.currentNavigationFragment?.navigateTo(
                            R.id.promotionDetailFragment,
                            PromotionDetailFragmentArgs(hashMapOf<Any?, Any?>("promotion" to it)).toBundle()
                        )
                        HeroBannerPopup.dismiss()
                    }
                }
                // A pending request is cleared either way. Only a null promotion shows the
                // not-found-or-expired alert.
                if (handled == null && fragment.isPromotionPending) {
                    fragment.isPromotionPending = false
                    val message = fragment.getString(R.string.code_promotion_not_found_or_expired)
                    val title = fragment.getString(R.string.alert_error_title)
                    fragment.showAlertDialog(message, title)
                }
            }
            11 -> {
                val info = p0 as LaunchGameProductInfo?
                info?.let {
                    // The title falls back from gameName, to the string resource whose id is
                    // gameNameRes converted to Int, to "". The popup is dismissed only when info
                    // is non-null.
                    fragment.currentNavigationFragment?.navigateTo(
                        R.id.webViewFragment,
                        EltaTixFragmentArgs(hashMapOf(
                            "title" to (it.gameName ?: it.gameNameRes?.let { res -> fragment.getString(res.toInt()) } ?: ""),
                            "url" to it.launchGameUrl,
                            "isShowCurrenyUnitHint" to it.isShowCurrenyUnitHint,
                            "productId" to it.productId
                        ))
                            .toBundle()
                    )
                    HeroBannerPopup.dismiss()
                }
            }
            12 -> {
                // The cast is unchecked, so a non-ApiResult payload fails here. Any other payload
                // type is only found out later, inside handleApiResult.
                val result: ApiResult<Any>  = p0 as ApiResult<Any>
                fragment.currentNavigationFragment?.handleApiResult(
                    result,
                    isShowDialog = true,
                    onSuccess = HomeFragmentHandler(fragment, 11))
            }
            else -> {
                // A null list is still stored as pendingItems and still triggers refreshPopups,
                // but the store update is skipped.
                val euroBannerData = p0 as MutableList<EuroMatchesDetails>?
                AppConfig.pendingItems = euroBannerData
                // (The top banner's refresh on a new server time is lost: no file holds the server
                // time or the banner item's time.)
                AppConfig.initialized = true
                euroBannerData?.let { list ->
                    AppConfig.store.update(list.map { match -> EuroMatchCardItem(match) })
                }
                // initialized is true only while the store takes the new cards. After that it
                // follows whether the sports web view is open.
                AppConfig.initialized = fragment.isSportsWebViewOpen()
                fragment.refreshPopups()
            }
        }
    }

    /**
     * Index 6 reaches the login branch, and so does any index above 5 if this is called directly.
     */
    fun handleClick(view: View) {
        when (index) {
            0 -> fragment.handleBackPress()
            1, 2, 3 -> fragment.mainActivity?.showBankingLeftPage(LeftPageActionType.Normal)
            4 -> {
                fragment.mainActivity?.openCustomerService(
                    "top_cs_button_at_${fragment.currentNavigationFragment?.javaClass?.name?.split(".")?.last()}"
                )
            }
            // Nothing happens unless the current navigation fragment reports a favorite product
            // group type.
            5 -> fragment.currentNavigationFragment?.let { navigationFragment ->
                navigationFragment.getFavoriteProductGroupType()?.let { productType ->
                    navigationFragment.navigateTo(
                        R.id.favoriteGameListFragment,
                        FavoriteGameListFragmentArgs(hashMapOf("productGroupType" to productType)).toBundle()
                    )
                }
            }
            else -> fragment.currentNavigationFragment?.apply {
                navigateTo(
                    R.id.loginFragment,
                    LoginFragmentArgs(hashMapOf("loginType" to LoginJourneyType.Home)).toBundle(),
                    isSlideUp = true
                )
            }
        }
    }
}
