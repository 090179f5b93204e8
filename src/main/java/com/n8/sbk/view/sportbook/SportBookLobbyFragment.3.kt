package com.n8.sbk.view.sportbook

import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import jalvedor.BetAmountListener
import jalvedor.BetConfirmListener
import jalvedor.BetDialogListener
import jalvedor.BetResultListener
import jalvedor.JalveDorDialog
import jalvedor.JalveDorListener
import jalvedor.JalveDorPagerState
import jalvedor.OddsChangeListener
import jalvedor.ParlaySelectionListener
import jalvedor.StakeInputListener
import jalvedor.WagerSelectionListener
import callback.ViewClickHandler
import com.google.gson.Gson
import com.n8.sbk.model.sbkmodel.GeneralDetailModel
import com.n8.sbk.model.sbkmodel.GeneralEvent
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails
import com.n8.sbk.model.sbkmodel.im.DateFilterModel
import com.n8.sbk.model.sbkmodel.im.Event
import com.n8.sbk.model.sbkmodel.im.EventParlay
import com.n8.sbk.model.sbkmodel.im.GetAllSportsCountModel
import com.n8.sbk.model.sbkmodel.im.GetEventInfoByPageModel
import com.n8.sbk.model.sbkmodel.im.SelectedParley
import com.n8.sbk.model.sbkmodel.im.SportBookPopularAdapter
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel
import com.n8.sbk.model.sbkmodel.im.responses.ResponseGetFavEventsModel
import com.n8.sbk.model.sbkmodel.im.responses.ResponsePlaceBet
import com.v9.app.MainActivity
import com.v9.app.domain.type.LeftPageActionType
import com.selvenia.v9.R
import app.util.AppConfig
import common.ProviderChangeListener
import common.SbkProvider
import app.util.UiHelper
import databinding.FragmentSportBookLobbyBinding
import favorite.FavoriteEventListener
import analytics.AppHelper
import host.ActivityHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import leagues.LeagueClickListener
import leagues.LeagueExpandListener
import leagues.LeagueIMAdapter
import app.velderio.ui.DateFilterAdapter
import lobby.DateFilterListener
import lobby.EventFilterListener
import app.velderio.ui.LeagueFilterDialog
import lobby.LeagueFilterListener
import lobby.SportSelectListener
import lobby.SportTabListener
import navigation.ActionLobbyFragmentToGeneralDetailFragment
import popular.EventClickListener
import popular.FavoriteToggleListener
import popular.LiveStreamListener
import app.jalvedor.MarketClickListener
import app.jalvedor.OddsClickListener
import tasks.runInBackground
import utils.hide
import utils.orFalse
import utils.setVisible
import utils.show
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale

class SportBookLobbyFragment : BaseFragment<FragmentSportBookLobbyBinding>(), ViewClickHandler,
    ProviderChangeListener, DateFilterListener,
    SportSelectListener, SportBookPopularAdapter.SelectPopularEvent,
    LeagueFilterListener, JalveDorListener, OddsChangeListener, SportTabListener, WagerSelectionListener,
    ParlaySelectionListener, BetConfirmListener, BetAmountListener, BetResultListener, StakeInputListener, BetDialogListener,
    FavoriteEventListener, LeagueExpandListener, EventClickListener, EventFilterListener, LeagueClickListener,
    MarketClickListener, FavoriteToggleListener,
    LiveStreamListener, OddsClickListener {
    var pageIndex: Int? = null
    var inPlay = false
    var coroutineScope: CoroutineScope? = null
    var selectedGroupId = 0
    var sportSelectionId = 0
    var competitionId = 0
    var bbStatus = 0
    var searchKeyword: String? = null
    var refreshCount = 0
    var favEventsHandler: Handler? = null
    var allExpanded = false
    var sportsCountModel: GetAllSportsCountModel? = null
    var favEventsModel: ResponseGetFavEventsModel? = null
    var activityHost: ActivityHost? = null
    var eventInfoModel: GetEventInfoByPageModel? = null
    var cachedList: ArrayList<Any>? = null
    var currentParlay: EventParlay? = null
    var jalveDorDetails: JalveDorSelectedDetails? = null
    lateinit var dateFilterAdapter: DateFilterAdapter
    var pendingBetRequest: RequestPlaceBetModel? = null
    var hasData: Boolean = false
    var parlayBetRequest: RequestPlaceBetModel? = null
    var placeBetResponse: ResponsePlaceBet? = null
    lateinit var leagueIMAdapter: LeagueIMAdapter
    var selectedParley: SelectedParley? = null
    var betInProgress: Boolean = false
    var badgeVisible = false
    var lastBetRequest: RequestPlaceBetModel? = null
    var initialized = false
    var pagerState: JalveDorPagerState? = null
    var adapterReady = false
    var savedLayoutState: Parcelable? = null
    lateinit var eventScope: Lazy<Any>
    lateinit var dataStore: Lazy<Any>
    var leagueEventCounts: Map<Int, List<Event>> = mapOf()
    var eventsByGroup = LinkedHashMap<Int, ArrayList<Event>>()
    var emptyViews: List<Event> = listOf()
    var expandedGroups: List<Int> = listOf()
    var collapsedGroups: Map<Int, List<Int>> = mapOf()
    val filteredEvents: ArrayList<Event> = arrayListOf()
    var maxDisplayCount = 0
    var currentCount = 0
    var allLeagueIds: List<Any> = listOf()
    var favoriteLeagueIds: List<Any> = listOf()
    var parlayEvents: List<Event> = listOf()
    var cachedSportEvents: ArrayList<Any> = arrayListOf()
    var jalveDorDialog2: JalveDorDialog? = null

    /**
     * Shows the IM events grouped by competition, keeping the list's scroll position.
     * Shows the empty state when there are no events.
     */
    fun showImLeagues() {
        // This only applies to the IM tab. On any other provider the call does nothing, and the
        // refresh layout is left untouched.
        if (AppConfig.currentTab != SbkProvider.IM) {
            return
        }
        binding?.refreshLayout?.k()
        if (emptyViews.isNotEmpty()) {
            binding?.emptyLayout?.hide()
            binding?.leagueRecyclerView?.show()

            // Events are grouped by competitionId in a LinkedHashMap, so groups appear in the
            // order their first event occurs in emptyViews. For example, events with ids 5, 3, 5
            // give two groups, 5 then 3, and group 5 holds two events.
            val map = LinkedHashMap<Int, MutableList<Event>>()
            for (event in emptyViews) {
                val list = map[event.competition.competitionId] ?: ArrayList()
                list.add(event)
                map[event.competition.competitionId] = list
            }

            // The saved layout state is read before setData and reapplied afterwards, so replacing
            // the data keeps the user's scroll offset.
            val layoutState = binding?.leagueRecyclerView?.layoutManager?.onSaveInstanceState()
            // The last argument is true only when currentCount is strictly greater than
            // maxDisplayCount. With 20 of 20 it is false, and with 21 of 20 it is true.
            leagueIMAdapter.setData(this, competitionId, bbStatus, map, leagueEventCounts, currentCount > maxDisplayCount)
            // The layout manager and adapter are attached only when a different adapter (or none)
            // is set, so repeated calls reuse the same LinearLayoutManager and keep its state.
            if (binding?.leagueRecyclerView?.adapter == null || binding?.leagueRecyclerView?.adapter != leagueIMAdapter) {
                binding?.leagueRecyclerView?.apply {
                    layoutManager = LinearLayoutManager(activity)
                    adapter = leagueIMAdapter
                }
            }
            // Item animations are turned off so that full data reloads do not animate every row.
            binding?.leagueRecyclerView?.itemAnimator = null
            adapterReady = true
            binding?.leagueRecyclerView?.layoutManager?.onRestoreInstanceState(layoutState)
            hideLoadingState()
            updateLeagueListState()
        } else {
            showEmptyState(false)
        }
    }

    /**
     * Starts the refresh coroutine when none is active, or cancels it when [stop] is true.
     */
    fun startRefreshJob(stop: Boolean) {
        // jobActive is null when no scope has been created yet. orFalse treats that as inactive,
        // so the first call with stop false starts a job.
        val jobActive = coroutineScope?.coroutineContext?.get(Job)?.isActive
        // A new scope is created only when no active job exists, so repeated calls never run two
        // refreshJalveDor coroutines at once.
        if (!jobActive.orFalse() && !stop) {
            val scope = CoroutineScope(Dispatchers.Main + Job())
            coroutineScope = scope
            scope.launch { refreshJalveDor() }
            return
        }
        // Stopping cancels both the context's Job and the scope itself. With stop true and no
        // scope, nothing happens.
        if (stop) {
            coroutineScope?.let {
                it.coroutineContext.cancel(null)
                it.cancel()
            }
        }
    }

    /**
     * Handles click events for the lobby views.
     *
     * @param view The clicked view
     */
    override fun onViewClick(view: View) {
        UiHelper.performClickFeedback()
        if (view == binding?.backgroundImage) {
            findNavController().navigateUp()
        }
        else if (view == binding?.actionBar) {
            showLoading(true)
            inPlay = !inPlay
            updateFilterColors()
            loginSbk()

        }else if (view == binding?.promoLayout) {
            // On IM, isExpand is true when at least one displayed competition is not yet expanded.
            // On other tabs, it is true when every group of the selected sport is currently listed
            // in collapsedGroups.
            val isExpand = when (AppConfig.currentTab) {
                SbkProvider.IM -> !expandedGroups.containsAll(emptyViews.map { it.competition.competitionId })
                else -> collapsedGroups[selectedGroupId]?.containsAll(eventsByGroup.map { item -> item.key }) == true
            }
            // allExpanded stays true only while the bulk expand or collapse below runs, and is
            // reset afterwards.
            allExpanded = true
            val handled = when (AppConfig.currentTab) {
                SbkProvider.IM -> {
                    leagueIMAdapter.apply {
                        if (isExpand) {
                            expandedIds.addAll(events.flatMap { entry -> entry.value }.map { it.competition.competitionId })
                        } else {
                            expandedIds.removeAll(events.flatMap { entry -> entry.value }.map { it.competition.competitionId })
                        }
                        // Duplicates are removed so each competition id appears once in
                        // expandedIds before it is submitted.
                        if (expandedIds.isNotEmpty()) expandedIds = expandedIds.distinct().toMutableList()
                        expandListener?.submitLeagues(expandedIds)
                        notifyDataSetChanged()
                    }
                    true
                }

                else -> {
                    runInBackground({
                        // Expanding stores an empty list for the selected group. Collapsing stores
                        // every key of eventsByGroup. The list state is refreshed once the
                        // background work finishes.
                        collapsedGroups = collapsedGroups +
                            (selectedGroupId to if (isExpand) listOf() else eventsByGroup.keys.toList())
                    }, { updateLeagueListState() })
                    false
                }
            }
            allExpanded = false
            // submitLeagues only runs on the IM branch, because the other branch returns false.
            if(handled)  submitLeagues(if (isExpand) expandedGroups else mutableListOf<Int>())
            if (!isExpand)  updateMotionState(listenerInMotion = true)
        }
        else if (view == binding?.iconRight) {
            if (!hasData) {
                val selectedLeagues = ArrayList<Any>()
                val leagues = allLeagueIds
                if (leagues.isNotEmpty()) {
                    LeagueFilterDialog(leagues, favoriteLeagueIds, this, selectedLeagues)
                        .show(childFragmentManager, "LeagueFilter")
                }
            }
        }
        else if (view == binding?.dateFilterButton) {
            // The date picker opens only when the button is enabled and bbStatus is 2.
            if (binding?.dateFilterButton?.isEnabled.orFalse() && bbStatus == 2) {
                dateFilterAdapter = DateFilterAdapter(this)

                val baseDate = "dd/MM"
                val list = ArrayList<DateFilterModel>()
                val calendar = Calendar.getInstance()
                val dateKey = if (UiHelper.useShortMonthFormat()) "dd MMM" else baseDate
                val weekFilterFormat = SimpleDateFormat("E", Locale.ENGLISH)
                val dateFilterFormat = SimpleDateFormat(dateKey, Locale.getDefault())
                val weekDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

                val allSelection = AppHelper.getSharedInstance()?.activity?.getString(R.string.n8sbk_all_selection).toString()
                // The first entry is the "all" choice with an empty date value, so it applies no
                // date filter.
                list.add(DateFilterModel(allSelection, allSelection, ""))

                // The first date entry is tomorrow, because the calendar moves ahead 24 hours
                // before the loop. The seven entries then cover the next seven days.
                calendar.add(Calendar.HOUR, 24)
                repeat(7) {
                    // DAY_OF_WEEK runs from 1 to 7, so subtracting 1 gives a zero-based index into
                    // the day-name array. A missing entry gives an empty label.
                    val camelCase = UiHelper.getAppContext()?.resources?.getStringArray(R.array.n8sbk_calenday_day)
                        ?.getOrNull(calendar[Calendar.DAY_OF_WEEK] - 1) ?: ""
                    val day = dateFilterFormat.format(calendar.time).toString()

                    // The filter value is the date in yyyy-MM-dd form with T00:00:00 appended, for
                    // example 2024-01-02T00:00:00. The ENGLISH locale keeps the digits ASCII
                    // whatever the device locale is.
                    list.add(DateFilterModel(day, camelCase, weekDateFormat
                        .format(calendar.time).plus("T00:00:00")))
                    calendar.add(Calendar.HOUR_OF_DAY, 24)
                }

                dateFilterAdapter.apply {
                    dateFilters = list.toMutableList()
                    notifyDataSetChanged()
                }
                binding?.gridView?.apply {
                    adapter = dateFilterAdapter
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                }

                dateFilterAdapter.apply {
                    // The previously chosen position, refreshCount, is selected again and scrolled
                    // into view.
                    selectedPosition = refreshCount
                    notifyDataSetChanged()
                }

                binding?.gridView?.smoothScrollToPosition(refreshCount)
                binding?.headerLayout?.apply {
                    // This toggles the header's visibility. bringToFront is called only when the
                    // header is still not visible after setVisible.
                    val shouldShow = visibility != View.VISIBLE
                    setVisible(shouldShow)
                    if (visibility != View.VISIBLE) {
                        bringToFront()
                    }
                }
            }
        }
        else if (view == binding?.refreshIcon) {
            binding?.refreshIcon!!.apply {
                val rotateAnimation = RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                rotateAnimation.duration = 800L // duration in milliseconds
                rotateAnimation.interpolator = LinearInterpolator()

                startAnimation(rotateAnimation)
            }
            refreshJalveDor()
        }
        else if (view ==binding?.titleView){
            activityHost?.let { (it as MainActivity).showBankingLeftPage(LeftPageActionType. Deposit) }
        }
        else if (view == binding?.iconLeft) {
            UiHelper.hideKeyboard(view)
             onLeftIconClicked()
        }
        else if (view == binding?.errorLayout) {
            // Ordinal 0 reloads the current provider. Ordinal 1 restores the bet slip from saved
            // parlay preferences.
            when (AppConfig.currentTab.ordinal) {
                0 -> onSelectionChanged(AppConfig.currentTab)
                1 -> {
                    if (getParlayPreferences().hasKey("selectedParley")) {
                        val savedParleys = getParlayPreferences().getSelectedParleys()
                        // When exactly one parlay is saved, it is restored into the bet slip and
                        // its key is removed so it is not applied twice. Otherwise parlay info is
                        // refreshed, unless a bet is in progress.
                        if (savedParleys.size == 1) {
                            val parley = savedParleys.first()
                            currentParlay = parley.event
                            jalveDorDetails = parley.selectedDetails
                            badgeVisible = true
                            submitBetInfo(parley.event, parley.wagerSelectionInfo)
                            getParlayPreferences().removeKey("selectedParley")
                        } else if (!betInProgress) {
                            refreshParleyBetInfo()
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the general details fragment for the selected event.
     *
     * @param event The selected event data
     */
    fun openGeneralDetails(event: GeneralEvent) {
        // For ordinal 1, both branches yield event.sportId, so sportType always equals sportId.
        // Any other provider ordinal throws.
        val sportType = when (event.provider.ordinal) {
            0 -> event.sportId
            1 -> if (event.sportId == 1) 1 else event.sportId
            else -> throw NoWhenBranchMatchedException()
        }

        val generalDetailModel = GeneralDetailModel(
            event.provider,
            event.eventType,
            event.eventId,
            event.sportId,
            sportType,
            event.leagueId,
            )

        val action = ActionLobbyFragmentToGeneralDetailFragment(R.id.action_navSportBook_to_generalDetails)
        // The detail model is passed as a JSON string under "generalNavData", so the detail screen
        // must parse it with a matching structure.
        val jsonString = Gson().toJson(generalDetailModel)
        action.arguments.putString("generalNavData", jsonString)
        // Stream URLs are saved before navigation, so the detail screen can read them for the
        // current tab. A null list is stored as empty.
        getParlayPreferences().saveLiveStreamUrls(event.streamVideos.orEmpty(), AppConfig.currentTab)
        navigateWithBundle(action)
    }



}
