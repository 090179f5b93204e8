/*
 * Serves as one callback class for the game list fragment, with the integer action id choosing
 * which role an instance plays. invoke casts its argument to the type that role expects and
 * forwards it to onApiResult, onListUpdated, onSearchQuery or onClick, or it handles game launch
 * and filter navigation itself. Every path acts on the host fragment: its binding, its header,
 * spacer and footer sections, its list end item, its search flag and its navigation. A handler
 * must be built with the action id that matches the data it will receive, because every branch
 * casts with a plain as.
 */
package app.gamelist

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.banking2.RepositoryCallAdapter
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.GameProduct
import com.v9.app.domain.entity.LaunchGameProductInfo
import com.v9.app.domain.type.GameFilterType
import com.selvenia.v9.R
import app.databinding2.GameListBinding
import app.filter.ChipCountItem
import app.product.item.BannerItem
import app.product.item.GameItem
import kotlin.jvm.internal.Lambda
import app.ui.input.FilterItem
import app.auth.verification.ValidatorFunctionAdapter
import eltatix.EltaTixFragmentArgs
import app.ui.input.TabType

/**
 * Declared both as a one-argument Kotlin Lambda and as a function from Any? to Any, so an instance
 * can be passed wherever such a callback is expected.
 */
class GameListActionHandler(val host: GameListFragment2<*>, val actionId: Int) : Lambda<Any>(1), (Any?) -> Any {

    /**
     * Handles both toolbar click roles: action 8 backs out of search or out of the screen, and any
     * other id (9 from invoke) turns search mode on.
     */
    fun onClick(view: View) {
        when (actionId) {
            8 -> {
                // Leaves search mode first; only navigates back when not searching
                if (host.isSearching) {
                    // The flag is cleared first, then an empty query goes to searchGames, and only
                    // then does applySearchMode run with search mode off.
                    host.isSearching = false
                    (host.viewModel as GameListViewModel).searchGames("")
                    host.applySearchMode()
                } else {
                    host.popToBackStack()
                }
            }
            else -> {
                // The flag is set before applySearchMode so that the call runs with search mode
                // on.
                host.isSearching = true
                host.applySearchMode()
            }
        }
    }

    /**
     * Hands an API result to the host's handleApiResult in one of three ways. Action 0 shows a
     * dialog. Action 2 passes the shimmer layout, which is null when there is no binding. Any
     * other id (4 from invoke) shows a dialog and, on success, passes the value to a new handler
     * with action 3, which launches the game.
     */
    fun onApiResult(result: ApiResult<*>) {
        when (actionId) {
            0 -> {
                host.handleApiResult(result, isShowDialog = true)
            }
            2 -> {
                val binding = host.binding as GameListBinding?
                host.handleApiResult(result, binding?.shimmerLayout)
            }
            else -> {
                host.handleApiResult(result as ApiResult<Any?>, isShowDialog = true, onSuccess = { GameListActionHandler(host, 3).invoke(it) })
            }
        }
    }

    /**
     * Action 6 replaces the header section with at most one banner built from the query, and a
     * null query just empties it. Any other id forwards the query to the view model's searchGames.
     */
    fun onSearchQuery(query: String?) {
        when (actionId) {
            6 -> {
                val headerSection = host.headerAdapter
                headerSection.clear()
                if (query != null) {
                    headerSection.add(BannerItem(query, 0))
                }
            }
            else -> {
                GameListFragment2.getGameListViewModel(host).searchGames(query!!)
            }
        }
    }

    /**
     * Action 1 fills the filter chip bar from a list of filter types. Any other id (5 from invoke)
     * shows a list of game products.
     */
    fun onListUpdated(list: List<*>?) {
        when (actionId) {
            1 -> {
                val binding = host.binding as GameListBinding?
                binding?.gameFilter?.let { filterView ->
                    val chips = (list!! as List<GameFilterType>).map { type ->
                        FilterItem(
                            type, filterView.context.getString(type.getTitle()), null, type.icon, type.isApplied, null,
                            false, null, TabType.Chip, null, type
                        )
                    }
                    val items = chips.toMutableList<Any>()
                    // Total number of selected options across all filter types
                    val selectedCount = chips.sumOf { chip ->
                        (chip.data as GameFilterType).optionList.count { option -> option.isSelected }
                    }
                    // The count chip goes at index 0, ahead of the type chips. For example, two
                    // types with 2 and 1 selected options give ChipCountItem(3) followed by the
                    // two FilterItem chips.
                    items.add(0, ChipCountItem(selectedCount))
                    filterView.adapter.update(items as List<com.xwray.groupie.Group>)
                    // Reassigned on each update so clicks go to the current filter view: a chip hands
                    // its filter type on, the count chip none (all types).
                    filterView.adapter.setOnItemClickListener { item, _ -> filterView.onChipClicked?.invoke((item as? FilterItem)?.data) }
                }
            }
            else -> {
                // The loading shimmer is hidden only once a non-null list arrives; a null list
                // leaves the screen unchanged.
                if (list != null) {
                    val binding = host.binding as GameListBinding?
                    host.hideLoading(binding?.shimmerLayout)
                }
                if (list != null) {
                    val items = (list as List<GameProduct>).map { product ->
                        val isLoggedIn = GameListFragment2.getGameListViewModel(host).isMemberLoggedInUseCase.isLoggedIn()
                        // Each game item gets its own click and favourite callbacks bound to the
                        // host, and the logged-in state is read for each product at the time of
                        // the update.
                        val onItemClick = RepositoryCallAdapter(18, host)
                        val onFavouriteClick = ValidatorFunctionAdapter(4, host)
                        GameItem(product, isLoggedIn, true, onFavouriteClick, onItemClick)
                    }
                    // Keep the scroll position across the list refresh
                    val binding = host.binding as GameListBinding?
                    val layoutState: Parcelable? = binding?.rvGames?.layoutManager?.onSaveInstanceState()
                    val gameSection = host.spacerAdapter
                    // The section is cleared and refilled rather than diffed, which is why the
                    // layout manager state is saved before this and restored after.
                    gameSection.clear()
                    gameSection.addAll(items)
                    val footerSection = host.footerAdapter
                    // The footer gets the list end item only on the first update; after that only
                    // its noData flag changes, and notifyChanged redraws it, so an empty result
                    // shows the no-data state.
                    if (footerSection.itemCount == 0) {
                        footerSection.add(host.listEndItem)
                    }
                    host.listEndItem.noData = items.isEmpty()
                    host.listEndItem.notifyChanged()
                    val restoreBinding = host.binding as GameListBinding?
                    restoreBinding?.rvGames?.layoutManager?.onRestoreInstanceState(layoutState)
                }
            }
        }
    }

    /**
     * Routes the argument by action id. Ids 0, 2 and 4 go to onApiResult, 1 and 5 to
     * onListUpdated, and 8 and 9 to onClick. Ids 3 and 7 are handled here, and 6 and every other
     * id go to onSearchQuery. The method always returns Unit.
     */
    override fun invoke(p1: Any?): Any {
        when (actionId) {

            0 -> {
                onApiResult(p1 as ApiResult<*>)
            }
            1 -> {
                onListUpdated(p1 as List<*>?)
            }
            2 -> {
                onApiResult(p1 as ApiResult<*>)
            }
            3 -> {
                // A null launch info does nothing. A missing gameName falls back to the string
                // resource in gameNameRes, and to an empty string when that is missing too.
                val info = p1 as LaunchGameProductInfo?
                if (info != null) {
                    var gameName = info.gameName
                    if (gameName == null) {
                        gameName = info.gameNameRes?.let { host.getString(it.toInt()) } ?: ""
                    }
                    val launchGameUrl = info.launchGameUrl
                    val map = HashMap<String, Any?>()
                    map["title"] = gameName
                    // A null launch URL throws IllegalArgumentException after the title is stored
                    // but before navigation, so no web view is opened.
                    if (launchGameUrl == null) {
                        throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                    }
                    map["url"] = launchGameUrl
                    map["isShowCurrenyUnitHint"] = info.isShowCurrenyUnitHint
                    map["productId"] = info.productId
                    host.navigateTo(R.id.webViewFragment, EltaTixFragmentArgs(map).toBundle())
                }
            }
            4 -> {
                onApiResult(p1 as ApiResult<*>)
            }
            5 -> {
                onListUpdated(p1 as List<*>?)
            }
            6 -> {
                onSearchQuery(p1 as String?)
            }
            7 -> {
                val type = p1 as GameFilterType?
                val list = ArrayList<GameFilterType>()
                if (type != null) {
                    list.add(type)
                }
                // When the view model has no items, no navigation happens, even if a type was
                // tapped.
                val filters = GameListFragment2.getGameListViewModel(host).items as List<GameFilterType>?
                if (filters != null) {
                    // A tapped type opens the filter screen for that type only, otherwise for all types
                    val types: Array<GameFilterType>? =
                        if (list.size > 0) list.toTypedArray() else filters.toTypedArray()
                    val map = HashMap<String, Any?>()
                    if (types == null) {
                        throw IllegalArgumentException("Argument \"gameFilterList\" is marked as non-null but was passed a null value.")
                    }
                    map["gameFilterList"] = types
                    val args = GameListFilterFragmentArgs(map)
                    // Only the gameFilterList entry is copied into the bundle, as a Parcelable
                    // array under the same key.
                    val bundle = Bundle()
                    val arguments = args.values
                    if (arguments.containsKey("gameFilterList")) {
                        bundle.putParcelableArray("gameFilterList", arguments["gameFilterList"] as Array<GameFilterType>?)
                    }
                    host.navigateTo(R.id.gameListFilterFragment, bundle)
                }
            }
            8 -> {
                onClick(p1 as View)
            }
            9 -> {
                onClick(p1 as View)
            }
            else -> {
                onSearchQuery(p1 as String?)
            }
        }
        return Unit
    }
}
