/*
 * Dispatches a one-argument callback by a numeric kind, casting both the stored target and the
 * argument to the types that kind expects. invoke sends view-click kinds to onViewClick and
 * API-result kinds to onApiResultReceived. It handles the remaining kinds inline: updating a
 * jackpot banner, resolving a product name string, building a FilterData for a sports tab,
 * formatting a collection element, or taking a substring. A kind paired with the wrong target or
 * argument type fails with a ClassCastException.
 */
package app.lobby2

import android.view.View
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.JackpotBanner
import com.v9.app.domain.entity.SportLobbyTab
import com.v9.app.domain.type.ProductType
import com.v9.app.ui.product.main.CasinoProductFragment
import com.v9.app.ui.jalroto.UnSettledJalroToFragment
import com.v9.app.ui.withdrawal.WithdrawalFragment
import app.databinding2.ProductTabListBinding
import app.databinding2.RefreshListBinding
import app.databinding2.BaseReferralBinding
import app.product.item.SectionHeaderItem
import app.home.item.LiveMatchItem
import app.home.item.FetchDialogTask
import app.matchdetails.adapter.DetailsBindingItem
import app.ui.lambda.LambdaDispatcher
import app.statement3.StatementFooterItem
import app.ui.input.FilterData
import app.util.UiHelper
import com.v9.app.domain.type.GameListType
import app.auth.verification.RegisterOtpResultHandler
import app.util.copyText
import app.withdrawal.PaymentMethodSelected
import kotlin.jvm.internal.Lambda

class ProductClickLambda(
    val kind: Int,
    val target: Any
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kind 7, and any other value not matched above, falls through to the statement footer branch,
     * which does nothing when its listener is null.
     */
    fun onViewClick(it: View) {
        val a = kind
        val b = target
        if (a == 1) {
            val gameListItem = b as DetailsBindingItem
            (gameListItem.auxiliary as LambdaDispatcher).invoke(gameListItem.data as GameListType)
        } else {
            if (a == 2) {
                val sectionHeaderItem = b as SectionHeaderItem
                sectionHeaderItem.onMoreClick.invoke(sectionHeaderItem.section)
            } else
                if (a == 4) {
                    val liveMatchItem = b as LiveMatchItem
                    liveMatchItem.onWatchClick.invoke(liveMatchItem.liveMatch)
                } else
                    if (a == 6) {
                        val c24 = b as BaseReferralBinding
                        val context = c24.root.context
                        // Kind 6 copies the text currently shown in tvYourCode, passing the
                        // binding's container view along with the context.
                        copyText(context, c24.container, c24.tvYourCode.text.toString())
                    } else {
                        val cashOutItem = b as StatementFooterItem
                        val callback = cashOutItem.listener
                        if (callback != null) {
                            val amount = cashOutItem.cashOutValue
                            val state = cashOutItem.cashOutState
                            callback.invoke(cashOutItem.extra, cashOutItem.cashOutLabel, amount, state)
                        }
                    }
        }
    }

    /**
     * Kind 8 hands the result to the fragment together with its refresh layout, which is null when
     * the binding is absent. Any other kind treats the target as a WithdrawalFragment, shows a
     * dialog and passes success data to PaymentMethodSelected.
     */
    fun onApiResultReceived(it: ApiResult<*>) {
        val a = kind
        val b = target
        if (a == 8) {
            val c6 = b as UnSettledJalroToFragment
            val createPlayerBottomSheetFragment = it
            val binding = c6.binding as RefreshListBinding?
            val state = binding?.refreshLayout
            c6.handleApiResult(
                createPlayerBottomSheetFragment,
                state,
                onFailure = { msg, tag, code, data -> RegisterOtpResultHandler.ERROR_HANDLER.invoke(msg, tag, code, data) }
            )
        } else {
            val b5 = b as WithdrawalFragment
            b5.handleApiResult(it, isShowDialog = true, onSuccess = { PaymentMethodSelected(b5).invoke(it) })
        }
    }

    /**
     * Returns Unit for the click, banner and API-result kinds, a String for kinds 3 and 10, a
     * FilterData for kind 5, and a substring for any unlisted kind.
     */
    override fun invoke(p1: Any?): Any? {
        val a = Unit
        val b = target
        when (kind) {
            1, 2, 4, 6, 7 -> {
                onViewClick(p1 as View)
            }

            0 -> {
                (b as CasinoProductFragment).adapter2?.updateJackpotBanner(p1 as JackpotBanner)
                return a
            }

            3 -> {
                val productType = p1 as ProductType

                val productTabListBinding = b as ProductTabListBinding
                return productTabListBinding.root.context.getString(productType.productName)
            }

            5 -> {
                val tab = p1 as SportLobbyTab

                val state = b as FetchDialogTask
                val tabId = tab.tabId
                val selectedTabId = state.lastIndex
                // A null lastIndex means no tab is selected, so every tab is built unselected;
                // with lastIndex 3, only the tab whose tabId is 3 is marked.
                val isSelected = if (selectedTabId != null) tabId == selectedTabId else false

                val multiItem = FilterData(
                    tab,
                    tab.tabName?.let { UiHelper.getString(it) },
                    tab.specialLeagueTabName,
                    tab.tabIcon,
                    isSelected,
                    null,
                    null
                )
                return multiItem
            }

            10 -> {
                // The identity check stops a collection that contains itself from recursing when
                // its elements are turned into text.
                return if (p1 === b) "(this Collection)" else p1.toString()
            }

            8, 9 -> {
                onApiResultReceived(p1 as ApiResult<*>)
                return a
            }

            else -> {
                // Default kind: the target is a CharSequence and the argument an IntRange with
                // both ends inclusive, so 1..3 on "abcde" gives "bcd".
                return (b as CharSequence).substring(p1 as IntRange)
            }
        }
        return a
    }
}
