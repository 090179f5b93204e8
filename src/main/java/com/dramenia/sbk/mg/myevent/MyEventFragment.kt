/*
 * Shows the user's favoured events by reusing MainOddsPageFragment with a MyEventViewModel
 * obtained from an injected provider. After each page load, it reports whether the page is empty
 * through sendWhat. It redirects three navigation requests and passes all others to the parent.
 * When a favour is removed, it edits pageState locally. If events remain, it rebuilds the adapter
 * list behind the existing sport carousel and filter menu; if none remain, it reloads the page.
 * injectDependencies must run before viewModel is first read, because the lazy initializer calls
 * the provider.
 */
package com.dramenia.sbk.mg.myevent

import android.content.Context
import android.os.Bundle

import androidx.navigation.fragment.findNavController

import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.SbkMainActivity
import com.dramenia.sbk.mg.api.ApiResponse2
import com.dramenia.sbk.mg.common.NavPage
import com.dramenia.sbk.mg.common.What
import com.dramenia.sbk.mg.common.navigate
import com.dramenia.sbk.mg.message.EventActionMessage
import com.dramenia.sbk.mg.filterMenu.FilterMenuItem
import com.dramenia.sbk.mg.fragment.sendWhat
import com.dramenia.sbk.mg.item.AdapterItem
import com.dramenia.sbk.mg.mainoddspage.MainOddsPageFragment
import com.dramenia.sbk.mg.mainoddspage.MainOddsPageViewModel
import com.dramenia.sbk.mg.mainoddspage.buildItems
import com.dramenia.sbk.mg.app.startup.initializeStartup
import com.dramenia.sbk.mg.model.BaseResult
import com.dramenia.sbk.mg.model.gson.FreeBetItem
import com.dramenia.sbk.mg.model.gson.MainOddsPage
import com.dramenia.sbk.mg.model.gson.MenuProgram
import com.dramenia.sbk.mg.model.gson.Sport
import com.dramenia.sbk.mg.sportcarousel.SportCarouselItem
import com.dramenia.sbk.mg.util.ListSortUtil

import javax.inject.Inject
import javax.inject.Provider

class MyEventFragment : MainOddsPageFragment() {
    @Inject
    lateinit var myEventViewModelProvider: Provider<MyEventViewModel>
    /**
     * Resolved on first access only, so the fragment keeps the single instance that provider.get()
     * returns.
     */
    override val viewModel: MainOddsPageViewModel by lazy { myEventViewModelProvider.get() }

    override suspend fun loadMainOddsPage(it: ApiResponse2<BaseResult<MainOddsPage>>) {
        super.loadMainOddsPage(it)
        // Read after super.loadMainOddsPage, so the empty check sees the state that the load just
        // produced.
        val currPage = pageState
        sendWhat(if (currPage.isEmpty()) What.MY_EVENT_EMPTY else What.MY_EVENT_EXISTED)
    }

    override fun injectDependencies(context: Context) {
        // The host must be SbkMainActivity; any other context makes this cast throw
        // ClassCastException.
        val activity = context as SbkMainActivity
        activity.sbkComponent.inject(this)
    }

    override fun handleNavigation(what: What?, sport: Sport?, program: MenuProgram?, item: FreeBetItem?) {
        when(what) {
            What.GO_TO_SPORT_PAGE -> {
                // A request for the sport page is treated as a back press, leaving this screen
                // instead of opening a new destination.
                handleBackPress()
                return
            }
            What.GO_TO_MYBET -> {
                // myEventFragment is passed as the current destination for the navigation call.
                activityViewModel.navigate(findNavController(), R.id.myEventFragment, NavPage.MyBet)
                return
            }
            What.GO_TO_SCHEDULE -> {
                activityViewModel.navigate(findNavController(), R.id.myEventFragment, NavPage.Schedule)
                return
            }
            else -> {
            }
        }
        super.handleNavigation(what, sport, program, item)
    }

    override fun handleFavorEvent(message: EventActionMessage?) {
        when(message?.what) {
            What.REMOVE_FAVOR_EVENT -> {
                // message cannot be null here, because matching REMOVE_FAVOR_EVENT requires a
                // non-null message.
                pageState.removeFavor(message!!.eventId)
                if (pageState.isEmpty()) {
                    // Once the last favour is gone, listeners are told the count is 0, and the
                    // page is fetched again instead of rebuilt locally.
                    onFavorChanged(0, isEmptyPage = true)
                    viewModel.loadPage(buildQueryUrl())
                } else {
                    // If the adapter holds fewer than two items, getItem throws
                    // IndexOutOfBoundsException. The catch below swallows it, leaving the list
                    // unchanged.
                    try {
                        // Item at 0 is SportCarouselItem, item at 1 is FilterMenuItem
                        val sportCarouselItem = adapter.getItem(0)
                        val mainPageFilterMenuItem = adapter.getItem(1)
                        // The list is rebuilt only when the first two items have these types;
                        // otherwise the adapter keeps its current items.
                        if (sportCarouselItem is SportCarouselItem && mainPageFilterMenuItem is FilterMenuItem) {
                            val newItems: MutableList<AdapterItem> = mutableListOf()
                            newItems.add(sportCarouselItem)
                            newItems.add(mainPageFilterMenuItem)
                            // Add my page
                            newItems.addAll(pageState.buildItems(isNaviSportFromCoupon,
                            useGoalTimer = true,
                            isAllSportSelected = true,
                            isTime = true,
                            myPageData = eventCardDataPack, myPageBinder = eventCardBinder))

                            // The rebuilt list goes through ListSortUtil.sortList before it
                            // replaces the adapter contents.
                            ListSortUtil.sortList(newItems)
                            adapter.setItems(newItems)
                        }
                    } catch (e: IndexOutOfBoundsException) {
                    }
                }
                // Returning here keeps the parent from also handling the removal.
                return
            }
            else -> {
            }
        }
        // Every other message, including a null one, goes to the parent's handling.
        super.handleFavorEvent(message)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs initializeStartup only after the parent has finished onActivityCreated.
        initializeStartup()
    }
}
