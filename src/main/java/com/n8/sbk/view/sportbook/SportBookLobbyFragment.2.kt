package com.n8.sbk.view.sportbook

import android.os.Handler
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ExpandableSection
import adapter.ParticipateGameAdapter
import app.ui.player.BindingFragment
import bbapi.BBListViewModel
import jalvedor.ActionCallback
import jalvedor.BetOptionListener
import jalvedor.JalveDorActions
import jalvedor.JalveDorCallback
import jalvedor.JalveDorResultDialog
import jalvedor.BooleanResultCallback
import jalvedor.ConfirmationListener
import jalvedor.GeneralBetParlayDialog
import jalvedor.ParlayJalveDorFragment
import jalvedor.ParlayResultListener
import jalvedor.PlaceBetListener
import jalvedor.SelectedParleyListener
import jalvedor.SingleJalveDorDialog
import jalvedor.SingleJalveDorFragment
import app.listener.RefreshListener
import com.bumptech.glide.e_2
import com.n8.sbk.model.sbkmodel.GeneralEvent
import com.n8.sbk.model.sbkmodel.GeneralFavCount
import com.n8.sbk.model.sbkmodel.bb.BBGetListDataModel
import com.n8.sbk.model.sbkmodel.bb.BBStatisticalDataModel
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBGetListModel
import com.n8.sbk.model.sbkmodel.im.Event
import com.n8.sbk.model.sbkmodel.im.EventParlay
import com.n8.sbk.model.sbkmodel.im.SportBookPopularAdapter
import com.n8.sbk.model.sbkmodel.im.requests.RequestFavEventModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetFavEventsModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel
import com.n8.sbk.model.sbkmodel.im.responses.ResponsePlaceBet
import com.v9.app.MainActivity
import com.selvenia.v9.R
import app.util.AppConfig
import app.util.BadgeView
import common.BetMarker
import common.ParlayPreferences
import app.util.ProductCategory
import app.util.SportKind
import concurrency.CoroutineUtils
import app.databinding.MainPageBinding
import app.lobby.events.ClockingBridge
import events.EventHeaderListener
import events.LeagueClickListener
import app.lobby.events.LeagueDetailsItem
import app.lobby.events.LeagueHeaderItem
import app.lobby.events.LoadMoreFooterItem
import app.home.item.OnEventClickListener
import app.lobby.events.SportDetailsCallback
import filter.LobbyFilters
import app.koin.ActivityRef
import kotlinx.coroutines.Job
import app.ui.callback.ViewCallback
import app.velderio.ui.AmountListener
import app.velderio.ui.JalveDorCallbacks
import app.velderio.ui.JalveDorObserver
import app.velderio.ui.DateSelectedListener
import app.velderio.ui.ItemCallback
import androidx.navigation.NavAction
import odds.OddsSettings
import app.jalvedor.MarketActionListener
import app.jalvedor.SelectableMarker
import com.evdedex.messaging.controller.AccountsController
import app.sbk.util.SbkUtils
import app.jalvedor.ui.ViewUtils
import java.util.ArrayList
import java.util.LinkedHashMap

class SportBookLobbyFragment : BindingFragment<MainPageBinding>(
    MainPageBinding::inflate
), ViewCallback, BetMarker, JalveDorObserver, DateSelectedListener,
    SportBookPopularAdapter.SelectPopularEvent, ItemCallback, PlaceBetListener, BooleanResultCallback, AmountListener,
    ConfirmationListener, ActionCallback, JalveDorCallback, BetOptionListener, JalveDorActions,
    SelectedParleyListener, ParlayResultListener, RefreshListener, MarketActionListener,
    SportDetailsCallback, JalveDorCallbacks, SelectableMarker, OnEventClickListener,
    ClockingBridge, LeagueClickListener, EventHeaderListener {
    private val eventScope: Lazy<ParlayPreferences> = lazy { ParlayPreferences(requireContext()) }
    private val favoriteStore: Lazy<SportBookViewModel> = viewModels()
    internal val eventAdapter = ParticipateGameAdapter()
    internal var eventsByGroup: LinkedHashMap<Int, List<GeneralEvent>> = LinkedHashMap()
    internal var bbListData: BBGetListDataModel? = null
    internal var isFirstLoad: Boolean = false
    internal var isRegistered = false
    internal var hasLoaded = false // true when at least one league group is shown
    private var displayedEvents: List<GeneralEvent> = emptyList()
    internal var expandedGroups: List<Int> = emptyList()
    internal var collapsedGroups: Map<Int, List<Int>> = emptyMap()
    private val pendingList = ArrayList<Any>()

    internal var bbGetListData: BBGetListDataModel? = null
    internal var favLoadJob: Job ?= null
    internal var hasNetwork = false
    internal var selectedGroupId: Int = 0
    internal var sportSelectionId: Int = 0
    internal var inPlay = false
    private var cachedSportEvents: ArrayList<GeneralFavCount> ?= null
    private var currentFavList: MutableList<GeneralFavCount> ?= null
    internal var competitionId: Int = 0
    internal var bbStatus: Int = 0
    internal var maxDisplayCount: Int = 0
    internal var currentCount: Int = 0
    internal var dateFilter: String = ""
    internal var parlayEvents: List<Any> ?= null
    private var hasHandled403: Boolean = false
    private var hasHandled700: Boolean = false

    internal var favEventsHandler: Handler? = null
    internal var allSportCountHandler: Handler? = null
    var bbStatisticalData : BBStatisticalDataModel? = null
    var activityHost: ActivityRef? = null
    var cachedList: ArrayList<Any>? = null
    var bbPresenter: AccountsController? = null
    internal var currentParlay: EventParlay? = null
    internal var pendingBetRequest: RequestPlaceBetModel? = null
    internal var parlayBetRequest: RequestPlaceBetModel? = null
    internal var placeBetResponse: ResponsePlaceBet? = null
    internal var lastBetRequest: RequestPlaceBetModel? = null
    private lateinit var badgeView : BadgeView
    private var jalveDorDialog: SingleJalveDorFragment? = null
    private var jalveDorDialog2: SingleJalveDorDialog? = null
    private var errorDialog: ParlayJalveDorFragment? = null
    internal var filterPanel = GeneralBetParlayDialog()
    private var pagerState = JalveDorResultDialog()
    internal var initialized = false
    private var isEmpty = false
    private var adapterReady = false
    private var hasSports = true
    private var isLive = false
    var savedLayoutState: Parcelable? = null

    internal fun loadFavouriteEvents() {
        // Pending callbacks on favEventsHandler are cancelled first so a queued refresh does not
        // run alongside this load.
        favEventsHandler?.removeCallbacksAndMessages(null)
        when (AppConfig.currentProvider) {
            ProductCategory.BB -> {
                val favourites = getParlayPreferences().getFavEventsByProvider(AppConfig.currentProvider).toMutableList()
                currentFavList = favourites
                if (favourites.isNotEmpty()) {
                    // When bbPresenter is null favLoadJob becomes null; the list request carries
                    // every match id from all saved favourites in one page of up to 30.
                    favLoadJob = bbPresenter?.let { presenter ->
                        val eventMatchIds = favourites.flatMap { it.eventMatchIds }
                        val model = RequestBBGetListModel(
                            pageIndex = maxDisplayCount,
                            matchStatus = if (inPlay) 1 else 0,
                            pageSize = 30,
                            matchIds = eventMatchIds
                        )
                        // This cast fails at runtime if the presenter's view model is not a
                        // BBListViewModel.
                        val viewModel = presenter.viewModel as BBListViewModel
                        val userName = presenter.userName()
                        val accessToken = presenter.accessToken()
                        viewModel.getBBList(model, userName, accessToken)
                    }
                } else if (bbStatus == 3) {
                    refreshRotatingList(false)
                }
            }
            ProductCategory.IM -> {
                // A missing login name or IM token is sent as an empty string rather than aborting
                // the request.
                val loginName = getParlayPreferences().prefs.getString("loginName", null) ?: ""
                val imToken = getParlayPreferences().prefs.getString("tokenIM", null) ?: ""
                val model = RequestGetFavEventsModel(
                    emptyList(),
                    listOf(0, 1),
                    false,
                    AppConfig.getLangCode(),
                    "",
                    emptyList(),
                    loginName,
                    getParlayPreferences().getProviderCode(ProductCategory.IM),
                    if (inPlay) 2 else 1,
                    emptyList(),
                    emptyList(),
                    LobbyFilters.defaultFilters(),
                    OddsSettings.oddsType(),
                    imToken
                )
                getOutrightRepository().getFavouriteEvents(model)
            }
        }
    }

    internal fun handleErrorCode(code: Int) {
        // Each of 403 and 700 shows its screen at most once per fragment instance; repeated codes
        // return early and skip hideLoadingState.
        if (code == 403) {
            if (hasHandled403) return
            hasHandled403 = true
            // activityHost is assumed to be a MainActivity; any other host fails the cast.
            activityHost?.let { (it as MainActivity).showLocationForbidden() }
        } else if (code == 700) {
            if (hasHandled700) return
            hasHandled700 = true
            activityHost?.let { (it as MainActivity).showMaintenanceScreen() }
        }
        // Codes other than 403 and 700 only hide the loading state.
        hideLoadingState()
    }

    internal fun navigateWithBundle(action: NavAction) {
        // Skip navigation while any bet slip dialog is shown
        val jalveDorOpen = jalveDorDialog?.isAdded == true
        val errorSlipOpen = errorDialog?.isAdded == true
        // Navigation is dropped silently when any bet slip or parlay dialog is attached, and
        // exceptions from the navigation call are swallowed.
        if (!pagerState.isAdded && !filterPanel.isAdded && !jalveDorOpen && !errorSlipOpen) {
            try {
                e_2.y(this).j(action.actionId, action.arguments, null)
            } catch (_: Exception) {}
        }
    }

    /** Rotates the expand arrow to 180° when the selected group's list holds every shown league, else -0° */
    internal fun updateExpandArrow() {
        val collapsed = collapsedGroups[selectedGroupId]
        val allExpanded = if (collapsed == null) false
            else collapsed.containsAll(eventsByGroup.entries.map { it.key })
        binding?.promoLayout?.rotation = if (allExpanded) 180f else -0f
    }

    internal fun consumeReturnFlags(consume: Boolean): Boolean {
        // The result is stored in isEmpty, which renderEvents uses to pick the longer 200 ms
        // delay.
        isEmpty = (getParlayPreferences().getBoolean("isFromSportDetails", false)
                || getParlayPreferences().getBoolean("isFromPayment", false))
        // With consume false the flags are only read, so a later call still sees them.
        if (consume) {
            getParlayPreferences().putBoolean("isFromSportDetails", false)
            getParlayPreferences().putBoolean("isFromPayment", false)
        }
        return isEmpty
    }

    override fun onEventHeaderClick(event: Event, sport: Int) {
        val action = NavAction(R.id.action_navSportBook_to_otherSportsDetails)
        action.arguments.apply {
            putInt("selectedEvent", event.eventId)
            putInt("selectedSport", sport)
            putInt("selectedLeague", event.competition.competitionId)
            // The not-null assertion throws if the view binding or segment control is gone when
            // the header is clicked.
            putInt("selectedGamePlay", binding?.segmentControl?.selectedIndex!!)
            putInt("sportSelectionId", sportSelectionId)
        }
        navigateWithBundle(action)
    }
    fun updateBadge() {
        val selected = when (AppConfig.currentProvider) {
            ProductCategory.BB -> getParlayPreferences().getParleysByProvider(AppConfig.currentProvider)
            ProductCategory.IM -> {
                val sharedPref = getParlayPreferences()
                val sel = if (sharedPref.hasKey("selectedParley")) sharedPref.getSelectedParleys() else emptyList()
                // An empty IM selection also removes the stored key so a later hasKey check
                // reports no selection.
                if (sel.isEmpty()) sharedPref.removeKey("selectedParley")
                sel
            }
        }
        val count = selected.size
        // The badge and its container are shown only for a positive count; zero hides both.
        if (count > 0) {
            binding?.errorLayout?.bringToFront()
            binding?.errorLayout?.visibility = View.VISIBLE
            badgeView.badgeText = count.toString()
            badgeView.invalidate()
            badgeView.bringToFront()
            ViewUtils.show(badgeView)
        } else {
            ViewUtils.hide(badgeView)
            binding?.errorLayout?.let { ViewUtils.hide(it) }
        }
    }

      internal val isParlayModeOn: Boolean get() {
        // Parlay mode requires both bbStatus 2 and a non-empty date filter.
        val statusParlay = bbStatus == 2
        val hasDate = dateFilter.length > 0
        return statusParlay && hasDate
    }

    internal fun renderEvents() {
        // Only the BB provider renders through this path.
        if (AppConfig.currentProvider != ProductCategory.BB) return
        // bb status 3 uses bbGetListData, others use bbListData
        val sourceRecords = if (bbStatus == 3) bbGetListData?.records else bbListData?.records
        val allEvents: List<GeneralEvent> = if (sourceRecords != null) {
            SbkUtils.filterEvents(
                sourceRecords,
                LobbyFilters.gamePlayOf(binding?.segmentControl?.selectedIndex),
                selectedGroupId,
                competitionId,
                getParlayPreferences().getFavEventsByProvider(AppConfig.currentProvider).toMutableList()
            )
        } else emptyList()

        displayedEvents = allEvents
        val hasEvents = allEvents.isNotEmpty()
        // Empty-state visibility is posted with a delay: 0 ms when there are no events, 200 ms on
        // the first load or when returning from details or payment, otherwise 1 ms.
        val delay = if (!hasEvents) 0L else if (isFirstLoad || isEmpty) 200L else 1L
        binding?.lottieView?.let { ViewUtils.setVisible(it, hasEvents) }
        binding?.listView?.let { ViewUtils.setVisible(it, hasEvents) }
        binding?.emptyStateLayout?.bringToFront()
        CoroutineUtils.runOnMain(block = {
            binding?.emptyStateLayout?.postDelayed({
                binding?.emptyStateLayout?.let { ViewUtils.setVisible(it, !hasEvents) }
            }, delay)
        })
        // With no events the list is left hidden and eventsByGroup, the adapter and hasLoaded keep
        // their previous values.
        if (!hasEvents) {
            return
        }

        eventsByGroup = ViewUtils.groupByLeague(displayedEvents, inPlay)

        // Save scroll position before data update
        val state = binding?.listView?.layoutManager?.onSaveInstanceState()
        val sections = eventsByGroup.map { (leagueId, events) ->
            val details = events.withIndex().map { (index, event) ->
                LeagueDetailsItem(
                    event,
                    index == events.size - 1,
                    this,
                    this,
                    selectedGroupId
                )
            }
            // A league starts expanded unless its id is a key in collapsedGroups; events.first()
            // is safe because groupByLeague only yields the groups it builds from non-empty
            // displayedEvents.
            val section = ExpandableSection(
                LeagueHeaderItem(leagueId, events.first(), this),
                !collapsedGroups.containsKey(leagueId)
            )
            section.addItems(details)
            section
        }.toMutableList<Any>()
        // The footer is always the last section; its flag is true only while currentCount exceeds
        // maxDisplayCount.
        sections.add(LoadMoreFooterItem(this, currentCount > maxDisplayCount))
        eventAdapter.update(sections)
        hasLoaded = eventsByGroup.isNotEmpty()

        binding?.listView?.let { rv ->
            if (rv.adapter == null || rv.adapter != eventAdapter) {
                rv.layoutManager = LinearLayoutManager(activity)
                rv.adapter = eventAdapter
                // Clear old decorations
                while (rv.itemDecorationCount > 0) {
                    rv.removeItemDecorationAt(0)
                }
            }
            // Item animations are switched off on every render.
            rv.itemAnimator = null
        }

        submitLeagues(expandedGroups)
        val provider = AppConfig.currentProvider
        // The sport kind is matched by the provider-specific id against competitionId, falling
        // back to UNKNOWN when none matches.
        val sportKind = SportKind.values().firstOrNull { kind ->
            val id = when (provider) {
                ProductCategory.BB -> kind.bbId
                ProductCategory.IM -> kind.imId
            }
            id == competitionId
        } ?: SportKind.UNKNOWN
        val ordinal = sportKind.ordinal
        // launchLoadJob gets false only for the kinds at ordinals 1 and 9; reordering SportKind
        // changes which sports this covers.
        launchLoadJob(ordinal != 1 && ordinal != 9)

        // Restore scroll position
        binding?.listView?.layoutManager?.onRestoreInstanceState(state)
        updateListState()
        if (hasLoaded) {
            binding?.emptyStateLayout?.let { ViewUtils.hide(it) }
            hideLoadingState()
        }
    }

    override fun onLeagueClick(
        eventId: Int,
        sportType: Int
    ) {
        val map = getParlayPreferences().getFavEventsBySport()
        favEventsHandler?.removeCallbacksAndMessages(null)
        // If the event is already a favourite for this sport it is removed and the method returns;
        // otherwise it is added.
        if (map.containsKey(sportType)) {
            val events = map[sportType]
            if (ViewUtils.isTrue(events?.any { it.eventId == eventId })) {
                val prefKey = getParlayPreferences()
                val loginName = prefKey.prefs.getString("loginName", null) ?: ""
                val imToken = prefKey.prefs.getString("tokenIM", null) ?: ""
                val oddNum = OddsSettings.oddsType()
                val lang = AppConfig.getLangCode()
                val model = RequestFavEventModel(
                    listOf(eventId),
                    lang,
                    loginName,
                    sportType,
                    oddNum,
                    imToken
                )
                getOutrightRepository().removeFavourite(model)
                return
            }
        }
        val prefKey = getParlayPreferences()
        val loginName = prefKey.prefs.getString("loginName", null) ?: ""
        val imToken = prefKey.prefs.getString("tokenIM", null) ?: ""
        val oddNum = OddsSettings.oddsType()
        // The add request omits the language code that the remove request sends.
        val model = RequestFavEventModel(
            filteredEventIds = listOf(eventId),
            loginName = loginName,
            sportType = sportType,
            oddsType = oddNum,
            imToken = imToken
        )
        getOutrightRepository().addFavourite(model)

    }
}
