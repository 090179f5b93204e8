package com.n8.sbk.view.sportbook

import com.evdedex.messaging.controller.AccountsController
import adapter.ParticipateGameAdapter
import android.os.Handler
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.ui.player.BindingFragment
import app.ui.player.FragmentSupplier
import app.ui.player.ProviderInitializer
import jalvedor.ActionCallback
import jalvedor.BetOptionListener
import jalvedor.JalveDorActions
import jalvedor.JalveDorCallback
import jalvedor.JalveDorResultDialog
import app.velderio.ui.BetTypeAdapter
import jalvedor.BooleanResultCallback
import jalvedor.ConfirmationListener
import jalvedor.GeneralBetParlayDialog
import jalvedor.ParlayDialog
import jalvedor.ParlayResultListener
import jalvedor.PlaceBetListener
import app.velderio.ui.PlacedBetAdapter
import jalvedor.SelectedParleyListener
import jalvedor.SingleJalveDorDialog
import app.ui.callback.ViewCallback
import com.n8.sbk.model.sbkmodel.GeneralMaintenance
import com.n8.sbk.model.sbkmodel.bb.BBGetListDataModel
import com.n8.sbk.model.sbkmodel.bb.BBStatisticalDataModel
import com.n8.sbk.model.sbkmodel.bb.BBStatisticalSportListModel
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails
import com.n8.sbk.model.sbkmodel.im.EventParlay
import com.n8.sbk.model.sbkmodel.im.GetAllSportsCountModel
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel
import com.n8.sbk.model.sbkmodel.im.GetEventInfoByPageModel
import com.n8.sbk.model.sbkmodel.im.SelectedParley
import com.n8.sbk.model.sbkmodel.im.SportBookPopularAdapter
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel
import com.n8.sbk.model.sbkmodel.im.responses.ResponseGetFavEventsModel
import com.n8.sbk.model.sbkmodel.im.responses.ResponsePlaceBet
import com.selvenia.v9.R
import common.InjectProvider
import app.ui.LoadingDialog
import common.ObserverAdapter
import app.databinding.MainPageBinding
import app.dialog.EnumHelper
import helper.BetOptionHelper
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.s1_2
import app.listener.RefreshListener
import app.lobby.events.BetOptionCallbacks
import app.lobby.events.ClockingBridge
import lobby.LobbyClickListener
import app.lobby.events.PlaceholderBridge
import app.lobby.events.SportDetailsCallback
import mapping.ProductMapper
import app.jalvedor.MarketActionListener
import app.jalvedor.MarketAdapter
import app.jalvedor.SelectableMarker
import player.VideoPlayer
import product.ProductViewModel
import app.velderio.ui.AmountListener
import app.velderio.ui.JalveDorCallbacks
import app.velderio.ui.JalveDorObserver
import app.velderio.ui.DateFilterAdapter
import app.velderio.ui.DateSelectedListener
import app.velderio.ui.ItemCallback
import velderio.LeagueEventAdapter
import velderio.LobbyObserver
import app.velderio.ui.LobbyResponseHandler
import velderio.MotionRunnable
import app.velderio.ui.SportTypeAdapter
import app.util.AppConfig
import util.BetMarker
import app.util.ProductCategory
import app.util.SportType
import util.SportsbookSession
import app.betting.FetchInitialState

/**
 * Main lobby screen of the velderio.
 */
class SportBookLobbyFragment : BindingFragment<MainPageBinding>(), ViewCallback,
    BetMarker, DateSelectedListener, JalveDorObserver, SportBookPopularAdapter.SelectPopularEvent, ItemCallback,
    PlaceBetListener, BooleanResultCallback, AmountListener, ConfirmationListener, ActionCallback,
    JalveDorCallback, BetOptionListener, JalveDorActions, SelectedParleyListener, ParlayResultListener,
    RefreshListener, MarketActionListener, SportDetailsCallback, JalveDorCallbacks,
    SelectableMarker, PlaceholderBridge, BetOptionCallbacks, ClockingBridge, LobbyClickListener {

    var isSportsLoaded = false
    var selectedSportId: Int? = null
    var isLeaguesLoaded = false
    var selectedLeagueId: Int? = null
    var currentPageIndex = 0
    var isEventsLoaded = false
    var isFavouritesLoaded = false
    var allSportCountJob: s1_2? = null
    var bbGetListData: BBGetListDataModel? = null
    var eventInfoJob: s1_2? = null
    var isBetInfoLoaded = false
    var bbLiveListData: BBGetListDataModel? = null
    var betInfoJob: s1_2? = null
    var favLoadJob: s1_2? = null
    var coroutineScope: kotlinx.coroutines.internal.c_2? = null
    var isParlayMode = false
    var selectedTabIndex = 0
    var isJalveDorOpen = false
    var selectedDateIndex = 0
    var selectedMarketIndex = 0
    var selectedSortIndex = 0
    var refreshCount = 0
    var isPlacingBet = false
    var isSessionExpired = false
    var betAmount = 0.0
    var isMaintenance = false
    var selectedSportName: String? = null
    var videoPlayer: VideoPlayer? = null
    var selectedLeagueName: String? = null
    var selectedGroupId = 0
    var currentParlay: EventParlay? = null
    var sportsCountHandler: Handler? = null
    var eventInfoHandler: Handler? = null
    var betInfoHandler: Handler? = null
    var isSearchOpen = false
    var favouritesHandler: Handler? = null
    var isFilterOpen = false
    var balanceHandler: Handler? = null
    var refreshHandler: Handler? = null
    var sportsCountModel: GetAllSportsCountModel? = null
    var bbStatisticalData: BBStatisticalDataModel? = null
    var favEventsResponse: ResponseGetFavEventsModel? = null
    var loadingDialog: LoadingDialog? = null
    var eventInfoByPage: GetEventInfoByPageModel? = null
    var eventInfoList: ArrayList<Any?>? = null
    var bbPresenter: AccountsController? = null
    var wagerSelectionInfo: WagerSelectionInfo? = null
    var selectedEventParlay: EventParlay? = null
    var sportTypeAdapter: SportTypeAdapter? = null
    var jalveDorDetails: JalveDorSelectedDetails? = null
    var dateFilterAdapter: DateFilterAdapter? = null
    var placeBetRequest: RequestPlaceBetModel? = null
    var lobbyResponseHandler: LobbyResponseHandler? = null
    var isLiveSelected = false
    var parlayBetRequest: RequestPlaceBetModel? = null
    var leagueEventAdapter: LeagueEventAdapter? = null
    var isTodaySelected = false
    var placeBetResponse: ResponsePlaceBet? = null
    var marketAdapter: MarketAdapter? = null
    var selectedParley: SelectedParley? = null
    var liveEventAdapter: LeagueEventAdapter? = null
    var isEarlySelected = false
    var betInfo: GetBetInfoModel? = null
    var isOddsChangeAccepted = false
    var outrightBetRequest: RequestPlaceBetModel? = null
    var velderioSession: SportsbookSession? = null
    var isRefreshing = false
    var singleJalveDorDialog: SingleJalveDorDialog? = null
    var isMotionBusy = false
    var isPaused = false
    var isCollapsed = false
    var parlayDialog: ParlayDialog? = null
    var isFirstResume = false
    var isPollingStarted = false
    var outrightResultDialog: JalveDorResultDialog? = null
    var isViewCreated = false
    var generalBetParlayDialog: GeneralBetParlayDialog? = null
    var recyclerState: Parcelable? = null

    val outrightRepo: Lazy<*> = c0_2.S(3, ProviderInitializer(this, FragmentSupplier(this, 10), 10))
    val eventScope: Lazy<*> = c0_2.S(3, ProviderInitializer(this, FragmentSupplier(this, 11), 11))
    val favoriteStore: Lazy<*> = c0_2.S(3, ProviderInitializer(this, FragmentSupplier(this, 12), 12))
    val dataStore: Lazy<*> = c0_2.S(1, InjectProvider(this, 13))
    /**
     * Read when the fragment is built, so it reflects the tab set at that moment and is not
     * updated when the tab changes later.
     */
    var sportList: List<*> = getParlayPreferences().productsFor(AppConfig.currentTab)
    /**
     * Derived once from sportList when the fragment is built.
     */
    var leagueEventCounts: Map<*, *> = ProductMapper.toMap(sportList)
    val eventAdapter = ParticipateGameAdapter()
    var eventsByGroup = LinkedHashMap<Any?, Any?>()
    var isFirstLoad = true
    var isFirstShown = true
    var isEmpty = true
    var isFirstSportsLoad = true
    var popularEvents: List<Any?> = ArrayList()
    var favouriteEvents: List<Any?> = ArrayList()
    var liveEvents = ArrayList<Any?>()
    var upcomingEvents = ArrayList<Any?>()

    init {
        ArrayList<Any?>()
    }

    var outrightEvents = ArrayList<Any?>()
    var leagueList: List<Any?> = ArrayList()
    var collapsedGroups: Map<Any?, Any?> = LinkedHashMap()
    val marketList = ArrayList<Any?>()
    var eventList: List<Any?> = emptyList()
    var parlayEvents = ArrayList<Any?>()
    var currentFavList = ArrayList<Any?>()
    /**
     * Pages here start at 1, while currentPageIndex above starts at 0.
     */
    var currentPage = 1
    var pageCount = 1
    var searchKeyword: String = ""
    var lastQuery: String = ""
    var competitionList: List<Any?> = ArrayList()
    var filteredEvents: List<Any?> = emptyList()
    var expandedGroups: List<Any?> = ArrayList()
    var leagueCodes = ArrayList<Any?>()
    var settingsHolder = BetTypeAdapter()
    var eventCache = PlacedBetAdapter()
    /**
     * Spacing for refreshes is 10 s, and the retry spacing is half that at 5 s.
     */
    var refreshIntervalMs: Long = 10000L
    var retryIntervalMs: Long = 5000L
    val maintenanceInfo = GeneralMaintenance()
    val tabMap = LinkedHashMap<Any?, Any?>()
    val popularAdapter = SportBookPopularAdapter(this)
    val carouselAdapter = ParticipateGameAdapter()
    val delayedRefresh = androidx.activity.e_2(29, this)
    val pendingList = ArrayList<Any?>()
    val placedBets = ArrayList<Any?>()

    /**
     * Moves the header motion layout to its start or end state depending on
     * how far [recyclerView] is scrolled and in which direction.
     */
    fun updateMotionState(
        recyclerView: RecyclerView? = binding?.bannerList,
        scrollDirection: Int? = null,
        forceHeader: Boolean = false
    ) {
        // isMotionBusy stays set while a transition runs, so repeated scroll callbacks are dropped
        // instead of restarting the animation midway.
        if (isMotionBusy || recyclerView == null) return

        // The offset is divided by 500, so a ratio of 1.6 means 800 px scrolled and 0.2 means 100
        // px; forceHeader pins the ratio at 0 so the header always heads to start.
        val scrollRatio =
            if (forceHeader) 0.0f else recyclerView.computeVerticalScrollOffset() / 5.0f / 100.0f

        val motionLayout = binding?.motionLayout ?: return

        var targetStateId: Int? = null
        if (!forceHeader) {
            // A null or zero direction with no force leaves targetStateId null, and the method
            // returns without moving the header.
            if (scrollDirection != null && scrollDirection != 0) {
                // Only switch once the previous transition has settled
                if (!listOf(0.0f, 1.0f).contains(motionLayout.progress)) {
                    return
                }
                // Scrolling down collapses the header only past 800 px and scrolling up expands it
                // only under 100 px, so offsets between the two never toggle it back and forth.
                if (scrollDirection > 0) {
                    if (scrollRatio >= 1.6) {
                        targetStateId = R.id.end
                    }
                } else if (scrollRatio <= 0.2) {
                    targetStateId = R.id.start
                }
            }
        } else {
            targetStateId = R.id.start
        }

        val targetState = targetStateId ?: return
        // Asking for the state the layout already shows starts nothing and leaves isMotionBusy
        // untouched.
        if (targetState != motionLayout.currentState) {
            isMotionBusy = true
            // The 200 ms duration matches the 200 ms delay of the second runnable posted for the
            // start state, so that one runs once the expand has had time to finish.
            motionLayout.setTransitionDuration(200)
            motionLayout.transitionToState(targetState)

            // Runs 100 ms after the transition begins; the runnables are built with this fragment
            // and an index and run later through BetOptionHelper.
            BetOptionHelper.postDelayed(MotionRunnable(this, 0), 100L)

            if (targetState == R.id.start) {
                BetOptionHelper.postDelayed(MotionRunnable(this, 1), 200L)
            } else if (targetState == R.id.end) {
                // The pager page is recorded when the header collapses, and 0 is stored when the
                // binding or pager is gone.
                currentPageIndex = binding?.pager?.currentItem ?: 0
            }
        }
    }

    companion object {
        const val ZERO = 0

        /**
         * Re-registers the LiveData observers for the current product tab and
         * reloads its data.
         */
        @JvmStatic
        fun observeLobbyData(fragment: SportBookLobbyFragment) {
            // isFirstLoad is set again before anything else, so the next data arriving is handled
            // as a first load.
            fragment.isFirstLoad = true
            val maintenance = fragment.maintenanceInfo
            // Registration runs only when both maintenance flags are null or both are set; with
            // exactly one flag set, no observers change, but login and the data load below still
            // run.
            if (maintenance.isBB == null && maintenance.isIM == null
                || maintenance.isBB != null && maintenance.isIM != null
            ) {
                fragment.updateBadge()

                // Observers are tied to viewLifecycleOwner, which is only available while the
                // fragment is added, so no registration happens before that.
                if (fragment.isAdded) {
                    if (AppConfig.currentTab == ProductCategory.IM) {
                        // A live data set of one product is detached while the other product's tab
                        // is shown, so updates from the inactive product do not reach the screen.
                        if (fragment.getSportBookRepository().liveData.c > 0) {
                            fragment.getSportBookRepository().liveData.k(fragment.viewLifecycleOwner)
                        }
                        fragment.getOutrightRepository().favouriteEvents.f(
                            fragment.viewLifecycleOwner,
                            ObserverAdapter(19, LobbyObserver(fragment, 2))
                        )
                    } else {
                        if (fragment.getOutrightRepository().favouriteEvents.c > 0) {
                            fragment.getOutrightRepository().favouriteEvents.k(fragment.viewLifecycleOwner)
                        }
                        fragment.getSportBookRepository().liveData.f(
                            fragment.viewLifecycleOwner,
                            androidx.biometric.f0_2(LobbyObserver(fragment, 3))
                        )
                    }

                    // Drop observers left from a previous registration
                    if (fragment.getOutrightRepository().sports.e()) {
                        fragment.getOutrightRepository().sports.k(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().sportFavourites.e()) {
                        fragment.getOutrightRepository().sportFavourites.k(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().betInfo.e()) {
                        fragment.getOutrightRepository().betInfo.k(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().selectedEvent.e()) {
                        fragment.getOutrightRepository().selectedEvent.k(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().pendingWagers.e()) {
                        fragment.getOutrightRepository().pendingWagers.k(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().wagers.e()) {
                        fragment.getOutrightRepository().wagers.k(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().leagues.e()) {
                        fragment.getOutrightRepository().leagues.k(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().markets.e()) {
                        fragment.getOutrightRepository().markets.k(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().events.e()) {
                        fragment.getOutrightRepository().events.k(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().selections.e()) {
                        fragment.getOutrightRepository().selections.k(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().odds.e()) {
                        fragment.getOutrightRepository().odds.k(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().status.e()) {
                        fragment.getOutrightRepository().status.k(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().results.e()) {
                        fragment.getOutrightRepository().results.k(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().balance.e()) {
                        fragment.getOutrightRepository().balance.k(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().resulted.e()) {
                        fragment.getOutrightRepository().resulted.k(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getSportBookRepository().statisticalData.e()) {
                        fragment.getSportBookRepository().statisticalData.k(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getSportBookRepository().statisticalCount.e()) {
                        fragment.getSportBookRepository().statisticalCount.k(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getSportBookRepository().leagueList.e()) {
                        fragment.getSportBookRepository().leagueList.k(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getSportBookRepository().shimmerState.e()) {
                        fragment.getSportBookRepository().shimmerState.k(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getSportBookRepository().listData.e()) {
                        fragment.getSportBookRepository().listData.k(fragment.viewLifecycleOwner)
                    }

                    // Only the current tab's streams are observed again; a tab other than BB or IM
                    // keeps none of the repository streams cleared above.
                    when (AppConfig.currentTab) {
                        ProductCategory.BB -> {
                            fragment.getSportBookRepository().statisticalData.f(
                                fragment.viewLifecycleOwner,
                                androidx.biometric.f0_2(LobbyObserver(fragment, 10))
                            )
                            fragment.getSportBookRepository().statisticalCount.f(
                                fragment.viewLifecycleOwner,
                                androidx.biometric.f0_2(LobbyObserver(fragment, 11))
                            )
                            fragment.getSportBookRepository().leagueList.f(
                                fragment.viewLifecycleOwner,
                                androidx.biometric.f0_2(LobbyObserver(fragment, 12))
                            )
                            fragment.getSportBookRepository().shimmerState.f(
                                fragment.viewLifecycleOwner,
                                androidx.biometric.f0_2(LobbyObserver(fragment, 13))
                            )
                            fragment.getSportBookRepository().listData.f(
                                fragment.viewLifecycleOwner,
                                androidx.biometric.f0_2(LobbyObserver(fragment, 15))
                            )
                        }

                        ProductCategory.IM -> {
                            fragment.getOutrightRepository().sports.f(
                                fragment.viewLifecycleOwner,
                                ObserverAdapter(13, LobbyObserver(fragment, 14))
                            )
                            fragment.getOutrightRepository().sportFavourites.f(
                                fragment.viewLifecycleOwner,
                                androidx.biometric.f0_2(LobbyObserver(fragment, 18))
                            )
                            fragment.getOutrightRepository().betInfo.f(
                                fragment.viewLifecycleOwner,
                                ObserverAdapter(14, LobbyObserver(fragment, 19))
                            )
                            fragment.getOutrightRepository().pendingWagers.f(
                                fragment.viewLifecycleOwner,
                                ObserverAdapter(15, LobbyObserver(fragment, 20))
                            )
                            fragment.getOutrightRepository().wagers.f(
                                fragment.viewLifecycleOwner,
                                androidx.biometric.f0_2(LobbyObserver(fragment, 21))
                            )
                            fragment.getOutrightRepository().leagues.f(
                                fragment.viewLifecycleOwner,
                                androidx.biometric.f0_2(LobbyObserver(fragment, 22))
                            )
                            fragment.getOutrightRepository().markets.f(
                                fragment.viewLifecycleOwner,
                                androidx.biometric.f0_2(LobbyObserver(fragment, 23))
                            )
                            fragment.getOutrightRepository().events.f(
                                fragment.viewLifecycleOwner,
                                androidx.biometric.f0_2(LobbyObserver(fragment, 24))
                            )
                            fragment.getOutrightRepository().selectedEvent.f(
                                fragment.viewLifecycleOwner,
                                ObserverAdapter(16, LobbyObserver(fragment, 25))
                            )
                            fragment.getOutrightRepository().selections.f(
                                fragment.viewLifecycleOwner,
                                androidx.biometric.f0_2(LobbyObserver(fragment, 4))
                            )
                            fragment.getOutrightRepository().odds.f(
                                fragment.viewLifecycleOwner,
                                androidx.biometric.f0_2(LobbyObserver(fragment, 5))
                            )
                            fragment.getOutrightRepository().status.f(
                                fragment.viewLifecycleOwner,
                                androidx.biometric.f0_2(LobbyObserver(fragment, 6))
                            )
                            fragment.getOutrightRepository().results.f(
                                fragment.viewLifecycleOwner,
                                androidx.biometric.f0_2(LobbyObserver(fragment, 7))
                            )
                            fragment.getOutrightRepository().balance.f(
                                fragment.viewLifecycleOwner,
                                androidx.biometric.f0_2(LobbyObserver(fragment, 8))
                            )
                            fragment.getOutrightRepository().resulted.f(
                                fragment.viewLifecycleOwner,
                                androidx.biometric.f0_2(LobbyObserver(fragment, 9))
                            )
                        }

                        else -> {}
                    }

                    (fragment.favoriteStore.value as ProductViewModel).products.f(
                        fragment.viewLifecycleOwner,
                        ObserverAdapter(17, LobbyObserver(fragment, 16))
                    )
                    (fragment.favoriteStore.value as ProductViewModel).errors.f(
                        fragment.viewLifecycleOwner,
                        ObserverAdapter(18, LobbyObserver(fragment, 17))
                    )
                }
            }

            // Login is requested whether or not observers were registered above.
            fragment.loginSbk()

            // A tab other than BB or IM returns here, so refreshJalveDor below is skipped for it.
            when (AppConfig.currentTab) {
                ProductCategory.BB -> {
                    // The favourites list is read from the parlay preferences for the current tab
                    // before the BB lobby opens.
                    fragment.currentFavList =
                        lp.m_2.z0(fragment.getParlayPreferences().favouritesFor(AppConfig.currentTab))
                    fragment.openBB()
                }

                ProductCategory.IM -> {
                    val viewModel = fragment.getOutrightRepository()
                    // For IM the initial state is fetched in the view model's own scope, and the
                    // league events load and sport count polling start right after, without
                    // waiting for that fetch.
                    com.bumptech.glide.e_2.I(
                        BetOptionHelper.scopeOf(viewModel),
                        kotlinx.coroutines.k0_2.b,
                        FetchInitialState(viewModel, null),
                        2
                    )
                    fragment.loadLeagueEvents()
                    fragment.startSportCountPolling()
                }

                else -> return
            }

            // Runs last, after the tab's data load and polling have been started.
            fragment.refreshJalveDor()
        }

        /**
         * Sums the counts of the statistics of the given [type] that belong to
         * the sports flagged in [SportType].
         */
        @JvmStatic
        fun countMatchingStats(list: List<BBStatisticalSportListModel>, type: Int): String {
            // The flag code of type is matched against ty, then the nested ssl lists are
            // flattened; only entries whose sid matches a SportType with hasDraw are counted.
            return list
                .filter { it.ty == EnumHelper.getFlagCode(type) }
                .flatMap { it.ssl }
                .filter { item -> item.sid in SportType.values().filter { it.hasDraw }.map { it.id } }
                .sumOf { it.c }
                .toString()
        }
    }
}
