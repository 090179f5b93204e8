package com.n8.sbk.view.sportbook

import adapter.BetTypeListener
import adapter.BetTypesAdapter
import adapter.EventClickListener
import adapter.LeagueEventAdapter
import adapter.LeagueListListener
import adapter.LobbyAction
import adapter.LobbyRefreshListener
import adapter.OutrightListener
import adapter.SportListAdapter
import adapter.SportListListener
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.SbkModule
import banner.BannerListener
import base.BaseBindingFragment
import app.bet.input.BetInputListener
import jalvedor.BetOptionListener
import betting.BetSlipListener
import betting.ParleyListener
import jalvedor.PlaceBetListener
import com.n8.sbk.N8SBKListener
import com.n8.sbk.model.sbkmodel.bb.BBGetListDataModel
import com.n8.sbk.model.sbkmodel.bb.BBStatisticalDataModel
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails
import com.n8.sbk.model.sbkmodel.im.Event
import com.n8.sbk.model.sbkmodel.im.EventParlay
import com.n8.sbk.model.sbkmodel.im.GetAllSportsCountModel
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel
import com.n8.sbk.model.sbkmodel.im.GetEventInfoByPageModel
import com.n8.sbk.model.sbkmodel.im.SelectedParley
import com.n8.sbk.model.sbkmodel.im.SportBookPopularAdapter
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel
import com.n8.sbk.model.sbkmodel.im.responses.ResponsePlaceBet
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.v9.app.MainActivity
import com.v9.app.domain.type.LeftPageActionType
import com.selvenia.v9.R
import common.BetType
import common.SbkBadge
import common.SbkEventListener
import common.SbkProvider
import common.SbkState
import app.util.SportType
import databinding.FragmentSportBookLobbyBinding
import dialog.BetConfirmListener
import dialog.BetResultListener
import dialog.BetSlipDialog
import dialog.BetSlipDialogListener
import dialog.DateFilterListener
import dialog.DepositListener
import dialog.ErrorDialog
import dialog.ErrorDialogListener
import dialog.EventDialog
import dialog.FilterDialogListener
import dialog.OddsChangeListener
import jalvedor.ParlayDialog
import dialog.ParlayDialogListener
import dialog.WagerDialog
import league.FavoriteListener
import league.LeagueEventListener
import league.LeagueIMAdapter
import androidx.navigation.NavAction
import player.LobbyPlayer
import presenter.BBPresenter
import refresh.RefreshLayoutListener
import task.runTask
import util.gone
import util.visibleIf

class SportBookLobbyFragment : BaseBindingFragment<FragmentSportBookLobbyBinding>(), SportListListener,
    LeagueEventListener,
    FilterDialogListener, BetSlipDialogListener, BetTypeListener, DateFilterListener, ParlayDialogListener,
    ErrorDialogListener, BetResultListener, RefreshLayoutListener, BetConfirmListener, PlaceBetListener,
    OutrightListener, BetOptionListener,
    EventClickListener, FavoriteListener, BetInputListener, SbkEventListener, BetSlipListener, ParleyListener,
    DepositListener, SportBookPopularAdapter.SelectPopularEvent,
    LeagueListListener,
    OddsChangeListener, BannerListener {

    var pageIndex: Int? = null

    var bannerPosition: Int? = null

    var favoritesOnly = false

    var bbListData: BBGetListDataModel? = null

    var sportSelectionId = 0

    var competitionId = 0

    var bbStatus = 0

    var selectedMarket: String? = null

    var player: LobbyPlayer? = null

    var refreshCount = 0

    var refreshHandler: Handler? = null

    var allSportCountHandler: Handler? = null

    var favEventsHandler: Handler? = null

    var badgeHideHandler: Handler? = null

    var parlayBetInfoHandler: Handler? = null

    var sportsCountModel: GetAllSportsCountModel? = null

    var bbStatisticalData: BBStatisticalDataModel? = null

    var activityHost: N8SBKListener? = null

    var eventInfoModel: GetEventInfoByPageModel? = null

    lateinit var bbPresenter: BBPresenter

    var wagerSelectionInfo: WagerSelectionInfo? = null

    var currentParlay: EventParlay? = null

    var sportListAdapter: SportListAdapter? = null

    var jalveDorDetails: JalveDorSelectedDetails? = null

    var pendingBetRequest: RequestPlaceBetModel? = null

    lateinit var betTypesAdapter: BetTypesAdapter

    var hasData = false

    var parlayBetRequest: RequestPlaceBetModel? = null

    var outrightAdapter: LeagueEventAdapter? = null

    var isDataReady = false

    var placeBetResponse: ResponsePlaceBet? = null

    lateinit var leagueIMAdapter: LeagueIMAdapter

    var selectedParley: SelectedParley? = null

    var eventCache: LeagueEventAdapter? = null

    var betInfo: GetBetInfoModel? = null

    var badgeView: SbkBadge? = null

    var jalveDorDialog: BetSlipDialog? = null

    var isViewCleared = false

    var isRegistered = false

    var adapterReady = false

    var selectedWager: WagerDialog? = null

    var isLive = false

    var eventAdapter2: EventDialog? = null

    var savedLayoutState: Parcelable? = null

    var sportList: List<Any>? = null

    var isFirstLoad = false

    var hasLoaded = false

    var allLeagueIds: List<Int>? = null

    var collapsedGroups: MutableMap<Int, Boolean> = mutableMapOf()

    val pendingList = ArrayList<Any>()

    var cachedSportEvents: ArrayList<Any>? = null

    var maxDisplayCount = 0

    var currentCount = 1

    var dateFilter = ""

    var lastQuery = ""

    var eventGroups: List<Any>? = null

    var favoriteLeagueIds: List<Int> = emptyList()

    var expandedGroups: List<Int> = emptyList()

    var filteredEvents: ArrayList<Any>? = null

    lateinit var parlayDialog: ParlayDialog

    lateinit var errorDialog: ErrorDialog

    // Moves the banner pager on to its next page
    val autoScrollRunnable = Runnable {
        // After the view is destroyed the binding may be null, so a late post of this runnable
        // does nothing instead of touching a dead pager.
        val pager = binding?.bannerPager ?: return@Runnable
        val count = pager.adapter?.itemCount ?: 0
        if (count > 0) {
            // Wraps from the last page back to page 0; with 5 pages, page 4 moves to (4 + 1) % 5 =
            // 0. The count check keeps an empty adapter from dividing by zero.
            pager.setCurrentItem((pager.currentItem + 1) % count)
        }
    }

    fun refreshOddsDisplay() {
        // Branches on the provider's enum position, so reordering SbkProvider's constants changes
        // which branch runs. Position 0 re-renders the whole list, while position 1 only rebinds
        // the adapters that already exist.
        when (SbkState.provider.ordinal) {
            0 -> {
                renderEvents()
                updateExpandArrow()
            }
            1 -> {
                val adapter = leagueIMAdapter
                val sportType = adapter.sportType
                if (sportType == 1) {
                    for (eventAdapter in adapter.soccerAdapters.values) {
                        // The odds format is read again from preferences before rebinding, so rows
                        // drawn after the change show the newly chosen format.
                        eventAdapter.oddsType = eventAdapter.preferences().oddsType()
                        // Rebinds every row in place instead of replacing the data, which keeps
                        // the scroll position and the stable ids.
                        eventAdapter.notifyItemRangeChanged(0, eventAdapter.itemCount)
                    }
                } else if (sportType == 2) {
                    for (eventAdapter in adapter.basketballAdapters.values) {
                        eventAdapter.oddsType = eventAdapter.preferences().oddsType()
                        eventAdapter.notifyItemRangeChanged(0, eventAdapter.itemCount)
                    }
                } else {
                    val otherAdapters = adapter.otherAdapters
                    // Sport type 8 and every unlisted sport type both refresh otherAdapters, so
                    // the two branches do the same work.
                    if (sportType == 8) {
                        for (eventAdapter in otherAdapters.values) {
                            eventAdapter.oddsType = eventAdapter.preferences().oddsType()
                            eventAdapter.notifyItemRangeChanged(0, eventAdapter.itemCount)
                        }
                    } else if (sportType == 3) {
                        for (eventAdapter in adapter.tennisAdapters.values) {
                            eventAdapter.oddsType = eventAdapter.preferences().oddsType()
                            eventAdapter.notifyItemRangeChanged(0, eventAdapter.itemCount)
                        }
                    } else {
                        for (eventAdapter in otherAdapters.values) {
                            eventAdapter.oddsType = eventAdapter.preferences().oddsType()
                            eventAdapter.notifyItemRangeChanged(0, eventAdapter.itemCount)
                        }
                    }
                }
            }
        }
    }

    override fun setupRefreshLayout(refreshLayout: SmartRefreshLayout) {
        val layout = binding?.refreshLayout
        if (layout != null) {
            layout.B0 = LobbyRefreshListener(this, 3)
        }
    }

    fun releasePlayer() {
        binding?.playerView?.setPlayer(null)
        player?.stop()
        player?.release()
        player = null
    }

    override fun onDeposit() {
        pendingBetRequest = null
        currentParlay = null
        jalveDorDetails = null
        parlayBetRequest = null
        dismissParley()
        val host = activityHost
        if (host != null) {
            (host as MainActivity).openLeftPage(LeftPageActionType.Deposit)
        }
    }

    fun reloadLobby() {
        val selectedIndex = binding?.segmentController?.selectedIndex
        // Segment 4 is the outright tab and only reloads outright events. Segment 3 reloads
        // neither league events nor sport counts. Every other segment reloads league events and
        // restarts count polling.
        if (selectedIndex == 4) {
            loadOutrightEvents()
        } else if (selectedIndex != 3) {
            loadLeagueEvents()
            startSportCountPolling()
        }
        // Pending wager status is only requested for the IM provider. Favourites and the bet slip
        // are refreshed for every segment.
        if (SbkState.provider == SbkProvider.IM) {
            requestPendingWagerStatus()
        }
        loadFavoriteEvents()
        refreshJalveDor()
    }

    override fun onPopularEventSelected(event: Event) {
        val action = NavAction(R.id.action_navSportBook_to_soccerDetails)
        val arguments = action.arguments
        arguments.putInt("selectedEvent", event.eventId)
        // The sport is fixed to 1 because this path always opens the soccer details screen.
        arguments.putInt("selectedSport", 1)
        arguments.putInt("selectedLeague", event.competition.competitionId)
        val selectedIndex = binding?.segmentController?.selectedIndex
        // Throws if the segment controller is not bound. This assumes the view exists whenever a
        // popular event can be tapped.
        arguments.putInt("selectedGamePlay", selectedIndex!!)
        arguments.putInt("sportSelectionId", sportSelectionId)
        navigateWithBundle(action)
    }

    fun initAdapters() {
        // sport list
        if (this.sportListAdapter == null) {
            this.sportListAdapter =
                SportListAdapter()
            val recyclerView = this.binding?.sportRecyclerView
            recyclerView?.setAdapter(null)
        }
        // league
        val leagueAdapter = LeagueIMAdapter()
        leagueAdapter.setHasStableIds(true)
        this.leagueIMAdapter = leagueAdapter
        val outright = LeagueEventAdapter(2)
        outright.setHasStableIds(true)
        this.outrightAdapter = outright
        this.eventCache =
            LeagueEventAdapter(1)
    }

    fun setupBetTypes() {
        // Bet type chips are hidden on the outright segment (status 4).
        if (this.bbStatus == 4) {
            val recyclerView = this.binding?.betTypeRecyclerView
            if (recyclerView != null) {
                recyclerView.gone()
            }
        } else {
            var sportType = null as SportType?
            val sportTypes = SportType.values()
            val sportCount = sportTypes.size
            var i = 0
            while (true) {
                if (i >= sportCount) {
                    break
                }
                val candidate = sportTypes[i]
                // Looks for the sport whose provider-specific id matches competitionId. Ids that
                // are null for the current provider are skipped. If nothing matches, betTypeIds is
                // empty and the chip row is hidden.
                val sportId = when (SbkState.provider.ordinal) {
                    0 -> candidate.sportId
                    1 -> candidate.imSportId
                    else -> throw NoWhenBranchMatchedException()
                }
                if (sportId != null && this.competitionId == sportId) {
                    sportType = candidate
                    break
                } else {
                    i++
                }
            }
            val betTypeIds = sportType?.betTypeIds ?: emptyList()
            val matchingTypes = ArrayList<BetType>()
            val allBetTypes = BetType.values()
            val typeCount = allBetTypes.size
            var i2 = 0
            while (i2 < typeCount) {
                val betType = allBetTypes[i2]
                if (betTypeIds.contains(betType.id)) {
                    matchingTypes.add(betType)
                }
                i2++
            }
            val betTypes = matchingTypes.toMutableList()
            val visibleView = this.binding?.betTypeRecyclerView
            if (visibleView != null) {
                visibleView.visibleIf(betTypes.isNotEmpty())
            }
            // The old chips and adapter are detached before any early exit, so a sport with no bet
            // types never shows the previous sport's chips.
            val clearedView = this.binding?.betTypeRecyclerView
            if (clearedView != null) {
                clearedView.removeAllViews()
            }
            val detachedView = this.binding?.betTypeRecyclerView
            if (detachedView != null) {
                detachedView.setAdapter(null)
            }
            // For IM soccer (competitionId 1), moneyline is dropped even though the sport lists
            // it.
            if (SbkState.provider == SbkProvider.IM && this.competitionId == 1) {
                betTypes.remove(BetType.MONEYLINE)
            }
            // The visibility check above runs before the moneyline removal. If moneyline was the
            // only type, the row stays visible with no adapter attached.
            if (betTypes.isNotEmpty()) {
                val availableIds = ArrayList<Int>(betTypes.size)
                val typeIterator = betTypes.iterator()
                while (typeIterator.hasNext()) {
                    availableIds.add(typeIterator.next().id)
                }
                // Bet types keep the order in which the sport lists them
                val orderedIds = ArrayList<Int>()
                val idIterator = betTypeIds.iterator()
                while (idIterator.hasNext()) {
                    val id = idIterator.next()
                    if (availableIds.contains(id)) {
                        orderedIds.add(id)
                    }
                }
                val orderedTypes = ArrayList<BetType>(orderedIds.size)
                val orderedIterator = orderedIds.iterator()
                while (orderedIterator.hasNext()) {
                    val intValue = orderedIterator.next()
                    // The id map is rebuilt on every pass. Each id in orderedIds came from
                    // betTypes, so the !! lookup cannot miss.
                    val typesById = betTypes.associateBy { it.id }
                    orderedTypes.add(typesById[intValue]!!)
                }
                val adapter = BetTypesAdapter(this)
                adapter.betTypes = orderedTypes
                adapter.sportId = this.competitionId
                // Selection always goes back to the first chip whenever the bet types are rebuilt.
                adapter.selectedPosition = 0
                adapter.notifyDataSetChanged()
                this.betTypesAdapter = adapter
                adapter.setHasStableIds(true)
                val recyclerView = this.binding?.betTypeRecyclerView
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(
                        LinearLayoutManager(
                            this.getActivity(),
                            0,
                            false
                        )
                    )
                    recyclerView.setAdapter(this.betTypesAdapter)
                }
            }
        }
    }

    fun resetLobby(scrollToTop: Boolean) {
        this.bbListData = null
        this.eventInfoModel = null
        this.eventGroups = ArrayList()
        this.dateFilter = ""
        this.lastQuery = ""
        this.currentCount = 1
        this.favoritesOnly = false
        this.favoriteLeagueIds = emptyList()

        this.isLive = false
        this.adapterReady = false
        // The next load is treated as a first load.
        this.isFirstLoad = true
        this.binding?.selectionBar?.let { it.gone() }

        this.sportSelectionId = 0
        this.competitionId = 0
        this.refreshCount = 0
        this.hasData = false
        // The segment only goes back to 0 when asked. Otherwise bbStatus keeps the tab the user is
        // on.
        if (scrollToTop) {
            val segmentController = this.binding?.segmentController
            if (segmentController != null) {
                segmentController.setSelectedIndex(0)
            }
        }
        val segmentController = this.binding?.segmentController
        if (segmentController != null) {
            this.bbStatus = segmentController.selectedIndex
        }
        // On the outright tab, isDataReady is true, which shows the outright label and hides the
        // filter bar. onResume reapplies the same rule.
        val outrightSelected = this.bbStatus == 4
        this.isDataReady = outrightSelected
        val outrightLabel = this.binding?.outrightLabel
        if (outrightLabel != null) {
            outrightLabel.visibleIf(outrightSelected)
        }
        updateFilterColors()
        val filterLayout = this.binding?.filterLayout
        if (filterLayout != null) {
            filterLayout.visibleIf(!this.isDataReady)
        }
    }

    fun clearAdapters() {
        if (this::leagueIMAdapter.isInitialized) {
            val adapter = this.leagueIMAdapter
            adapter.items.clear()
            // Timers must be cancelled before their map is cleared. Otherwise they keep running
            // with no way to reach them. Only the soccer adapters hold timers here.
            for (eventAdapter in adapter.soccerAdapters.values) {
                val timers = eventAdapter.timers
                for (timer in timers.values) {
                    timer.cancel()
                    timer.purge()
                }
                timers.clear()
            }
            adapter.notifyDataSetChanged()
        }
        this.outrightAdapter?.clearEvents()
        this.eventCache?.clearEvents()
        // When returning to this screen the event list is kept attached, so its views are not torn
        // down.
        if (!consumeReturnFlags(false)) {
            val clearedView = this.binding?.eventRecyclerView
            if (clearedView != null) {
                clearedView.removeAllViews()
            }
            val detachedView = this.binding?.eventRecyclerView
            if (detachedView != null) {
                detachedView.setAdapter(null)
            }
        }
        // initAdapters always creates a new league adapter and a new outright adapter, so nothing
        // from the cleared ones is reused.
        updateMotionState(clear = true)
        initAdapters()
    }

    fun restoreMotionState() {
        val state = pageIndex
        if (state != null) {
            // Only the collapsed end state is restored. A zero duration makes the jump instant,
            // and pageIndex is reset so it applies once.
            if (state == R.id.end) {
                val motionLayout = binding?.motionLayout
                if (motionLayout != null) {
                    motionLayout.setTransitionDuration(0)
                }
                val endLayout = binding?.motionLayout
                if (endLayout != null) {
                    endLayout.O()
                }
            }
            pageIndex = null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val hostActivity = getActivity()
        if (hostActivity != null) {
            val session = SbkModule.currentSession()
            session?.activity = hostActivity
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        inflateBinding(R.layout.n8sbk_fragment_sport_book_lobby, layoutInflater, viewGroup)
        binding?.setFragment(this)
        this.callback = LobbyAction(this, 0)
        return binding?.getRoot()
    }

    override fun onDestroyView() {
        this.activityHost = null
        clearAdapters()
        releasePlayer()
        // The flag is reset just before it is checked, so initAdapters always runs again at this
        // point.
        isViewCleared = false
        val eventList = binding?.eventRecyclerView
        if (eventList != null) {
            eventList.gone()
        }
        val scrollingPager = binding?.bannerPager
        if (scrollingPager != null) {
            // The auto-scroll callback is removed before the pager adapter is cleared, so a
            // pending tick cannot reach a pager with no adapter.
            scrollingPager.removeCallbacks(this.autoScrollRunnable)
        }
        val detachedPager = binding?.bannerPager
        if (detachedPager != null) {
            detachedPager.setAdapter(null)
        }
        val clearedPager = binding?.bannerPager
        if (clearedPager != null) {
            clearedPager.removeAllViews()
        }
        val clearedBetTypes = binding?.betTypeRecyclerView
        if (clearedBetTypes != null) {
            clearedBetTypes.removeAllViews()
        }
        val detachedBetTypes = binding?.betTypeRecyclerView
        if (detachedBetTypes != null) {
            detachedBetTypes.setAdapter(null)
        }
        if (!isViewCleared) {
            isViewCleared = true
            initAdapters()
        }
        println("removeAllData")
        super.onDestroyView()
    }

    override fun onPause() {
        // All polling handlers are stopped so nothing posts updates while the screen is in the
        // background. onResume sets up the refresh intervals again.
        favEventsHandler?.removeCallbacksAndMessages(null)
        refreshHandler?.removeCallbacksAndMessages(null)
        badgeHideHandler?.removeCallbacksAndMessages(null)
        parlayBetInfoHandler?.removeCallbacksAndMessages(null)
        allSportCountHandler?.removeCallbacksAndMessages(null)
        val secondAction = LobbyAction(this, 1)
        runTask(
            LobbyAction(this, 5),
            secondAction
        )
        savePreferencesState()
        releasePlayer()
        super.onPause()
    }

    override fun onResume() {
        // Throws a ClassCastException if the host activity does not implement N8SBKListener.
        activityHost = this.getActivity() as N8SBKListener
        SbkModule.refreshSession()
        setupCoverVideo()
        updateFilterColors()

        val filterBinding = binding
        if (filterBinding != null) {
            (filterBinding.filterLayout?.visibleIf(!isDataReady))
        }
        val labelBinding = binding
        if (labelBinding != null) {
            (labelBinding.outrightLabel?.visibleIf(isDataReady))
        }
        val pagerBinding = binding
        if (pagerBinding != null) {
            val pager = pagerBinding.bannerPager
            if (pager != null) {
                // Returns the banner to the saved page, or to the first page if none was saved.
                val current = bannerPosition ?: 0
                pager.setCurrentItem(current)
            }
        }
        val overlayBinding = binding
        if (overlayBinding != null) {
            val fadeView = overlayBinding.dimOverlay
            if (fadeView != null) {
                // When data exists the overlay is dimmed to half opacity. Otherwise it is fully
                // opaque.
                fadeView.setAlpha(if (hasData) 0.5f else 1.0f)
            }
        }
        updateContent()
        if (getParlayPreferences().contains("isStatementNav")) {
            getParlayPreferences().remove("isStatementNav")
        }
        // After returning from another screen, the lobby reloads and restores the selection. Any
        // open parlay, error or bet slip dialog is then closed.
        if (consumeReturnFlags(false)) {
            try {
                showLoading(true)
                reloadLobby()
                restoreSportSelection(true)
                if (isParlayModeOn() && lastQuery.length > 0) {
                    val queryBinding = binding
                    if (queryBinding != null) {
                        (queryBinding.queryText?.setText(lastQuery))
                    }
                }
                // These are lateinit, so any exception from them or from the reload steps is
                // swallowed by the empty catch.
                parlayDialog.dismiss()
                errorDialog.dismiss()
                val slipDialog = jalveDorDialog
                if (slipDialog != null) {
                    (slipDialog.dismiss())
                }
            } catch (exception: Exception) {
            }
        } else {
            // Without the return flag, only the live view reloads on resume.
            if (isLive) {
                reloadLobby()
            }
        }
        setupBetTypes()
        updateBannerVisibility()
        updateRefreshIntervals()
        super.onResume()
    }

}
