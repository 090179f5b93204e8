package com.n8.sbk.view.sportbook

import app.util.SharedUtils
import app.util.showIf
import app.betting.BbSessionController
import app.betting.getBBMatchListCoroutine
import app.betting.getOnSaleLeaguesCoroutine
import com.n8.sbk.model.sbkmodel.StreamVideoGroup
import com.xwray.groupie.GroupieAdapter
import android.os.Handler
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.ui.player.BindingFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import jalvedor.ActionCallback
import jalvedor.BetOptionListener
import jalvedor.JalveDorActions
import jalvedor.JalveDorCallback
import jalvedor.JalveDorResultDialog
import app.velderio.ui.BetTypeAdapter
import jalvedor.BooleanResultCallback
import jalvedor.ConfirmationListener
import jalvedor.JalveDorDialog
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
import app.betting.SbkIMViewModel
import app.ui.LoadingDialog
import app.betting.SbkBBViewModel
import app.databinding.MainPageBinding
import app.dialog.EnumHelper
import helper.BetOptionHelper
import com.n8.sbk.view.sportbook.PlacedBetDialogs
import app.lobby.events.BetOptionCallbacks
import app.lobby.events.ClockingBridge
import app.lobby.events.PlaceholderBridge
import app.lobby.events.SportDetailsCallback
import app.jalvedor.MarketActionListener
import app.jalvedor.MarketAdapter
import app.jalvedor.SelectableMarker
import app.lordeto.ProductViewModel
import app.velderio.ui.AmountListener
import app.velderio.ui.JalveDorCallbacks
import app.velderio.ui.JalveDorObserver
import app.velderio.ui.DateFilterAdapter
import app.velderio.ui.DateSelectedListener
import app.velderio.ui.ItemCallback
import app.velderio.ui.LobbyResponseHandler
import app.velderio.ui.SportTypeAdapter
import app.util.AppConfig
import app.util.ProductCategory
import app.util.SportType
import app.betting.fetchInitialState
import app.betting.fetchSportsCount
import app.betting.loginImCoroutine
import app.betting.LoginBB
import app.betting.fetchLiveEventInfo
import app.betting.fetchOutrightEvents
import app.betting.FetchStatisticalModel
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Group
import jalvedor.ParlayJalveDorFragment
import jalvedor.SingleJalveDorFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.core.view.children
import com.n8.sbk.model.sbkmodel.GeneralEvent
import com.n8.sbk.model.sbkmodel.GeneralFavCount
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBGetListModel
import com.n8.sbk.model.sbkmodel.im.Event
import com.n8.sbk.model.sbkmodel.im.requests.RequestFavEventModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetFavEventsModel
import com.v9.app.MainActivity
import app.util.BadgeView
import app.util.SportKind
import androidx.lifecycle.lifecycleScope
import app.lobby.events.LeagueDetailsItem
import app.lobby.events.LeagueHeaderItem
import app.lobby.events.LoadMoreFooterItem
import kotlinx.coroutines.Job
import app.sbk.util.SbkUtils
import jalvedor.StakeMath
import jalvedor.ShownBalance
import app.jalvedor.ParlayEvents
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Timer
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.n8.sbk.model.sbkmodel.GeneralDetailModel
import com.n8.sbk.model.sbkmodel.im.DateFilterModel
import com.v9.app.domain.type.LeftPageActionType
import app.util.UiHelper
import app.popup.LocaleHolder
import language2.LanguageType
import timezone.TimeZoneUtil
import app.util.ToastManager
import analytics.AppHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import leagues.LeagueIMAdapter
import app.velderio.ui.LeagueFilterDialog
import jalvedor.BackgroundTasks.runInBackground
import app.util.showIf as setVisible
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.n8.sbk.model.sbkmodel.GeneralSportCount
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBGetOnSaleLeagues
import com.n8.sbk.model.sbkmodel.bb.responses.BBResponse
import com.n8.sbk.model.sbkmodel.im.LeagueFilterModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestBetInfoModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetAllCompetitionCountModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetEventInfoByPageModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetPendingWagerStatusModel
import mapping.BBEventMapper
import selection.SportSelectionTask
import app.velderio.ui.SportBookLobbyTask2
import app.velderio.ui.DispatchFunction
import app.util.BetPreferences
import app.util.ProductCategory.IM
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.n8.sbk.model.appmodel.product.BodySbkLordeToReq
import com.n8.sbk.model.appmodel.product.ImSbkLordeToModel
import com.n8.sbk.model.appmodel.product.SbkLordeToReqModel
import com.n8.sbk.model.sbkmodel.BodyRequestLoginSBKModel
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBStatisticalModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetAllSportsCountModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetLiveEventInfoModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetOutrightEventsModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestLoginSBKModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestSelectedEventInfoModel
import app.util.hide
import app.util.show
import app.sbk.util2.OddsFormatter
import app.velderio.ui.RefreshCallback
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import helper.ActivityHost
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.util.BetTypeOption
import android.net.Uri
import com.n8.sbk.model.sbkmodel.im.Competition
import com.n8.sbk.model.sbkmodel.im.IMSport
import app.util.BetListFilter
import app.util.BetMarker
import app.velderio.ui.ComparatorWrapper
import app.velderio.ui.InsufficientAmountDialog
import app.jalvedor.SortComparator
import app.ui.popular.PopularEventItem
import com.n8.sbk.model.sbkmodel.GeneralOutright
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import androidx.core.content.ContextCompat
import com.n8.sbk.model.sbkmodel.im.SportCount
import app.util.SportCode
import app.util.hide as gone
import app.util.show as visible
import app.util.showIf as visibleIf
import app.jalvedor.net.CommonUtils2
import android.app.Dialog
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData
import com.n8.sbk.model.sbkmodel.GeneralPlacedBetGroup
import app.velderio.ui.SportBookLobbyTask
import kotlin.LazyThreadSafetyMode
import androidx.lifecycle.Observer

/**
 * Main lobby screen of the velderio.
 */
@Suppress("DEPRECATION")
class SportBookLobbyFragment : BindingFragment<MainPageBinding>(), ViewCallback, BetMarker, DateSelectedListener,
    JalveDorObserver, SportBookPopularAdapter.SelectPopularEvent, ItemCallback, PlaceBetListener,
    BooleanResultCallback, AmountListener, ConfirmationListener, ActionCallback, JalveDorCallback, BetOptionListener,
    JalveDorActions, SelectedParleyListener, ParlayResultListener, MarketActionListener,
    SportDetailsCallback, JalveDorCallbacks, SelectableMarker, PlaceholderBridge,
    BetOptionCallbacks, ClockingBridge {

    var isSportsLoaded = false
    @JvmField var selectedSportId: Int? = null
    var isLeaguesLoaded = false
    var selectedLeagueId: Int? = null
    /**
     * Written by updateMotionState with the pager's current page when the header collapses to its
     * end state, or 0 when there is no pager.
     */
    @JvmField var currentPageIndex = 0
    var isEventsLoaded = false
    var isFavouritesLoaded = false
    /**
     * Job of the IM sport-count request. startSportCountPolling cancels it before launching the
     * next one, so this path never has two count fetches running at once.
     */
    @JvmField var allSportCountJob: Job? = null
    /**
     * BB list page stored by handleBBListResponse; renderEvents draws it instead of bbListData
     * while bbStatus is 3.
     */
    var bbGetListData: BBGetListDataModel? = null
    /**
     * Job of the last event-list request that requestEventList keeps: the IM request and the BB
     * request outside segment 4.
     */
    @JvmField var eventInfoJob: Job? = null
    var isBetInfoLoaded = false
    var bbLiveListData: BBGetListDataModel? = null
    /**
     * Job of the single-bet info request started by submitBetInfo.
     */
    @JvmField var betInfoJob: Job? = null
    /**
     * Job of the BB favourite-events request started by loadFavouriteEvents.
     */
    @JvmField var favLoadJob: Job? = null
    /**
     * Scope created by startRefreshJob for its refresh coroutine. It is replaced only when its Job
     * has no active child, and cancelled when startRefreshJob is called with stop set.
     */
    var coroutineScope: CoroutineScope? = null
    var isParlayMode = false
    var selectedTabIndex = 0
    var isJalveDorOpen = false
    var selectedDateIndex = 0
    var selectedMarketIndex = 0
    var selectedSortIndex = 0
    /**
     * Raised by onRefresh and reset by resetLobby. The date strip highlights and scrolls to this
     * position, and updateSportList selects the sport at this position when no sport is chosen.
     */
    @JvmField var refreshCount = 0
    /**
     * Guard of the single-bet submit, also reached as requestProcessed. While it is true,
     * submitBet(request) returns at once; the insufficient-balance path clears it again.
     */
    @JvmField var isPlacingBet = false
    var isSessionExpired = false
    var betAmount = 0.0
    var isMaintenance = false
    var selectedSportName: String? = null
    var selectedLeagueName: String? = null
    /**
     * Index of the selected bet type chip. renderEvents and showImLeagues pass it to the rows, and
     * collapsedGroups keeps its collapsed league ids under this key.
     */
    @JvmField var selectedGroupId = 0
    /**
     * Event of the selection whose bet info was last requested. submitBetInfo and the badge tap
     * set it; onAmountConfirmed clears it.
     */
    @JvmField var currentParlay: EventParlay? = null
    var sportsCountHandler: Handler? = null
    var eventInfoHandler: Handler? = null
    var betInfoHandler: Handler? = null
    var isSearchOpen = false
    var favouritesHandler: Handler? = null
    var isFilterOpen = false
    var balanceHandler: Handler? = null
    var refreshHandler: Handler? = null
    /**
     * IM sport counts that updateSportList filters into the sport tabs. While it holds no counts,
     * updateSportList leaves eventList as it was.
     */
    var sportsCountModel: GetAllSportsCountModel? = null
    /**
     * Last BB statistics kept by bindStatistics. updateSportList builds the BB tabs from it, and
     * currentBBStatistical reads it with !!.
     */
    var bbStatisticalData: BBStatisticalDataModel? = null
    var favEventsResponse: ResponseGetFavEventsModel? = null
    var loadingDialog: LoadingDialog? = null
    var eventInfoByPage: GetEventInfoByPageModel? = null
    var eventInfoList: ArrayList<Any?>? = null
    /**
     * BB session whose view model, API URL and token loadBbList and requestOnSaleLeagues use. When
     * it is null, loadLeagueEvents returns before any BB request and loadBbList returns null
     * without sending.
     */
    @JvmField var bbPresenter: BbSessionController? = null
    var wagerSelectionInfo: WagerSelectionInfo? = null
    var selectedEventParlay: EventParlay? = null
    var sportTypeAdapter: SportTypeAdapter? = null
    /**
     * Details of the tapped odds; selectParlayBet and the badge tap set them, onAmountConfirmed
     * clears them.
     */
    @JvmField var jalveDorDetails: JalveDorSelectedDetails? = null
    var dateFilterAdapter: DateFilterAdapter? = null
    var placeBetRequest: RequestPlaceBetModel? = null
    var lobbyResponseHandler: LobbyResponseHandler? = null
    var isLiveSelected = false
    var parlayBetRequest: RequestPlaceBetModel? = null
    var isTodaySelected = false
    var placeBetResponse: ResponsePlaceBet? = null
    var marketAdapter: MarketAdapter? = null
    var selectedParley: SelectedParley? = null
    var isEarlySelected = false
    var betInfo: GetBetInfoModel? = null
    var isOddsChangeAccepted = false
    var outrightBetRequest: RequestPlaceBetModel? = null
    @JvmField var isRefreshing = false
    /**
     * If it is still added from an earlier view, onViewCreated dismisses it.
     */
    @JvmField var singleJalveDorDialog: SingleJalveDorDialog? = null
    /**
     * Set by updateMotionState when it starts a transition, and while it is true updateMotionState
     * returns at once. updateMotionState then posts SportBookLobbyTask kind 0 after 100 ms.
     */
    @JvmField var isMotionBusy = false
    var isPaused = false
    var isCollapsed = false
    var parlayDialog: ParlayDialog? = null
    var isFirstResume = false
    var isPollingStarted = false
    var outrightResultDialog: JalveDorResultDialog? = null
    var isViewCreated = false
    var recyclerState: Parcelable? = null

    /**
     * The three view models are resolved on first use. outrightRepo is the SbkIMViewModel returned
     * by getOutrightRepository, eventScope the SbkBBViewModel returned by getSportBookRepository,
     * and favoriteStore the ProductViewModel whose products and errors observeLobbyData observes.
     */
    val outrightRepo: Lazy<SbkIMViewModel> = viewModel()
    val eventScope: Lazy<SbkBBViewModel> = viewModel()
    val favoriteStore: Lazy<ProductViewModel> = viewModel()
    /**
     * BetPreferences from Koin, read through getParlayPreferences for selections, favourites,
     * tokens, saved positions and the return flags.
     */
    val dataStore: Lazy<BetPreferences> = inject()
    /**
     * Both values are computed once, while the fragment object is built, from the tab current at
     * that moment. leagueEventCounts keys each StreamVideoGroup in sportList by its eventId and is
     * passed to leagueIMAdapter.setData.
     */
    var sportList: List<*> = getParlayPreferences().productsFor(AppConfig.currentTab)
    var leagueEventCounts: Map<*, *> = sportList.filterIsInstance<StreamVideoGroup>().associateBy { it.eventId }
    /**
     * Groupie adapter of the BB league sections. renderEvents updates it and attaches it to
     * listView.
     */
    @JvmField val eventAdapter = GroupieAdapter()
    /**
     * BB events grouped by leagueId in first-seen order, rebuilt by renderEvents. Its keys are the
     * shown league ids that the expand arrow and the collapse toggle compare against.
     */
    @JvmField var eventsByGroup = LinkedHashMap<Int, MutableList<GeneralEvent>>()
    /**
     * While it is true, renderEvents waits 200 ms instead of 1 ms before settling the loading
     * layout. resetLobby and observeLobbyData set it.
     */
    var isFirstLoad = true
    var isFirstShown = true
    /**
     * Result of the last consumeReturnFlags call: true while either return flag is stored.
     */
    @JvmField var isEmpty = true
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
    /**
     * For each selectedGroupId, the BB league ids shown collapsed. A missing entry means every
     * league of that chip starts expanded. The promo toggle replaces the entry with an empty list
     * or with every shown league id.
     */
    @JvmField var collapsedGroups: Map<Any?, List<Any?>> = LinkedHashMap()
    var marketList: List<Event> = ArrayList()
    var eventList: List<Any?> = emptyList()
    var parlayEvents: List<Event> = ArrayList()
    var currentFavList: List<GeneralFavCount> = ArrayList()
    var currentPage = 1
    var pageCount = 1
    @JvmField var searchKeyword: String = ""
    /**
     * Query text that onResume puts back into queryText on a return from details or payment, on a
     * date-filtered segment 2 (isParlayModeOn).
     */
    @JvmField var lastQuery: String = ""
    var competitionList: List<Any?> = ArrayList()
    var filteredEvents: List<Any?> = emptyList()
    /**
     * Competition ids handed to submitLeagues after each BB render.
     */
    var expandedGroups: List<Any?> = ArrayList()
    var leagueCodes = ArrayList<Any?>()
    lateinit var eventCache: PlacedBetAdapter
    /**
     * Period of startSportCountPolling's reposting: every 10 s the sport counts are requested
     * again.
     */
    var refreshIntervalMs: Long = 10000L
    var retryIntervalMs: Long = 5000L
    /**
     * Read by observeLobbyData, which registers observers only when isBB and isIM are both null or
     * both set.
     */
    val maintenanceInfo = GeneralMaintenance()
    @JvmField val tabMap = LinkedHashMap<Any?, Any?>()
    /**
     * popularAdapter feeds the pager on BB and carouselAdapter feeds it on IM;
     * updateIndicatorAndPager picks between them.
     */
    val popularAdapter = SportBookPopularAdapter(this)
    val carouselAdapter = GroupieAdapter()
    val pendingList = ArrayList<Any?>()
    val placedBets = ArrayList<Any?>()
    @JvmField internal var hasLoaded = false // true when at least one league group is shown
    /**
     * The BB events renderEvents last mapped, before they were grouped.
     */
    var displayedEvents: List<GeneralEvent> = emptyList()
    internal var hasNetwork = false
    /**
     * Empty after resetLobby. requestEventList sends it to IM as the date type, and for BB parses
     * it with "yyyy-MM-dd'T'HH:mm:ss" into a one-day window, sending no window when the text does
     * not parse.
     */
    @JvmField internal var dateFilter: String = ""
    /**
     * Private and set only in handleErrorCode, so each of the 403 and 700 screens is shown at most
     * once per fragment instance.
     */
    private var hasHandled403: Boolean = false
    private var hasHandled700: Boolean = false
    private var hasSports = true
    var savedLayoutState: Parcelable? = null

      /**
       * True only on segment 2 (bbStatus 2) with a date filter set. showEmptyState then also hides
       * the league list, and onResume puts the query text back.
       */
      internal val isParlayModeOn: Boolean get() {
        val statusParlay = bbStatus == 2
        val hasDate = dateFilter.length > 0
        return statusParlay && hasDate
    }

    /**
     * Flipped by the actionBar tap. Requests read it: BB favourites send type 1 instead of 0, IM
     * requests sort with 2 instead of 1, and the BB league load sends flag code 2 instead of 1.
     */
    var inPlay = false
    /**
     * Selected sport saved under "prevSelectedSport" by savePreferencesState. 0 means none, and
     * updateSportList then selects by position instead of by id.
     */
    var sportSelectionId = 0
    /**
     * Selected sport id. onSportSelected compares it with the tapped sport, and the event, league
     * and outright requests send it as their sport id.
     */
    @JvmField var competitionId = 0
    /**
     * Selected segment index copied from segmentControl by resetLobby: 2 enables the date strip, 3
     * shows favourites and 4 shows outrights.
     */
    var bbStatus = 0
    var favEventsHandler: Handler? = null
    var allExpanded = false
    var favEventsModel: ResponseGetFavEventsModel? = null
    var eventInfoModel: GetEventInfoByPageModel? = null
    // the parlay's request under another name: the one its placed-bet answer reads as parlayBetRequest
    var pendingBetRequest by ::parlayBetRequest
    var hasData: Boolean = false
    /**
     * Created by initAdapters. showImLeagues feeds it, and applyFilterIndex and refreshOddsDisplay
     * rebind its per-sport adapters.
     */
    lateinit var leagueIMAdapter: LeagueIMAdapter
    /**
     * Guard of the parlay submit. submitBet(p, total) returns while it is true, and the badge tap
     * skips the bet-info refresh.
     */
    @JvmField var betInProgress: Boolean = false
    var badgeVisible = false
    var lastBetRequest: RequestPlaceBetModel? = null
    @JvmField var initialized = false
    @JvmField var adapterReady = false
    /**
     * Paging offset sent as current in the event requests. A load-more row is shown while
     * currentCount is greater than it.
     */
    @JvmField var maxDisplayCount = 0
    var currentCount = 0
    /**
     * BB outright items that updateContent sorts into generalOutrightAdapter.
     */
    var cachedSportEvents: ArrayList<Any> = arrayListOf()
    /**
     * A second BetPreferences from Koin, read by the bet-info, list and submit paths.
     */
    val parlayPrefs: BetPreferences by inject()
    /**
     * League filter choices. allLeagueIds feeds LeagueFilterDialog, and favoriteLeagueIds are the
     * only leagues requested while favoritesOnly is set.
     */
    var allLeagueIds: List<LeagueFilterModel> = emptyList()
    @JvmField var favoriteLeagueIds: List<LeagueFilterModel> = emptyList()
    // the BB session under another name: the one task 21 makes as bbPresenter
    private val accountsController: BbSessionController? get() = bbPresenter
    private var selectedWager: WagerSelectionInfo? = null
    private var eventParlays: List<EventParlay> = emptyList()
    @JvmField var pendingBetCount: Int? = null
    /**
     * BB list page that renderEvents draws on every segment except 3.
     */
    var bbListData: BBGetListDataModel? = null
    // (nullable: the response handler checks and creates it)
    var getAllSportCountHandler: Handler? = null
    /**
     * While it is true, submitLeagues leaves the expand arrow's rotation unchanged.
     */
    var isArrowLocked = false
    var jalveDorHandler: Handler? = null
    var parlayBetInfoHandler: Handler? = null
    // bbStatisticalData (the BB counts bindStatistics keeps), read as a lateinit
    val currentBBStatistical: BBStatisticalDataModel get() = bbStatisticalData!!
    /**
     * On BB, submitLeagues only updates the arrow unless this is set.
     */
    var allowExpand = false
    @JvmField var isJalveDorShowing = false
    var keepPlaceBetLog: RequestPlaceBetModel? = null
    lateinit var badgeView: BadgeView
    var listState: Parcelable? = null
    val productViewModel: ProductViewModel by viewModels()
    /**
     * Its keys are the BB league ids that submitLeagues checks the expanded ids against.
     */
    var leagueMap = LinkedHashMap<Int, Any?>()
    /**
     * IM events that showImLeagues groups by competition; updateContent clears it on the outright
     * segment.
     */
    var imEvents: MutableList<Event> = ArrayList()
    var expandedCompetitionIds: List<Int> = ArrayList()
    var competitionMap: Map<Int, Any?> = emptyMap()
    var sportCounts = ArrayList<Any>()
    /**
     * When it holds anything, refreshParleyBetInfo sends these selections for bet info instead of
     * the stored ones after a language re-fetch.
     */
    val cachedParleys = ArrayList<SelectedParley>()
    // the IM sports of the selected-event replies (re-read parlay selections) and the parlay event last rebuilt from them
    val selectedSports = ArrayList<IMSport>()
    var updatedEventParlay: EventParlay? = null
    /**
     * Page the popular pager returns to on resume; 0 when unset.
     */
    var bannerPosition: Int? = null
    /**
     * When set, event requests send only the ids of favoriteLeagueIds as their league filter.
     * resetLobby clears it.
     */
    @JvmField var favoritesOnly = false
    var selectedMarket: String? = null
    var allSportCountHandler: Handler? = null
    var badgeHideHandler: Handler? = null
    /**
     * Host activity, taken in onResume and dropped in onDestroyView. Callers cast it to
     * MainActivity to open its pages, and do nothing while it is null.
     */
    var activityHost: ActivityHost? = null
    @JvmField var sportListAdapter: SportTypeAdapter? = null
    lateinit var betTypesAdapter: BetTypeAdapter
    /**
     * True while the outright segment is selected: onResume and resetLobby then show outrightLabel
     * instead of filterLayout, and updateBannerVisibility hides the promo arrow.
     */
    var isDataReady = false
    var isViewCleared = false
    var isRegistered = false
    var eventGroups: List<Any>? = null
    /**
     * Builds its own BetPreferences from requireContext() on first access, so it may only be read
     * while the fragment is attached.
     */
    val parlayPreferencesLazy: Lazy<BetPreferences> = lazy { BetPreferences(requireContext()) }
    @JvmField var carouselIndex = 0
    var specificPeriod = 0
    /**
     * Balance, also reached as balance. Both submitBet overloads compare the stake with it before
     * placing.
     */
    var stakeAmount = 0.0
    // a single refused for want of balance waits for the balance asked again (LobbyResponseHandler types 23 and 0)
    var balanceRefused = false
    // so does a parlay refused for want of balance (LobbyResponseHandler types 5 and 0)
    var parlayBalanceRefused = false
    /**
     * Player of the cover video. setupCoverVideo builds a new one each time and releasePlayer
     * stops, releases and clears it.
     */
    var coverPlayer: ExoPlayer? = null
    // the parlay slip's total stake text, as the slip submits it (JalveDorActions.submitBet)
    var currentParlayBetTotal: String = ""
    lateinit var getParlayBetInfoHandler: Handler
    var singleBetRequest: RequestPlaceBetModel? = null
    var loadingMore = false
    var parlayJalveDorFragment: ParlayJalveDorFragment? = null
    var pendingRefresh = false
    var requestCount = 0
    var jalveDorResultDialog: JalveDorResultDialog? = null

    // advances the popular carousel one page at a time
    val autoScrollRunnable = object : Runnable {
        override fun run() {
            val itemCount = carouselAdapter.itemCount
            if (itemCount > 0) {
                // The index wraps at the end: with 8 items, index 7 becomes (7 + 1) % 8 = 0. The
                // runnable reposts itself every second and stops once the adapter is empty or the
                // binding is gone.
                carouselIndex = (carouselIndex + 1) % itemCount
                val pager = binding?.pager ?: return
                pager.setCurrentItem(carouselIndex, true)
                pager.postDelayed(this, 1000L)
            }
        }
    }

    /**
     * IM sport groups searched for the sport of each carousel event; an event found in none of
     * them gets sport 0.
     */
    @JvmField var cachedList: List<IMSport>? = null
    /**
     * updateContent shows outrightAdapter on IM and generalOutrightAdapter on BB; initAdapters
     * rebuilds the first.
     */
    lateinit var outrightAdapter: PlacedBetAdapter
    lateinit var generalOutrightAdapter: PlacedBetAdapter
    var excludeSports: List<String> = mutableListOf()
    var selectedPopularItem: Int? = null
    var selectedPosition: Int = 0
    lateinit var currentAllSports: GetAllSportsCountModel
    /**
     * When set, onResume reloads the lobby even without a return flag; resetLobby clears it.
     */
    var isLive: Boolean = false
    var isInitialized = false
    /**
     * One-shot: the next updateSportList selects position 0 instead of refreshCount and clears it.
     */
    var shouldResetPosition = false
    var sportEvents: ArrayList<*>? = null
    var sportItems: List<*>? = null
    var isViewInitialized = false
    var savedScrollPosition: Int? = null
    var savedScrollOffset: Int? = null
    var scrollState = 0
    var isOutrightSelected = false
    var bbOutrightListData: BBGetListDataModel? = null
    /**
     * Cleared by onPendingChoice and onResult.
     */
    var awaitingPendingChoice = false
    var awaitingParleyResult = false
    /**
     * Saved under "prevSportSelection" and read back by restoreSportSelection.
     */
    var selectedTabId = 0
    /**
     * Segment index read back from "prevSelectedGamePlay". updateRefreshIntervals checks it for 0
     * when choosing the faster bet refresh.
     */
    @JvmField var pageIndex = 0
    // the motion layout's saved state
    var motionState: Int? = null
    /**
     * One-shot: bindStatistics clears it and hides the loading state.
     */
    var pendingStatusCheck = false
    // set when the product tab changes (SportBookLobbyAction); LobbyResponseHandler clears it
    var hasPendingRequest = false
    // a placed bet the provider holds for confirmation (single or parlay), its wager ids and the dialog that shows it
    var isSingleDangerous = false
    var isParlayDangerous = false
    val dangerousWagerIds = ArrayList<String>()
    lateinit var dangerousErrorDialog: JalveDorResultDialog
    lateinit var parlayDangerousErrorDialog: ParlayDialog
    // the balance under another name: the one the balance answers write as stakeAmount
    var balance by ::stakeAmount
    var getFavEventsHandler: Handler? = null
    /**
     * cancelPendingCallbacks checks isInitialized before clearing its callbacks.
     */
    lateinit var getOutrightHandler: Handler
    // the single's guard under another name: the one its placed-bet answer clears as isPlacingBet
    var requestProcessed by ::isPlacingBet
    var pollHandler: Handler? = null
    var allSportsCount: GetAllSportsCountModel? = null
    /**
     * Set by submitBetInfo; onPendingChoice and onResult2 send it again. Reading it before the
     * first submitBetInfo throws UninitializedPropertyAccessException.
     */
    lateinit var requestWagerSelection: WagerSelectionInfo
    /**
     * Event of the single remaining selection, set by onParleySelected. onPendingChoice and
     * onResult2 dereference it with !!, so it must be set before they accept.
     */
    var eventParlay: EventParlay? = null
    var selectedDetails: JalveDorSelectedDetails? = null
    // the single's request under another name: the one its placed-bet answer reads as singleBetRequest
    var pendingPlaceBet by ::singleBetRequest
    var parleyPlaceBetRequest: RequestPlaceBetModel? = null
    var inProgress = false
    var liveBetRequest: RequestPlaceBetModel? = null
    /**
     * Single-bet slip. onBetOptionSelected2 builds a new one only when this one is not added.
     */
    var jalveDorDialog: SingleJalveDorFragment? = null
    /**
     * Keeps onSelectionChanged from opening a second slip; it is reset to false when the provider
     * has no stored selections.
     */
    var slipVisible = false
    /**
     * Multi-selection slip. Its readers check isInitialized before touching it.
     */
    lateinit var parlayBetDialog: JalveDorDialog
    var recyclerViewState: Parcelable? = null
    var eventMap: Map<*, *>? = null
    @JvmField var isLoadingMore = false
    var eventItems: List<Any>? = null
    var leagueIds: ArrayList<Int> = ArrayList()
    /**
     * Cleared by onResult and onPendingChoice.
     */
    val requestPlaceBetList: ArrayList<Any> = ArrayList()
    var favEventList: List<Any>? = null
    var outrightList: ArrayList<Any>? = null
    var selectedDate: String? = null
    var bbEventList: List<Any>? = null
    // one instance from the start, as the lobby's other slips: it is asked whether it is shown before it is first shown
    @JvmField var jalveDorDialog2 = ParlayJalveDorFragment()
    /**
     * Both are set by updateRefreshIntervals on resume and are 0 until then. fullRefreshIntervalMs
     * is the delay of updateContent's repeat.
     */
    var betRefreshIntervalMs = 0L
    var fullRefreshIntervalMs = 0L

    /**
     * Moves the header motion layout to its start or end state depending on
     * how far [recyclerView] is scrolled and in which direction.
     */
    fun updateMotionState(
        recyclerView: RecyclerView? = binding?.bannerList,
        scrollDirection: Int? = null,
        forceHeader: Boolean = false
    ) {
        // Calls are dropped while a transition started here is still settling, and when there is
        // no list to measure.
        if (isMotionBusy || recyclerView == null) return

        // The ratio is offset / 500: 800 px scrolled gives 1.6 and 100 px gives 0.2. Scrolling
        // down collapses to R.id.end at 1.6 or more and scrolling up expands to R.id.start at 0.2
        // or less, so between 100 and 800 px the header keeps its state.
        val scrollRatio =
            if (forceHeader) 0.0f else recyclerView.computeVerticalScrollOffset() / 5.0f / 100.0f

        val motionLayout = binding?.motionLayout ?: return

        var targetStateId: Int? = null
        if (!forceHeader) {
            if (scrollDirection != null && scrollDirection != 0) {
                // Only switch once the previous transition has settled
                if (!listOf(0.0f, 1.0f).contains(motionLayout.progress)) {
                    return
                }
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

        // With no target (direction 0 or null, or a ratio inside the band) nothing changes;
        // forceHeader always targets the start state.
        val targetState = targetStateId ?: return
        if (targetState != motionLayout.currentState) {
            // The transition takes 200 ms. SportBookLobbyTask kind 0 is posted after 100 ms for
            // every transition, and kind 1 after 200 ms only when expanding to the start state.
            isMotionBusy = true
            motionLayout.setTransitionDuration(200)
            motionLayout.transitionToState(targetState)

            Handler(Looper.getMainLooper()).postDelayed(SportBookLobbyTask(this, 0), 100L)

            if (targetState == R.id.start) {
                Handler(Looper.getMainLooper()).postDelayed(SportBookLobbyTask(this, 1), 200L)
            } else if (targetState == R.id.end) {
                // Collapsing remembers the pager's current page.
                currentPageIndex = binding?.pager?.currentItem ?: 0
            }
        }
    }

    fun loadFavouriteEvents() {
        // Pending favourite callbacks are cleared first, so a reload replaces any scheduled one.
        favEventsHandler?.removeCallbacksAndMessages(null)
        when (AppConfig.currentTab) {
            ProductCategory.BB -> {
                // BB favourites come from preferences. Their match ids are flattened into one list
                // and requested as one page of 30 from offset maxDisplayCount. With no favourites,
                // segment 3 shows the empty state and other segments send nothing.
                val favourites = getParlayPreferences().getFavCounts(AppConfig.currentTab).toMutableList()
                currentFavList = favourites
                if (favourites.isNotEmpty()) {
                    val eventMatchIds = favourites.flatMap { it.eventMatchIds }
                    favLoadJob = loadBbList(bbPresenter, RequestBBGetListModel(
                        current = maxDisplayCount,
                        orderBy = selectedSortIndex,
                        size = 30,
                        type = if (inPlay) 1 else 0,
                        matchIds = eventMatchIds
                    ))
                } else if (bbStatus == 3) {
                    showEmptyState(false)
                }
            }
            ProductCategory.IM -> {
                // A missing login name or IM token is sent as an empty string. The request carries
                // the sport ids of the locally stored favourites (getSportFavEvents keys), the IM
                // odds type and sorting 2 in play or 1 otherwise; the answer comes through the
                // observers observeLobbyData registers.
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
                    getParlayPreferences().getOddsValue(ProductCategory.IM),
                    if (inPlay) 2 else 1,
                    emptyList(),
                    emptyList(),
                    getParlayPreferences().getSportFavEvents().keys.toList(),
                    SbkUtils.buildEncryptedToken(),
                    imToken
                )
                getOutrightRepository().fetchFavEvents(model)
            }
        }
    }

    fun handleErrorCode(code: Int) {
        // The flag is set before activityHost is checked, so without a host the screen is skipped
        // and not retried. Every code, 403 and 700 included, ends by hiding the loading state.
        if (code == 403) {
            if (hasHandled403) return
            hasHandled403 = true
            activityHost?.let { (it as MainActivity).showLocationForbidden() }
        } else if (code == 700) {
            if (hasHandled700) return
            hasHandled700 = true
            activityHost?.let { (it as MainActivity).showMaintenanceScreen() }
        }
        hideLoadingState()
    }

    fun navigateWithBundle(action: ActionWithArguments) {
        // Skip navigation while any bet slip dialog is shown
        val jalveDorOpen = jalveDorDialog?.isAdded == true
        val errorSlipOpen = jalveDorDialog2?.isAdded == true
        // Navigation errors are swallowed: NavController.navigate throws IllegalArgumentException
        // when the action is not reachable from the current destination, as after a second quick
        // tap.
        if (outrightResultDialog?.isAdded != true && !(::parlayBetDialog.isInitialized && parlayBetDialog.isAdded) && !jalveDorOpen && !errorSlipOpen) {
            try {
                NavHostFragment.findNavController(this).navigate(action.actionId, action.arguments, null)
            } catch (_: Exception) {}
        }
    }

    /** Rotates the expand arrow to 180° when the selected group's list holds every shown league, else -0° */
    fun updateExpandArrow() {
        val collapsed = collapsedGroups[selectedGroupId]
        // A chip with no entry never counts as all collapsed. Example: chip 0 holding [10, 11]
        // while leagues 10 and 11 are shown turns the arrow to 180°; holding [10] leaves it at
        // -0°.
        val allExpanded = if (collapsed == null) false
            else collapsed.containsAll(eventsByGroup.entries.map { it.key })
        binding?.promoLayout?.rotation = if (allExpanded) 180f else -0f
    }

    fun consumeReturnFlags(consume: Boolean): Boolean {
        // Peeks at or consumes the two return flags. With consume false they stay stored and later
        // calls get the same answer; with true they are cleared after being read. The answer is
        // also kept in isEmpty.
        isEmpty = (getParlayPreferences().getBoolean("isFromSportDetails", false)
                || getParlayPreferences().getBoolean("isFromPayment", false))
        if (consume) {
            getParlayPreferences().putBoolean("isFromSportDetails", false)
            getParlayPreferences().putBoolean("isFromPayment", false)
        }
        return isEmpty
    }

    override fun onEventHeaderClick(event: Event, sport: Int) {
        // The segment index is read with !!, so the view must be bound. The details screen gets
        // the event, sport, competition, segment and sportSelectionId.
        val action = ActionWithArguments(R.id.action_navSportBook_to_otherSportsDetails)
        action.arguments.apply {
            putInt("selectedEvent", event.eventId)
            putInt("selectedSport", sport)
            putInt("selectedLeague", event.competition.competitionId)
            putInt("selectedGamePlay", binding?.segmentControl?.selectedIndex!!)
            putInt("sportSelectionId", sportSelectionId)
        }
        navigateWithBundle(action)
    }

    fun updateBadge() {
        // The when has no else, so it covers every ProductCategory constant. On IM an empty stored
        // list also deletes the "selectedParley" key.
        val selected = when (AppConfig.currentTab) {
            ProductCategory.BB -> getParlayPreferences().getParleysByProvider(AppConfig.currentTab)
            ProductCategory.IM -> {
                val sharedPref = getParlayPreferences()
                val sel = if (sharedPref.hasKey("selectedParley")) sharedPref.getSelectedParleys() else emptyList()
                if (sel.isEmpty()) sharedPref.removeKey("selectedParley")
                sel
            }
        }
        val count = selected.size
        // Any stored selection shows errorLayout with the badge count on top; none hides both.
        if (count > 0) {
            binding?.errorLayout?.bringToFront()
            binding?.errorLayout?.visibility = View.VISIBLE
            badgeView.badgeText = count.toString()
            badgeView.invalidate()
            badgeView.bringToFront()
            badgeView.show()
        } else {
            badgeView.hide()
            binding?.errorLayout?.let { it.hide() }
        }
    }

    fun renderEvents() {
        // BB only; IM lists are drawn by showImLeagues.
        if (AppConfig.currentTab != ProductCategory.BB) return
        // bb status 3 uses bbGetListData, others use bbListData
        val sourceRecords = if (bbStatus == 3) bbGetListData?.records else bbListData?.records
        val allEvents: List<GeneralEvent> = if (sourceRecords != null) {
            // The mapper gets the segment's BetListFilter (UNKNOWN when none matches the index),
            // the bet type chip, the sport and the stored favourite counts.
            BBEventMapper.toGeneralEvents(
                sourceRecords,
                BetListFilter.values().firstOrNull { it.id == binding?.segmentControl?.selectedIndex } ?: BetListFilter.UNKNOWN,
                selectedGroupId,
                competitionId,
                ArrayList(getParlayPreferences().getFavCounts(AppConfig.currentTab))
            ) as List<GeneralEvent>
        } else emptyList()

        displayedEvents = allEvents
        val hasEvents = allEvents.isNotEmpty()
        // With no events the loading layout settles at once; a first load or a return from details
        // waits 200 ms, other renders 1 ms. The posted step shows loadingLayout only when there
        // are no events and hides it otherwise.
        val delay = if (!hasEvents) 0L else if (isFirstLoad || isEmpty) 200L else 1L
        binding?.lottieView?.let { it.showIf(hasEvents) }
        binding?.listView?.let { it.showIf(hasEvents) }
        binding?.loadingLayout?.bringToFront()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            binding?.loadingLayout?.postDelayed({
                binding?.loadingLayout?.let { it.showIf(!hasEvents) }
            }, delay)
        }
        if (!hasEvents) {
            return
        }

        // The LinkedHashMap keeps first-seen order: events of leagues 7, 4 and 7 give sections 7
        // then 4, with two rows under 7.
        eventsByGroup = displayedEvents.groupByTo(LinkedHashMap()) { it.leagueId }

        // Save scroll position before data update
        val state = binding?.listView?.layoutManager?.onSaveInstanceState()
        // Each league becomes an ExpandableGroup of a header and one LeagueDetailsItem per event;
        // the boolean is true only for the league's last event.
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
            // A league starts expanded unless its id is in the selected group's list in
            // collapsedGroups; events.first()
            // is safe because groupByLeague only yields the groups it builds from non-empty
            // displayedEvents.
            val section = ExpandableGroup(
                LeagueHeaderItem(leagueId, events.first(), this),
                collapsedGroups[selectedGroupId]?.contains(leagueId) != true
            )
            section.addAll(details)
            section
        }.toMutableList<Group>()
        // The footer follows every league; its flag is true while more pages remain, that is while
        // currentCount > maxDisplayCount.
        sections.add(LoadMoreFooterItem(this, currentCount > maxDisplayCount))
        eventAdapter.update(sections)
        hasLoaded = eventsByGroup.isNotEmpty()

        // The adapter is attached only once, and old decorations are removed at that time; later
        // renders only change the data. Item animations are turned off, so updates redraw without
        // change animations.
        binding?.listView?.let { rv ->
            if (rv.adapter == null || rv.adapter != eventAdapter) {
                rv.layoutManager = LinearLayoutManager(activity)
                rv.adapter = eventAdapter
                // Clear old decorations
                while (rv.itemDecorationCount > 0) {
                    rv.removeItemDecorationAt(0)
                }
            }
            rv.itemAnimator = null
        }

        submitLeagues(expandedGroups)
        val provider = AppConfig.currentTab
        // Finds the SportKind whose provider id equals competitionId, or UNKNOWN when none does.
        // Kinds at ordinal 1 and 9 stop the refresh job and every other kind starts it.
        val sportKind = SportKind.values().firstOrNull { kind ->
            val id = when (provider) {
                ProductCategory.BB -> kind.bbId
                ProductCategory.IM -> kind.imId
            }
            id == competitionId
        } ?: SportKind.UNKNOWN
        val ordinal = sportKind.ordinal
        startRefreshJob(ordinal != 1 && ordinal != 9)

        // Restore scroll position
        binding?.listView?.layoutManager?.onRestoreInstanceState(state)
        updateExpandArrow()
        // The loading state is hidden only when at least one league section was built.
        if (hasLoaded) {
            binding?.loadingLayout?.let { it.hide() }
            hideLoadingState()
        }
    }

    override fun onLeagueClick(
        eventId: Int,
        sportType: Int
    ) {
        // Toggles an IM favourite: an event already stored under its sport is removed, any other
        // is added. Pending favourite callbacks are cleared first. The remove request passes the
        // language code; the add request is built with named arguments, so its language comes from
        // the model's default.
        val map = getParlayPreferences().getSportFavEvents()
        favEventsHandler?.removeCallbacksAndMessages(null)
        if (map.containsKey(sportType)) {
            val events = map[sportType]
            if (events?.any { it.eventId == eventId } == true) {
                val prefKey = getParlayPreferences()
                val loginName = prefKey.prefs.getString("loginName", null) ?: ""
                val imToken = prefKey.prefs.getString("tokenIM", null) ?: ""
                val oddNum = SbkUtils.buildEncryptedToken()
                val lang = AppConfig.getLangCode()
                val model = RequestFavEventModel(
                    listOf(eventId),
                    lang,
                    loginName,
                    sportType,
                    oddNum,
                    imToken
                )
                getOutrightRepository().removeFavEvent(model)
                return
            }
        }
        val prefKey = getParlayPreferences()
        val loginName = prefKey.prefs.getString("loginName", null) ?: ""
        val imToken = prefKey.prefs.getString("tokenIM", null) ?: ""
        val oddNum = SbkUtils.buildEncryptedToken()
        val model = RequestFavEventModel(
            eventIds = listOf(eventId),
            memberCode = loginName,
            sportId = sportType,
            timeStamp = oddNum,
            token = imToken
        )
        getOutrightRepository().addFavEvent(model)

    }

    /**
     * Shows the IM events grouped by competition, keeping the list's scroll position.
     * Shows the empty state when there are no events.
     */
    fun showImLeagues() {
        if (AppConfig.currentTab != ProductCategory.IM) {
            return
        }
        binding?.refreshLayout?.finishRefresh()
        if (imEvents.isNotEmpty()) {
            binding?.loadingLayout?.hide()
            binding?.bannerList?.show()

            // Events are grouped by competitionId in a LinkedHashMap, so groups appear in the
            // order their first event occurs in imEvents. For example, events with ids 5, 3, 5
            // give two groups, 5 then 3, and group 5 holds two events.
            val map = LinkedHashMap<Int, MutableList<Event>>()
            for (event in imEvents) {
                val list = map[event.competition.competitionId] ?: ArrayList()
                list.add(event)
                map[event.competition.competitionId] = list
            }

            val layoutState = binding?.bannerList?.layoutManager?.onSaveInstanceState()
            // the rows price the lobby's bet type (Handicap until a chip picks another)
            leagueIMAdapter.filterIndex = selectedGroupId
            // The last argument shows the load-more row on the same rule as the BB footer,
            // currentCount > maxDisplayCount. leagueEventCounts is the map built once at
            // construction.
            leagueIMAdapter.setData(this, competitionId, bbStatus, map, leagueEventCounts, currentCount > maxDisplayCount)
            if (binding?.bannerList?.adapter == null || binding?.bannerList?.adapter != leagueIMAdapter) {
                binding?.bannerList?.apply {
                    layoutManager = LinearLayoutManager(activity)
                    adapter = leagueIMAdapter
                }
            }
            binding?.bannerList?.itemAnimator = null
            adapterReady = true
            binding?.bannerList?.layoutManager?.onRestoreInstanceState(layoutState)
            hideLoadingState()
            updateExpandArrow()
        } else {
            showEmptyState(false)
        }
    }

    /**
     * Starts the refresh coroutine when none is active, or cancels it when [stop] is true.
     */
    fun startRefreshJob(stop: Boolean) {
        // Null when no scope exists yet, which counts as no active job. After stop cancels the
        // scope, its Job has no active children, so the next call without stop builds a fresh
        // scope.
        val jobActive = coroutineScope?.coroutineContext?.get(Job)?.children?.any { it.isActive }
        // A new scope is created only when no active job exists, so repeated calls never run two
        // refreshJalveDor coroutines at once.
        if (jobActive != true && !stop) {
            val scope = CoroutineScope(Dispatchers.Main + Job())
            coroutineScope = scope
            scope.launch { refreshJalveDor() }
            return
        }
        // stop cancels the scope's Job and everything launched in it; the field keeps the
        // cancelled scope.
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
    override fun onViewShown(view: View) {
        UiHelper.performClickFeedback()
        // The back image leaves the lobby.
        if (view == binding?.backgroundImage) {
            findNavController().navigateUp()
        }
        else if (view == binding?.actionBar) {
            // Switching in-play mode shows the loading text, swaps the colours of the two filter
            // chips and sends the login again.
            showLoading(true)
            inPlay = !inPlay
            updateFilterColors()
            loginSbk()

        }else if (view == binding?.promoLayout) {
            // isExpand is true when not every shown group is open: on IM when expandedGroups lacks
            // a shown competition id, on BB when the chip's collapsed list already covers every
            // shown league. Example: BB leagues 10 and 11 both collapsed give isExpand true, so
            // the entry becomes empty and both open.
            val isExpand = when (AppConfig.currentTab) {
                ProductCategory.IM -> !expandedGroups.containsAll(imEvents.map { it.competition.competitionId })
                else -> collapsedGroups[selectedGroupId]?.containsAll(eventsByGroup.map { item -> item.key }) == true
            }
            allExpanded = true
            val handled = when (AppConfig.currentTab) {
                ProductCategory.IM -> {
                    // IM adds or removes every shown competition id in the adapter's expandedIds,
                    // drops duplicates and redraws. allExpanded is true only while this block
                    // runs.
                    leagueIMAdapter.apply {
                        if (isExpand) {
                            expandedIds.addAll(events.flatMap { entry -> entry.value }.map { it.competition.competitionId })
                        } else {
                            expandedIds.removeAll(events.flatMap { entry -> entry.value }.map { it.competition.competitionId })
                        }
                        if (expandedIds.isNotEmpty()) expandedIds = expandedIds.distinct().toMutableList()
                        listener?.submitLeagues(expandedIds)
                        notifyDataSetChanged()
                    }
                    true
                }

                else -> {
                    // BB builds a new map with the chip's entry replaced (Map plus returns a new
                    // map) and then updates the arrow.
                    runInBackground({
                        collapsedGroups = collapsedGroups +
                            (selectedGroupId to if (isExpand) mutableListOf() else eventsByGroup.keys.toMutableList())
                    }, { updateExpandArrow() })
                    false
                }
            }
            allExpanded = false
            if(handled)  submitLeagues(if (isExpand) expandedGroups else mutableListOf<Int>())
            // Collapsing everything also forces the header back to its start state.
            if (!isExpand)  updateMotionState(forceHeader = true)
        }
        else if (view == binding?.iconRight) {
            // The league filter opens only while hasData is false and there are leagues to choose
            // from.
            if (!hasData) {
                val selectedLeagues = ArrayList<Any>()
                val leagues = allLeagueIds
                if (leagues.isNotEmpty()) {
                    LeagueFilterDialog(leagues, favoriteLeagueIds, this, selectedLeagues)
                        .show(childFragmentManager, "LeagueFilter")
                }
            }
        }
        else if (view == binding?.descText) {
            // The date strip exists only on segment 2. It lists "All" with an empty value, then
            // seven days starting 24 hours from now; each value is the day as "yyyy-MM-dd" plus
            // "T00:00:00", and each label uses "dd MMM" in English and "dd/MM" otherwise.
            if (binding?.descText?.isEnabled == true && bbStatus == 2) {
                dateFilterAdapter = DateFilterAdapter(this)

                val baseDate = "dd/MM"
                val list = ArrayList<DateFilterModel>()
                val calendar = Calendar.getInstance()
                val dateKey = if (LocaleHolder.language == LanguageType.ENGLISH) "dd MMM" else baseDate
                val weekFilterFormat = SimpleDateFormat("E", Locale.ENGLISH)
                val dateFilterFormat = SimpleDateFormat(dateKey, Locale.getDefault())
                val weekDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

                val allSelection = UiHelper.getCurrentActivity()?.getString(R.string.n8sbk_all_selection).toString()
                list.add(DateFilterModel(allSelection, allSelection, ""))

                calendar.add(Calendar.HOUR, 24)
                repeat(7) {
                    // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so minus 1 indexes the
                    // string array from 0; a missing entry leaves the weekday empty.
                    val camelCase = context?.resources?.getStringArray(R.array.n8sbk_calenday_day)
                        ?.getOrNull(calendar[Calendar.DAY_OF_WEEK] - 1) ?: ""
                    val day = dateFilterFormat.format(calendar.time).toString()

                    list.add(DateFilterModel(day, camelCase, weekDateFormat
                        .format(calendar.time).plus("T00:00:00")))
                    calendar.add(Calendar.HOUR_OF_DAY, 24)
                }

                dateFilterAdapter?.apply {
                    dateFilters = list.toMutableList()
                    notifyDataSetChanged()
                }
                binding?.gridView?.apply {
                    adapter = dateFilterAdapter
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                }

                dateFilterAdapter?.apply {
                    // The strip highlights and scrolls to position refreshCount.
                    selectedPosition = refreshCount
                    notifyDataSetChanged()
                }

                binding?.gridView?.smoothScrollToPosition(refreshCount)
                // Each tap flips the strip between shown and hidden.
                binding?.headerLayout?.apply {
                    val shouldShow = visibility != View.VISIBLE
                    setVisible(shouldShow)
                    if (visibility != View.VISIBLE) {
                        bringToFront()
                    }
                }
            }
        }
        else if (view == binding?.refreshIcon) {
            // One 800 ms turn around the icon's centre, then the refresh request.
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
             openUnsettledTransactions()
        }
        else if (view == binding?.errorLayout) {
            // Badge tap. On BB (ordinal 0) the slip opens for the stored selections. On IM one
            // stored selection is sent again for bet info and its key deleted; several are
            // refreshed together unless a parlay submit is running.
            when (AppConfig.currentTab.ordinal) {
                0 -> onSelectionChanged(AppConfig.currentTab)
                1 -> {
                    if (getParlayPreferences().hasKey("selectedParley")) {
                        val savedParleys = getParlayPreferences().getSelectedParleys()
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
        val sportType = when (event.provider.ordinal) {
            0 -> event.sportId
            1 -> if (event.sportId == 1) 1 else event.sportId
            else -> throw NoWhenBranchMatchedException()
        }

        // The model goes to the details screen as JSON under "generalNavData", and the event's
        // stream URLs are stored for the tab before navigating.
        val generalDetailModel = GeneralDetailModel(
            event.provider,
            event.eventType,
            event.eventId,
            event.sportId,
            sportType,
            event.leagueId,
            )

        val action = ActionWithArguments(R.id.action_navSportBook_to_generalDetails)
        val jsonString = Gson().toJson(generalDetailModel)
        action.arguments.putString("generalNavData", jsonString)
        getParlayPreferences().saveLiveStreamUrls(listOf(event.streamVideos), AppConfig.currentTab)
        navigateWithBundle(action)
    }

    /** Applies the selected filter again (the lobby task's kind 3). */
    fun applyFilter() = applyFilterIndex(selectedGroupId)

    /** Builds the lists' adapters once per fragment (the lobby task's kind 21). */
    fun initViews() = initAdapters()

    /** The outright list is showing: the empty state is taken down. */
    fun refreshContentState() {
        binding?.loadingLayout?.hide()
    }

    fun applyFilterIndex(index: Int) {
        UiHelper.hideKeyboard()
        // Stores the chip, then BB renders again with it, while IM pushes it into every per-sport
        // adapter and rebinds all their rows without asking the server again.
        selectedGroupId = index
        // ordinal 1 is ProductCategory.IM
        when (AppConfig.currentTab.ordinal) {
            0 -> renderEvents()
            1 -> {
                leagueIMAdapter.let { s ->
                    s.filterIndex = selectedGroupId
                    // Sport types 1, 2 and 3 each have their own adapter map. Type 8 and every
                    // other type share otherAdapters.
                    when (s.sportType) {
                        1   -> s.soccerAdapters.forEach { (_, f) ->
                            f.pinnedPosition = s.filterIndex
                            f.notifyItemRangeChanged(0, f.itemCount)
                        }
                        2   -> s.basketballAdapters.forEach { (_, b) ->
                            b.selectedMarketTypeId = s.filterIndex
                            b.notifyItemRangeChanged(0, b.itemCount)
                        }
                        3   -> s.tennisAdapters.forEach { (_, b) ->
                            b.selectedMarketTypeId = s.filterIndex
                            b.notifyItemRangeChanged(0, b.itemCount)
                        }
                        8   -> s.otherAdapters.forEach { (_, b) ->
                            b.selectedOddsType = s.filterIndex
                            b.notifyItemRangeChanged(0, b.itemCount)
                        }
                        else -> s.otherAdapters.forEach { (_, b) ->
                            b.selectedOddsType = s.filterIndex
                            b.notifyItemRangeChanged(0, b.itemCount)
                        }
                    }
                }
            }
        }
    }

    fun onSportSelected(activeSport: GeneralSportCount) {
        if (!isAdded) return

        // Only peeks at the return flags, so they stay stored for updateSportList.
        consumeReturnFlags(false)

        UiHelper.hideKeyboard()
        // The date header shows only on segment 2.
        binding?.descText?.setVisible(bbStatus == 2)
        updateBannerVisibility()
        // The background tasks run only when the tapped sport differs from the selected one.
        if (competitionId != activeSport.sportId) {
            runInBackground(SportBookLobbyTask2(this, 5), SportSelectionTask(this, 5, activeSport))
        }
    }

    fun resetListToTop() {
        // The list is hidden and loading shown before it jumps to the first row; lobby tasks 5 and
        // 4 follow.
        binding?.bannerList?.hide()
        binding?.loadingLayout?.show()
        binding?.bannerList?.scrollToPosition(0)
        runInBackground(SportBookLobbyTask2(this, 5), SportBookLobbyTask2(this, 4))
    }

    override fun onEventFavoriteClick(event: Event) {
        // Opens basketball details with sport 2, the event's competition, the segment and
        // sportSelectionId; the segment is read with !!, so the view must be bound.
        ActionWithArguments(R.id.action_navSportBook_to_basketBallDetails).apply {
            arguments.putInt("selectedEvent", event.eventId)
            arguments.putInt("selectedSport", 2)
            arguments.putInt("selectedLeague", event.competition.competitionId)
            arguments.putInt("selectedGamePlay", binding?.segmentControl?.selectedIndex!!)
            arguments.putInt("sportSelectionId", sportSelectionId)
            navigateWithBundle(this)
        }
    }

    fun showLoading(show: Boolean) {
        // Passing false leaves the loading layout as it is.
        if (show) {
            binding?.countText?.text = getString(R.string.n8sbk_data_loading)
            binding?.loadingLayout?.show()
        }
    }

    fun handleBBListResponse(response: BBResponse<BBGetListDataModel>) {
        // A failed or empty answer changes nothing. Otherwise the page is kept in bbGetListData
        // and the stored favourite counts are rebuilt from its events, one entry per sport: events
        // (sport 1, 10), (sport 1, 11) and (sport 2, 20) give [1: 10, 11] and [2: 20].
        if (response.success && response.data != null) {
            val favorites = parlayPrefs.getFavCounts(AppConfig.currentTab).toMutableList()
            bbGetListData = response.data
            val records = response.data!!.records
            val gamePlay = binding?.segmentControl?.selectedIndex
            val events = BBEventMapper.toGeneralEvents(
                records, BetListFilter.values().firstOrNull { it.id == gamePlay } ?: BetListFilter.UNKNOWN, null, null, ArrayList(favorites)
            ) as List<GeneralEvent>
            // favourite event ids grouped per sport
            val favCounts = events.groupBy { it.sportId }.map { (sportId, sportEvents) ->
                GeneralFavCount(sportId, sportEvents.map { it.eventId }.toMutableList())
            }
            currentFavList = favCounts.toMutableList()
            parlayPrefs.saveFavCounts(currentFavList, AppConfig.currentTab)
        }
    }

    fun requestOnSaleLeagues() {
        when (AppConfig.currentTab) {
            IM -> {

                // IM asks for the competition counts of sports 1 and 2. bbStatus maps to the
                // status sent: 0 to toStepCount(3), 1 to (2), 2 to (1) and anything else to (3);
                // requestEventList uses the same mapping.
                val sportIds = listOf(1, 2)

                var intStatus = bbStatus
                val gameStatus = when (AppConfig.currentTab) {
                    IM -> when (intStatus) {
                        0 -> SharedUtils.toStepCount(3)
                        1 -> SharedUtils.toStepCount(2)
                        2 -> SharedUtils.toStepCount(1)
                        else -> SharedUtils.toStepCount(3)
                    }
                    else -> when (intStatus) {
                        0 -> EnumHelper.getFlagCode(2)
                        1 -> EnumHelper.getFlagCode(3)
                        2 -> EnumHelper.getFlagCode(4)
                        4 -> EnumHelper.getFlagCode(5)
                        else -> EnumHelper.getFlagCode(2)
                    }
                }

                val m = RequestGetAllCompetitionCountModel(
                    "", sportIds, false, false, AppConfig.getLangCode(),
                    gameStatus, "", competitionId, SbkUtils.buildEncryptedToken()
                )

                getOutrightRepository().fetchCompetitionCount(m)
            }
            else -> {//其他
                // BB sends the on-sale league request through the session's own view model.
                // bbStatus 0, 1, 2 and 4 become flag codes 2, 3, 4 and 5, and anything else 2, so
                // segment 3 sends code 2. Without a session nothing is sent.
                accountsController?.let { controller ->
                    val leagues = RequestBBGetOnSaleLeagues(
                        competitionId,
                        emptyList(),
                        when (AppConfig.currentTab) {
                            IM -> when (bbStatus) {
                                0 -> SharedUtils.toStepCount(3)
                                1 -> SharedUtils.toStepCount(2)
                                2 -> SharedUtils.toStepCount(1)
                                else -> SharedUtils.toStepCount(3)
                            }
                            else -> EnumHelper.getFlagCode(
                                when (bbStatus) {
                                    0 -> 2
                                    1 -> 3
                                    2 -> 4
                                    4 -> 5
                                    else -> 2
                                }
                            )
                        }
                    )
                    controller.viewModel.viewModelScope.launch(Dispatchers.Main) {
                        controller.viewModel.getOnSaleLeaguesCoroutine(controller.apiUrl(), controller.token(), leagues)
                    }
                }
            }
        }
    }

    fun submitBetInfo(parlay: EventParlay, selection: WagerSelectionInfo) {
        badgeHideHandler?.removeCallbacksAndMessages(null)
        // Sends only while badgeVisible or isCollapsed is set; selectParlayBet, the badge tap and
        // the accept callbacks set them, and otherwise nothing is requested.
        if (badgeVisible || isCollapsed) {
            val selections = listOf(selection)
            for (info in selections) {
                val match = selections.find { s -> s.wagerSelectionId == info.wagerSelectionId } ?: continue
                // Bet types 1, 2 and 5 take the stored IM odds type and every other type takes 3;
                // the selection passed in is changed in place. Example: a type 7 selection is sent
                // with odds type 3.
                match.oddsType =
                    if (info.betTypeId != 1 && info.betTypeId != 2 && info.betTypeId != 5) 3
                    else parlayPrefs.getOddsValue(IM)
            }
            // Wager type 1 asks for single-bet info; requestBetInfo sends 2 for combos.
            val req = RequestBetInfoModel(
                AppConfig.getLangCode(),
                parlayPrefs.prefs.getString("loginName", null) ?: "",
                SbkUtils.buildEncryptedToken(),
                parlayPrefs.prefs.getString("tokenIM", null) ?: "",
                selections,
                1
            )

            // The event and selection are kept so that onPendingChoice and onResult2 can send the
            // same request again.
            currentParlay = parlay
            requestWagerSelection = selection
            betInfoJob = getOutrightRepository().fetchBetInfo(req)
        }
    }

    fun requestEventList() {

        if (!isAdded) return

        // ordinal 1 is ProductCategory.IM
        when (AppConfig.currentTab.ordinal) {
            1 -> {
                // Favourites-only restricts the request to favoriteLeagueIds. Otherwise an empty
                // list is sent: every league of the segment (the count's allLeagueIds are the filter's).
                val selectedLeagues = if (favoritesOnly) favoriteLeagueIds else emptyList()
                val leagueIds = selectedLeagues.map { it.id }.toMutableList()
                // Same status mapping as requestOnSaleLeagues: IM segments 0, 1 and 2 send
                // toStepCount 3, 2 and 1.
                val gameStatus = when (AppConfig.currentTab) {
                    IM -> when (bbStatus) {
                        0 -> SharedUtils.toStepCount(3)
                        1 -> SharedUtils.toStepCount(2)
                        2 -> SharedUtils.toStepCount(1)
                        else -> { SharedUtils.toStepCount(3) }
                    }
                    else -> EnumHelper.getFlagCode(
                        when (bbStatus) {
                            0 -> 2
                            1 -> 3
                            2 -> 4
                            4 -> 5
                            else -> { 2 }
                        }
                    )
                }
                val oddsType: Int = parlayPrefs.getOddsValue(IM)
                val sortingType = if (inPlay) 2 else 1
                // One page of 30 from offset maxDisplayCount, sorted 2 in play and 1 otherwise.
                val count = maxDisplayCount
                val competitionId = this.competitionId
                val token = SbkUtils.buildEncryptedToken()
                val dateType = dateFilter
                val language = AppConfig.getLangCode()

                val requestModel = RequestGetEventInfoByPageModel(
                    leagueIds,
                    "false",
                    gameStatus,
                    "",
                    oddsType,
                    sortingType,
                    count,
                    30,
                    competitionId,
                    token,
                    "",
                    dateType,
                    language,
                )

                eventInfoJob = getOutrightRepository().fetchEventInfo(requestModel)
            }

            0 -> {

                when (bbStatus) {
                    4 -> {
                        // Outright segment: one page of 30 for the sport with flag code 5, not
                        // kept in eventInfoJob.
                        val num = competitionId
                        val count = when (AppConfig.currentTab) {
                            IM -> when (bbStatus) {
                                0 -> SharedUtils.toStepCount(3)
                                1 -> SharedUtils.toStepCount(2)
                                2 -> SharedUtils.toStepCount(1)
                                else -> SharedUtils.toStepCount(3)
                            }
                            else -> EnumHelper.getFlagCode(
                                when (bbStatus) {
                                    0 -> 2
                                    1 -> 3
                                    2 -> 4
                                    4 -> 5
                                    else -> 2
                                }
                            )
                        }


                        loadBbList(accountsController, RequestBBGetListModel(current = maxDisplayCount, orderBy = selectedSortIndex, size = 30, type = count, sportId = num))
                    }

                    else -> {
                        // While favoritesOnly is set, the ids of favoriteLeagueIds go out as the
                        // league filter; otherwise the list is empty.
                        val sportIds: List<Int> = if (favoritesOnly) {
                            favoriteLeagueIds.map { it.id }
                        } else {
                            emptyList()
                        }

                        //日期转EpochST
                        val txtDate = dateFilter
                        val formatter = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.getDefault())//所需格式
                        // A date that does not match the pattern, the empty one included, is
                        // caught and sends no time window.
                        val startIso: Long? = try {
                            formatter.parse(txtDate)?.time
                        } catch (e: java.text.ParseException) {
                            null
                        }

                        eventInfoJob = loadBbList(accountsController, RequestBBGetListModel(
                            sportId = competitionId,
                            type = when (AppConfig.currentTab) {
                                IM -> when (bbStatus) {
                                    0 -> SharedUtils.toStepCount(3)
                                    1 -> SharedUtils.toStepCount(2)
                                    2 -> SharedUtils.toStepCount(1)
                                    else -> SharedUtils.toStepCount(3)
                                }
                                else -> EnumHelper.getFlagCode(
                                    when (bbStatus) {
                                        0 -> 2
                                        1 -> 3
                                        2 -> 4
                                        4 -> 5
                                        else -> 2
                                    }
                                )
                            },
                            leagueIds = sportIds,
                            current = maxDisplayCount,
                            orderBy = selectedSortIndex,
                            size = 30,
                            beginTime = startIso,
                            endTime = if (startIso != null) startIso + ((24 - 1) * 60 * 60 * 1000) + (59 * 60 * 1000) + ((59 * 1000)) else null
                        ))
                    }
                }


            }
        }
    }

    override fun setPlacingBet(placing: Boolean) {
        // A true flag clears the saved parlay selection and updates the badge before the rows are
        // rebound.
        if (placing) {
            parlayPrefs.removeKey("selectedParley")
            updateBadge()
        }
        // The rows are then rebound with refreshOddsDisplay, and the badge area is hidden once no
        // selection is stored.
        hasLoaded = false
        if (!parlayPrefs.hasKey("selectedParley")) {
            binding?.errorLayout?.hide()
        }
        refreshOddsDisplay()
    }

    //投注记录
    fun requestPendingWagerStatus() {
        // Asks for the status of the wager ids kept by getDangerousBalls; the answer comes through
        // the pendingWagerLiveData observer.
        val req = RequestGetPendingWagerStatusModel(
            AppConfig.getLangCode(),
            parlayPrefs.prefs.getString("loginName", null) ?: "",
            SbkUtils.buildEncryptedToken(),
            parlayPrefs.prefs.getString("tokenIM", null) ?: "",
            parlayPrefs.getDangerousBalls()
        )
        getOutrightRepository().fetchPendingWagerStatus(req)
    }

    fun logPlaceBet(
        isSuccess: Boolean,
        placeBetData: ResponsePlaceBet,
        wagerAmount: Int,
    ) {
        // Serializes the bet's settings, answer and the kept request into one ImSbkLordeToModel:
        // the isSuccess argument fills isParlay, wagerAmount fills statusCode, and the first
        // answered wager id, or an empty string, fills wagerId. The body is then wrapped with
        // channel 3, the stored ssoToken and a millisecond timestamp.
        val gson = Gson()
        val betSetting     = gson.toJson(placeBetData.betSetting)
        val respWagerInfos = gson.toJson(placeBetData.wagerSelectionInfos)
        val selSnapshot    = gson.toJson(keepPlaceBetLog?.comboSelections)
        val reqWagerInfos  = gson.toJson(keepPlaceBetLog?.wagerSelectionInfos)
        val memberLoginId  = getParlayPreferences().prefs
            .getString("loginName", null) ?: ""
        val wagerId        = placeBetData.wagerSelectionInfos?.firstOrNull()?.wagerId ?: ""
        val responseData   = gson.toJson(placeBetData)
        val betData = ImSbkLordeToModel(
            isParlay               = isSuccess,
            displayBetSettingsInfo = betSetting,
            displayBetInfo         = respWagerInfos,
            placeBetComboSelection = selSnapshot,
            placeBetRequestInfo    = reqWagerInfos,
            memberCode             = memberLoginId,
            statusCode             = wagerAmount,
            wagerId                = wagerId,
            placedBetResponse      = responseData
        )
        val bodyData    = gson.toJson(betData)
        val accessToken = getParlayPreferences().prefs
            .getString("ssoToken", null) ?: ""
        val body = BodySbkLordeToReq(
            betData   = bodyData,
            channelId = 3,
            ssoToken  = accessToken
        )
        val req = SbkLordeToReqModel(
            body  = body,
            t     = System.currentTimeMillis().toString()
        )
        // Only resolves the product view model; the built request is not sent from here.
        productViewModel

    }

    /** The BB lobby's first load (IM's counterpart without the initial-state fetch): its league events, then the sport count polling. */
    fun openBB() {
        loadLeagueEvents()
        startSportCountPolling()
    }

    fun loadLeagueEvents() {

        when (AppConfig.currentTab) {
            ProductCategory.IM -> {

                // IM asks for live event info with no filters and sorting 1, on the IO dispatcher.
                val model = RequestGetLiveEventInfoModel(
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    "false",
                    AppConfig.getLangCode(),
                    "",
                    getParlayPreferences().getOddsValue(ProductCategory.IM),
                    1,
                    emptyList(),
                    emptyList(),
                    SbkUtils.buildEncryptedToken(),
                    ""
                )

                val repo = getOutrightRepository()
                repo.viewModelScope.launch(Dispatchers.IO) {
                    repo.fetchLiveEventInfo(model)
                }
            }

            ProductCategory.BB -> {
                // BB needs a session. It asks for the first page (offset 0) of 8 events of sport 1
                // in the leagues bindStatistics stored, with flag code 2 in play and 1 otherwise.
                val presenter = bbPresenter ?: return

                val reqPageCount = 8
                val reqSportId = 1
                val reqRegionId: ArrayList<Int>? = null
                val apiStatus = if (inPlay) 2 else 1

                val bbRequest = RequestBBGetListModel(
                    sportId = reqSportId,
                    leagueIds = leagueIds,
                    type = EnumHelper.getFlagCode(apiStatus),
                    size = reqPageCount,
                    current = 0,
                    orderBy = selectedSortIndex
                )


                loadBbList(presenter, bbRequest)

            }
        }
    }

    /** Asks the BB server for a page of events (the callers spell it loadAccounts/getBBList); the answer comes on liveDataB. */
    private fun loadBbList(session: BbSessionController?, request: RequestBBGetListModel): Job? = session?.let {
        // Returns null and sends nothing when the session is null; otherwise the launch's Job is
        // returned for the caller to keep.
        it.viewModel.viewModelScope.launch(Dispatchers.Main) {
            it.viewModel.getBBMatchListCoroutine(it.apiUrl(), it.token(), request)
        }
    }

    fun loadOutrightEvents() {
        // ── 1. Cancel any pending refresh ─────────────────────────
        refreshHandler?.removeCallbacksAndMessages(null)

        when (AppConfig.currentTab) {
            ProductCategory.IM -> {
                // IM asks for the outright events of the selected sport on the IO dispatcher; BB
                // goes through requestEventList, which on segment 4 asks for flag code 5.
                val request = RequestGetOutrightEventsModel(
                    isCombo = false,
                    languageCode = AppConfig.getLangCode(),
                    sportId = competitionId,
                    timeStamp = SbkUtils.buildEncryptedToken()
                )
                val repo = getOutrightRepository()
                repo.viewModelScope.launch(Dispatchers.IO) {
                    fetchOutrightEvents(repo, request)
                }
            }

            ProductCategory.BB -> {
                requestEventList()
            }
        }
    }

    /**
     * Builds a [RequestBetInfoModel] from the [SelectedParley] items whose event
     * is open for parlay and whose selection is not locked, and requests the bet info.
     *
     * @param selections all selections currently held in memory
     */
    fun requestBetInfo(selections: List<SelectedParley>) {
        // Selections keep the order given, and an empty result after filtering still sends a
        // request with no combos.
        binding?.lottieView?.hide()

        // ── 1. Filter: open parlay, not locked ───────────
        val parlaySelections = selections
            .filter { it.event.openParlay && !it.wagerSelectionInfo.isLocked }

        // ── 2. Build the combo list from parlay selections ────────────────
        val comboList: List<WagerSelectionInfo> = parlaySelections.map { it.wagerSelectionInfo }

        // ── 3. Assemble the request ────────────────────────────────────
        val betRequest = RequestBetInfoModel(
            languageCode = AppConfig.getLangCode(),
            memberCode = getParlayPreferences().prefs.getString("loginName", null) ?: "",
            timeStamp = SbkUtils.buildEncryptedToken(),
            token = getParlayPreferences().prefs.getString("tokenIM", null) ?: "",
            wagerSelectionInfos = comboList,
            wagerType = 2
        )

        getOutrightRepository().loadBetInfo(betRequest)

    }

    override fun submitLeagues(games: List<*>?) {
        // Each item is cast to Int?, so any other type throws ClassCastException. On BB nothing
        // but the arrow changes unless allowExpand is set.
        val expanded = games.orEmpty().map { it as Int? }
        if (AppConfig.currentTab != ProductCategory.IM && !allowExpand) {
            updateExpandArrow()
            return
        }
        // With at least one non-null id the ids are kept, and the arrow turns 180° when they cover
        // every shown competition (imEvents on IM, leagueMap keys on BB). Example: [5, 3] against
        // shown 5 and 3 gives 180°, [5] gives -0°. An empty or all-null list resets the arrow and
        // the kept ids.
        if (expanded.isNotEmpty() && expanded.filterNotNull().isNotEmpty()) {
            expandedCompetitionIds =
                if (expanded.filterNotNull().isEmpty()) ArrayList<Int>() else expanded.filterNotNull().toMutableList()
            val competitionIds = when (AppConfig.currentTab) {
                ProductCategory.IM -> imEvents.map { it.competition.competitionId }
                else -> leagueMap.map { it.key }
            }
            val allExpanded = expandedCompetitionIds.containsAll(competitionIds)
            if (!isArrowLocked) {
                binding?.promoLayout?.rotation = if (allExpanded) 180.0f else -0.0f
            }
            return
        }
        binding?.promoLayout?.rotation = -0.0f
        expandedCompetitionIds = ArrayList<Int>()
    }

    override fun setButtonsEnabled(addToParlay: Boolean, isParlay: Boolean) {
        // Ends the slip's add-or-cancel choice. Adding stores selectedParley in the parlay list,
        // with a toast for success or refusal; cancelling drops the pending request, hides the
        // badge and deletes the stored key. Either way the badge is redrawn and the refresh job
        // started.
        jalveDorHandler?.removeCallbacksAndMessages(null)
        isJalveDorShowing = false
        if (addToParlay) {
            UiHelper.performClickFeedback()
            if (selectedParley != null) {
                getParlayPreferences().removeKey("selectedParley")
                if (getParlayPreferences().addParley(selectedParley!!, isParlay)) {
                    UiHelper.showToast(UiHelper.getString(R.string.n8sbk_added_into_parlay), 1)
                } else {
                    UiHelper.showToast(UiHelper.getString(R.string.n8sbk_not_open_parlay), 3)
                }
            }
        } else {
            placeBetRequest = null
            badgeView.hide()
            binding?.errorLayout?.hide()
            if (getParlayPreferences().hasKey("selectedParley")) {
                getParlayPreferences().removeKey("selectedParley")
            }
        }
        if (!getParlayPreferences().hasKey("selectedParley")) {
            badgeView.hide()
            binding?.errorLayout?.hide()
        }
        badgeVisible = false
        updateBadge()
        startRefreshJob(false)
    }

    fun refreshParleyBetInfo() {
        var selections = getParlayPreferences().getSelectedParleys()
        parlayBetInfoHandler?.removeCallbacksAndMessages(null)
        // The stored selections' odds go through SbkUtils.convertOddsToEuro before anything is
        // sent.
        SbkUtils.convertOddsToEuro(selections)
        val otherLanguageSelections = selections.filter { it.langCode != AppConfig.getLangCode() }
        // Only when more than one stored selection was saved under another language are their
        // events fetched again per sport: two of three in another language trigger it, one does
        // not. cachedParleys then replace the stored list when they hold anything.
        if (otherLanguageSelections.size > 1) {
            binding?.lottieView?.show()
            // Requests the event info again per sport, keyed by the returned request.
            selections.groupBy { it.sportID }
                .mapValues { entry -> entry.value.map { it.wagerSelectionInfo.eventId } }
                .mapKeys { (sportId, eventIds) ->
                    getOutrightRepository().fetchSelectedEventInfo(
                        RequestSelectedEventInfoModel(
                            eventIds,
                            true,
                            "",
                            selections.first().wagerSelectionInfo.oddsType,
                            sportId as Int,
                            true,
                            SbkUtils.buildEncryptedToken(),
                            "",
                            AppConfig.getLangCode()
                        )
                    )
                }
            if (cachedParleys.size > 0) {
                selections = cachedParleys
            }
        }
        requestBetInfo(selections)
    }

    override fun onEventLongClick(event: GeneralEvent) {
        when (event.provider) {
            ProductCategory.BB -> {
                // The returned favourites replace the current list, and the BB statistics are
                // redrawn against it. toggleFavorite takes the state before the star's tap, which
                // EventActionClickListener has already flipped on the event.
                currentFavList = OddsFormatter.toggleFavorite(event.sportId, event.eventId, !event.isFavorite) as List<GeneralFavCount>
                // currentBBStatistical throws when bindStatistics has not stored statistics yet.
                bindStatistics(currentBBStatistical)
                // On the favourites segment the list reloads, or shows the empty state once the
                // last favourite is gone.
                if (bbStatus == 3) {
                    if (currentFavList.isNotEmpty()) {
                        loadFavouriteEvents()
                    } else {
                        showEmptyState(false)
                    }
                }
            }

            else -> Unit
        }
    }

    fun loginSbk() {
        // ── Token retrieval ────────────────────────────────────────────────
        val accessToken = getParlayPreferences().prefs.getString("ssoToken", null) ?: ""
        // The login carries the stored ssoToken and language (empty when missing), the device's
        // time zone offset, channel 3 and a millisecond timestamp. IM logs in through
        // SbkIMViewModel and BB through SbkBBViewModel, both on the IO dispatcher.
        val currFlag = TimeZoneUtil.getTimeZoneOffset()
        val lang = getParlayPreferences().prefs.getString("langCode", null)?: ""

        // ── Build model objects ────────────────────────────────────────────
        val bodyModel = BodyRequestLoginSBKModel(
            channelId = 3,
            ssoToken = accessToken,
            timeZone = currFlag,
            langCode = lang

        )
        val requestModel = RequestLoginSBKModel(
            t = System.currentTimeMillis().toString(),
            body = bodyModel
        )

        if (AppConfig.currentTab == ProductCategory.IM) {
            val repo = getOutrightRepository()
            repo.viewModelScope.launch(Dispatchers.IO) {
                repo.loginImCoroutine(requestModel)
            }
        } else {
            val repo = getSportBookRepository()
            repo.viewModelScope.launch(Dispatchers.IO) {
                repo.LoginBB(requestModel)
            }
        }

    }

    fun startSportCountPolling() {
        // The next run is posted before anything else, so each call leaves one pending repeat
        // refreshIntervalMs later. A BB call without a stored "bbApiUrl" returns after that post,
        // so polling goes on.
        if (getAllSportCountHandler != null) getAllSportCountHandler!!.removeCallbacksAndMessages(null)
        else getAllSportCountHandler = Handler(Looper.getMainLooper())

        getAllSportCountHandler!!.postDelayed(
            {
                startSportCountPolling()
            }, refreshIntervalMs)

        // Pending wager status is also asked on each tick, on either tab, until the adapter is
        // ready or hasData is set.
        if (!adapterReady && !hasData) {
            requestPendingWagerStatus()
        }

        when (AppConfig.currentTab) {
            ProductCategory.IM -> {
                val model = RequestGetAllSportsCountModel(
                    isCombo = false,
                    languageCode = AppConfig.getLangCode(),
                    timeStamp = SbkUtils.buildEncryptedToken()
                )

                // Cancel previous request if still running
                allSportCountJob?.cancel()

                val repo = getOutrightRepository()

                allSportCountJob = repo.viewModelScope.launch(Dispatchers.IO) {
                    repo.fetchSportsCount(model)
                }


            }

            ProductCategory.BB -> {
                val apiUrl = getParlayPreferences().prefs.getString("bbApiUrl", null) ?: return

                val bbToken = getParlayPreferences().prefs.getString("bbToken", null)
                // BB asks for the statistics with the stored token, or an empty one when it is
                // missing.
                val bbRequest = RequestBBStatisticalModel()

                val repo = getSportBookRepository()
                repo.viewModelScope.launch(Dispatchers.IO) {
                    repo.FetchStatisticalModel(apiUrl, bbToken ?: "", bbRequest)
                }
            }
        }
    }

    fun refreshOddsDisplay() {
        // Branches on the provider's enum position, so reordering ProductCategory's constants changes
        // which branch runs. Position 0 re-renders the whole list, while position 1 only rebinds
        // the adapters that already exist.
        when (AppConfig.currentTab.ordinal) {
            0 -> {
                renderEvents()
                updateExpandArrow()
            }
            1 -> {
                val adapter = leagueIMAdapter
                val sportType = adapter.sportType
                if (sportType == 1) {
                    for (eventAdapter in adapter.soccerAdapters.values) {
                        // The favourites are read again from preferences before rebinding, so rows
                        // drawn after the change show the current stars.
                        eventAdapter.selectedEvents = eventAdapter.selectionAdapter.sportFavEvents
                        eventAdapter.notifyItemRangeChanged(0, eventAdapter.itemCount)
                    }
                } else if (sportType == 2) {
                    for (eventAdapter in adapter.basketballAdapters.values) {
                        eventAdapter.selectedEventsByType = eventAdapter.getStore().sportFavEvents
                        eventAdapter.notifyItemRangeChanged(0, eventAdapter.itemCount)
                    }
                } else {
                    val otherAdapters = adapter.otherAdapters
                    if (sportType == 8) {
                        for (eventAdapter in otherAdapters.values) {
                            eventAdapter.selectedEvents = eventAdapter.viewModel.sportFavEvents
                            eventAdapter.notifyItemRangeChanged(0, eventAdapter.itemCount)
                        }
                    } else if (sportType == 3) {
                        for (eventAdapter in adapter.tennisAdapters.values) {
                            eventAdapter.selectedEvents = eventAdapter.viewModel.sportFavEvents
                            eventAdapter.notifyItemRangeChanged(0, eventAdapter.itemCount)
                        }
                    } else {
                        for (eventAdapter in otherAdapters.values) {
                            eventAdapter.selectedEvents = eventAdapter.viewModel.sportFavEvents
                            eventAdapter.notifyItemRangeChanged(0, eventAdapter.itemCount)
                        }
                    }
                }
            }
        }
    }

    fun setupRefreshLayout(refreshLayout: SmartRefreshLayout) {
        val layout = binding?.refreshLayout
        if (layout != null) {
            // Pull-to-refresh goes to RefreshCallback kind 3 with the binding's refresh layout.
            layout.setOnRefreshListener { RefreshCallback(this, 3).onRefresh(it as SmartRefreshLayout) }
        }
    }

    fun releasePlayer() {
        // The view lets go of the player before it is stopped and released; with no player only
        // the view is cleared.
        binding?.videoPlayer?.setPlayer(null)
        coverPlayer?.stop()
        coverPlayer?.release()
        coverPlayer = null
    }

    override fun onAmountConfirmed() {
        // Drops the parlay request under both its names, the selection and its details, posts
        // dismissParley's task and opens the deposit page.
        pendingBetRequest = null
        currentParlay = null
        jalveDorDetails = null
        parlayBetRequest = null
        dismissParley()
        val host = activityHost
        if (host != null) {
            (host as MainActivity).showBankingLeftPage(LeftPageActionType.Deposit)
        }
    }

    override fun onReload() = reloadLobby()

    fun reloadLobby() {
        // Segment 4 reloads outrights, segment 3 skips the league, count and on-sale requests, and
        // every other segment sends all three. Favourites and refreshJalveDor follow on every
        // segment, and IM also asks for pending wager status.
        val selectedIndex = binding?.segmentControl?.selectedIndex
        if (selectedIndex == 4) {
            loadOutrightEvents()
        } else if (selectedIndex != 3) {
            loadLeagueEvents()
            startSportCountPolling()
            requestOnSaleLeagues()
        }
        if (AppConfig.currentTab == ProductCategory.IM) {
            requestPendingWagerStatus()
        }
        loadFavouriteEvents()
        refreshJalveDor()
    }

    override fun onEventDetailsClick(event: Event) {
        // Opens soccer details with sport 1, the event's competition, the segment and
        // sportSelectionId; the segment is read with !!, so the view must be bound.
        val action = ActionWithArguments(R.id.action_navSportBook_to_soccerDetails)
        val arguments = action.arguments
        arguments.putInt("selectedEvent", event.eventId)
        arguments.putInt("selectedSport", 1)
        arguments.putInt("selectedLeague", event.competition.competitionId)
        val selectedIndex = binding?.segmentControl?.selectedIndex
        arguments.putInt("selectedGamePlay", selectedIndex!!)
        arguments.putInt("sportSelectionId", sportSelectionId)
        navigateWithBundle(action)
    }

    fun initAdapters() {
        // sport list
        if (this.sportListAdapter == null) {
            // The sport tab adapter is made once per fragment, and the tab list is detached when
            // it is. The league, outright and eventCache adapters are rebuilt on every call, so
            // clearAdapters and onDestroyView leave fresh ones for the next view.
            this.sportListAdapter =
                SportTypeAdapter()
            val recyclerView = this.binding?.tabList
            recyclerView?.setAdapter(null)
        }
        // league
        val leagueAdapter = LeagueIMAdapter()
        leagueAdapter.setHasStableIds(true)
        this.leagueIMAdapter = leagueAdapter
        val outright = PlacedBetAdapter(2)
        outright.setHasStableIds(true)
        this.outrightAdapter = outright
        this.eventCache =
            PlacedBetAdapter(1)
    }

    fun setupBetTypes() {
        // Segment 4 hides the chip list. Otherwise the first SportType whose provider id (sportId
        // on BB, imSportId on IM) equals competitionId supplies the bet type ids; with no match
        // the list is hidden and gets no adapter.
        if (this.bbStatus == 4) {
            val recyclerView = this.binding?.listView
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
                val sportId = when (AppConfig.currentTab.ordinal) {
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
            // Types are collected in BetTypeOption order and then reordered by betTypeIds: ids [5,
            // 1, 2] give [1, 2, 5] here and [5, 1, 2] after the reorder below.
            val matchingTypes = ArrayList<BetTypeOption>()
            val allBetTypes = BetTypeOption.values()
            val typeCount = allBetTypes.size
            var typeIndex = 0
            while (typeIndex < typeCount) {
                val betType = allBetTypes[typeIndex]
                if (betTypeIds.contains(betType.id)) {
                    matchingTypes.add(betType)
                }
                typeIndex++
            }
            val betTypes = matchingTypes.toMutableList()
            val visibleView = this.binding?.listView
            if (visibleView != null) {
                visibleView.visibleIf(betTypes.isNotEmpty())
            }
            val clearedView = this.binding?.listView
            if (clearedView != null) {
                clearedView.removeAllViews()
            }
            val detachedView = this.binding?.listView
            if (detachedView != null) {
                detachedView.setAdapter(null)
            }
            // IM sport 1 drops MONEYLINE from its chips.
            if (AppConfig.currentTab == ProductCategory.IM && this.competitionId == 1) {
                betTypes.remove(BetTypeOption.MONEYLINE)
            }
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
                val orderedTypes = ArrayList<BetTypeOption>(orderedIds.size)
                val orderedIterator = orderedIds.iterator()
                while (orderedIterator.hasNext()) {
                    val intValue = orderedIterator.next()
                    val typesById = betTypes.associateBy { it.id }
                    orderedTypes.add(typesById[intValue]!!)
                }
                // The adapter starts on chip 0 and gets the sport id through soccerMarketCount;
                // the list scrolls horizontally.
                val adapter = BetTypeAdapter(this)
                adapter.betTypes = orderedTypes
                adapter.soccerMarketCount = this.competitionId
                adapter.selectedPosition = 0
                adapter.notifyDataSetChanged()
                this.betTypesAdapter = adapter
                adapter.setHasStableIds(true)
                val recyclerView = this.binding?.listView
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
        // Back to a first load: paging, date, query, favourites filter, sport selection and
        // refreshCount are reset. scrollToTop also moves the segment to 0; bbStatus then copies
        // the segment, and segment 4 shows the outright label and hides the filter row.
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
        this.isFirstLoad = true
        this.binding?.selectionBar?.let { it.gone() }

        this.sportSelectionId = 0
        this.competitionId = 0
        this.refreshCount = 0
        this.hasData = false
        if (scrollToTop) {
            val segmentController = this.binding?.segmentControl
            if (segmentController != null) {
                segmentController.setSelectedIndex(0)
            }
        }
        val segmentController = this.binding?.segmentControl
        if (segmentController != null) {
            this.bbStatus = segmentController.selectedIndex
        }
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
        // Timers kept in each soccer adapter's expandedRows are cancelled and purged before the
        // map is cleared.
        if (this::leagueIMAdapter.isInitialized) {
            val adapter = this.leagueIMAdapter
            adapter.items.clear()
            for (eventAdapter in adapter.soccerAdapters.values) {
                val timers = eventAdapter.expandedRows
                for (timer in timers.values.filterIsInstance<Timer>()) {
                    timer.cancel()
                    timer.purge()
                }
                timers.clear()
            }
            adapter.notifyDataSetChanged()
        }
        this.outrightAdapter?.clearItems()
        this.eventCache?.clearItems()
        // The list is stripped only when not returning from details or payment; then the header is
        // forced to its start and new adapters are built.
        if (!consumeReturnFlags(false)) {
            val clearedView = this.binding?.bannerList
            if (clearedView != null) {
                clearedView.removeAllViews()
            }
            val detachedView = this.binding?.bannerList
            if (detachedView != null) {
                detachedView.setAdapter(null)
            }
        }
        updateMotionState(forceHeader = true)
        initAdapters()
    }

    fun restoreMotionState() {
        val state = motionState
        if (state != null) {
            // Only the collapsed end state is restored. A zero duration makes the jump instant,
            // and motionState is reset so it applies once.
            if (state == R.id.end) {
                val motionLayout = binding?.motionLayout
                if (motionLayout != null) {
                    motionLayout.setTransitionDuration(0)
                }
                val endLayout = binding?.motionLayout
                if (endLayout != null) {
                    endLayout.transitionToEnd()
                }
            }
            motionState = null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val hostActivity = getActivity()
        if (hostActivity != null) {
            // The shared ToastManager is created on first use and pointed at this activity.
            val session = ToastManager.instance ?: ToastManager().also { ToastManager.instance = it }
            session.activity = hostActivity
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        inflateBinding(R.layout.n8sbk_fragment_sport_book_lobby, layoutInflater, viewGroup)
        binding?.setViewModel(this)
        // SportBookLobbyTask2 kind 0 is handed over as destroyCallback.
        this.destroyCallback = SportBookLobbyTask2(this, 0)
        return binding?.getRoot()
    }

    override fun onDestroyView() {
        // Teardown order: host dropped, adapters cleared, cover player released, carousel stopped,
        // then the pager and the chip list detached and emptied.
        this.activityHost = null
        clearAdapters()
        releasePlayer()
        isViewCleared = false
        val eventList = binding?.bannerList
        if (eventList != null) {
            eventList.gone()
        }
        val scrollingPager = binding?.pager
        if (scrollingPager != null) {
            scrollingPager.removeCallbacks(this.autoScrollRunnable)
        }
        val detachedPager = binding?.pager
        if (detachedPager != null) {
            detachedPager.setAdapter(null)
        }
        val clearedPager = binding?.pager
        if (clearedPager != null) {
            clearedPager.removeAllViews()
        }
        val clearedBetTypes = binding?.listView
        if (clearedBetTypes != null) {
            clearedBetTypes.removeAllViews()
        }
        val detachedBetTypes = binding?.listView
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
        // Every scheduled callback is cancelled before lobby tasks 5 and 1 run; the segment and
        // sport are then saved for restoreSportSelection and the player released.
        favEventsHandler?.removeCallbacksAndMessages(null)
        refreshHandler?.removeCallbacksAndMessages(null)
        badgeHideHandler?.removeCallbacksAndMessages(null)
        parlayBetInfoHandler?.removeCallbacksAndMessages(null)
        allSportCountHandler?.removeCallbacksAndMessages(null)
        getAllSportCountHandler?.removeCallbacksAndMessages(null)
        val secondAction = SportBookLobbyTask2(this, 1)
        runInBackground(
            SportBookLobbyTask2(this, 5),
            secondAction
        )
        savePreferencesState()
        releasePlayer()
        super.onPause()
    }

    override fun onResume() {
        // Throws a ClassCastException if the host activity does not implement ActivityHost.
        activityHost = this.getActivity() as ActivityHost
        (ToastManager.instance ?: ToastManager().also { ToastManager.instance = it }).activity = requireActivity()
        // A new cover player is built on each resume, since onPause released the last one.
        setupCoverVideo()
        updateFilterColors()

        val filterBinding = binding
        // On segment 4 outrightLabel shows instead of filterLayout.
        if (filterBinding != null) {
            (filterBinding.filterLayout?.visibleIf(!isDataReady))
        }
        val labelBinding = binding
        if (labelBinding != null) {
            (labelBinding.outrightLabel?.visibleIf(isDataReady))
        }
        val pagerBinding = binding
        if (pagerBinding != null) {
            val pager = pagerBinding.pager
            if (pager != null) {
                val current = bannerPosition ?: 0
                pager.setCurrentItem(current)
            }
        }
        val overlayBinding = binding
        if (overlayBinding != null) {
            val fadeView = overlayBinding.dimOverlay
            if (fadeView != null) {
                // The overlay dims to half while hasData is set.
                fadeView.setAlpha(if (hasData) 0.5f else 1.0f)
            }
        }
        // updateContent acts only on segment 4.
        updateContent()
        if (getParlayPreferences().hasKey("isStatementNav")) {
            getParlayPreferences().removeKey("isStatementNav")
        }
        // A return from details or payment reloads everything and restores the saved segment and
        // sport; on a date-filtered segment 2 the query comes back, and open slips are closed. Any
        // exception in this block is dropped.
        if (consumeReturnFlags(false)) {
            try {
                showLoading(true)
                reloadLobby()
                restoreSportSelection(true)
                if (isParlayModeOn && lastQuery.length > 0) {
                    val queryBinding = binding
                    if (queryBinding != null) {
                        (queryBinding.queryText?.setText(lastQuery))
                    }
                }
                parlayDialog?.dismiss()
                jalveDorDialog2.dismiss()
                val slipDialog = jalveDorDialog
                if (slipDialog != null) {
                    (slipDialog.dismiss())
                }
            } catch (exception: Exception) {
            }
        } else {
            // Without a return flag only a live view reloads.
            if (isLive) {
                reloadLobby()
            }
        }
        setupBetTypes()
        updateBannerVisibility()
        updateRefreshIntervals()
        // Polling resumes only if it ran before, as the handler exists only after the first
        // startSportCountPolling.
        if (getAllSportCountHandler != null) startSportCountPolling()
        super.onResume()
    }

    override fun onSelectedPopularEvent(event: GeneralEvent, tabIndex: Int) {
        selectedPopularItem = tabIndex

        if (AppConfig.currentTab == ProductCategory.BB) {
            // BB details open on BetListFilter.ALL, whatever the event carried.
            event.eventType = BetListFilter.ALL
        }

        openGeneralDetails(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider segment shows the current tab. The root is padded by the status bar height
        // and filterSegment's top margin set to that height plus 10 px; the cast needs
        // MarginLayoutParams.
        binding?.filterSegment?.selectedIndex = AppConfig.currentTab.code

        val statusBarHeight = getStatusBarHeight()
        binding?.root?.setPadding(0, statusBarHeight, 0, 0)
        (binding?.filterSegment?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight + 10

        // Slips still added from a previous view are closed.
        if (singleJalveDorDialog?.isAdded == true) {
            singleJalveDorDialog?.dismiss()
        }

        if (jalveDorResultDialog?.isAdded == true) {
            jalveDorResultDialog?.dismiss()
        }

        // the cover video's player view takes its player on the main thread only (PlayerView checks the looper)
        runInBackground(null, { setupCoverVideo(); updateIndicatorAndPager() })
        // the lobby's start (task kind 2 reads the return flags, kind 3 posts kind 21: the adapters, observers, login
        // and the tab's first loads); no line of the tree started it
        runInBackground(SportBookLobbyTask2(this, 2), SportBookLobbyTask2(this, 3))
    }

    fun hideLoadingState() {
        binding?.loadingLayout?.gone()
        binding?.lottieView?.gone()
    }

    fun setupCoverVideo() {
        if (binding != null) {
            // Any earlier player is released before a new one is built. The URL comes from
            // "sbkCoverVideoURL" (empty when missing), and the video repeats one item and starts
            // when ready.
            releasePlayer()

            val lp = ExoPlayer.Builder(requireContext()).build()
            coverPlayer = lp
            binding?.videoPlayer?.player = lp

            val uri = Uri.parse(getParlayPreferences().prefs.getString("sbkCoverVideoURL", ""))
            coverPlayer?.setMediaItem(
                MediaItem.Builder().apply {
                    setUri(uri)
                }.build()
            )
            coverPlayer?.setPlayWhenReady(true)
            coverPlayer?.setRepeatMode(Player.REPEAT_MODE_ONE)
            coverPlayer?.prepare()
        }
    }

    fun showEmptyState(noEvents: Boolean) {
        // noEvents picks the no-event text, otherwise the no-data text. The league list is hidden
        // only on a date-filtered segment 2 or while hasData is set.
        binding?.countText?.text =
            if (noEvents) getString(R.string.n8sbk_currently_no_event) else getString(R.string.n8sbk_no_distribution_data_yet)
        binding?.loadingLayout?.visible()
        binding?.listView?.gone()
        if (isParlayModeOn || hasData) {
            binding?.bannerList?.gone()
        }
        binding?.promoLayout?.gone()
        binding?.refreshLayout?.finishRefresh()
        hideLoadingState()
    }

    fun updateContent() {
        // Outright segment only. imEvents are cleared and pending favourite and outright callbacks
        // cancelled on every pass.
        if (bbStatus != 4) return
        binding?.refreshLayout?.finishRefresh()
        imEvents.clear()

        cancelPendingCallbacks()
        // The list is redrawn only when the current tab's source holds items: competitionList on
        // IM, cachedSportEvents on BB. An empty source skips the redraw but still polls and
        // reschedules.
        if ((AppConfig.currentTab != ProductCategory.IM || competitionList.isNotEmpty()) &&
            (AppConfig.currentTab != ProductCategory.BB || cachedSportEvents.isNotEmpty())
        ) {
            binding?.loadingLayout?.gone()
            binding?.lottieView?.gone()
            binding?.bannerList?.visible()
            binding?.refreshLayout?.finishRefresh()

            val state = binding?.bannerList?.layoutManager?.onSaveInstanceState()
            when (AppConfig.currentTab) {
                ProductCategory.BB -> {
                    // The lambda compares competition names upper-cased with Locale.ROOT, so
                    // "alpha" and "Alpha" compare equal; ComparatorWrapper and SortComparator(0)
                    // set the final order.
                    val items = cachedSportEvents.sortedWith(ComparatorWrapper({ a: Any?, b: Any? -> (a as GeneralOutright).competitionName.uppercase(Locale.ROOT).compareTo((b as GeneralOutright).competitionName.uppercase(Locale.ROOT)) }, 1)).toMutableList()
                    generalOutrightAdapter.items = items
                    generalOutrightAdapter.placeBetRequest = this
                    // Rows are rebound in place and the adapter set only when another one is
                    // attached; the scroll state saved above is put back afterwards.
                    generalOutrightAdapter.notifyItemRangeChanged(0, items.size)

                    if (binding?.bannerList?.adapter != generalOutrightAdapter) {
                        binding?.bannerList?.run {
                            layoutManager = LinearLayoutManager(activity)
                            adapter = generalOutrightAdapter
                        }
                    }
                }

                ProductCategory.IM -> {
                    val sortedList = competitionList.sortedWith(SortComparator(0)).toMutableList()
                    outrightAdapter.items = sortedList
                    outrightAdapter.placeBetRequest = this
                    outrightAdapter.notifyItemRangeChanged(0, outrightAdapter.itemCount)

                    if (binding?.bannerList?.adapter != outrightAdapter) {
                        binding?.bannerList?.run {
                            layoutManager = LinearLayoutManager(activity)
                            adapter = outrightAdapter
                        }
                    }
                }

                else -> {}
            }

            binding?.bannerList?.itemAnimator = null
            adapterReady = true
            binding?.bannerList?.layoutManager?.onRestoreInstanceState(state)

            refreshContentState()
            hideLoadingState()
        }
        startSportCountPolling()

        // A fresh main-looper handler reschedules this method after the full refresh interval, so it keeps
        // repeating.
        refreshHandler = Handler(Looper.getMainLooper())
        refreshHandler?.postDelayed({ updateContent() }, fullRefreshIntervalMs)
    }

    override fun onEventSelected(event: Event) {
        // Opens other-sports details with sport 3; the segment is read with !!, so the view must
        // be bound.
        val action = ActionWithArguments(R.id.action_navSportBook_to_otherSportsDetails)
        val args = action.arguments
        args.putInt("selectedEvent", event.eventId)
        args.putInt("selectedSport", 3)
        args.putInt("selectedLeague", event.competition.competitionId)
        args.putInt("selectedGamePlay", binding?.segmentControl?.selectedIndex!!)
        args.putInt("sportSelectionId", sportSelectionId)

        navigateWithBundle(action)
    }

    fun updateIndicatorAndPager() {
        // IM feeds the carousel from parlayEvents and BB the popular adapter from filteredEvents.
        // The indicator shows only when the source has items, and an empty source stops here.
        val source: Collection<Any?> = when (AppConfig.currentTab) {
            ProductCategory.IM -> parlayEvents
            else -> filteredEvents
        }

        binding?.pageIndicator?.run {
            showIf(source.isNotEmpty())
            val sliderWidth = resources.getDimension(R.dimen.n8sbk_dp_13)
            setSliderHeight(sliderWidth)
            setSliderWidth(sliderWidth)
            val sliderGap = resources.getDimension(R.dimen.n8sbk_dp_4)
            setSliderGap(sliderGap)
            setSlideMode(3)
            setIndicatorStyle(4)
            setupWithViewPager(binding?.pager!!)
        }

        if (source.isEmpty()) return


        val adapter: RecyclerView.Adapter<*> = when (AppConfig.currentTab) {
            ProductCategory.IM -> {
                carouselAdapter
            }

            else -> {
                popularAdapter
            }
        }

        // selectedPopularItem is a one-shot page: kept when a popular tap set it, otherwise the
        // pager's page; it is cleared at the end.
        selectedPopularItem = selectedPopularItem ?: binding?.pager?.currentItem
        val idx = selectedPopularItem ?: 0


        binding?.pager?.run {

            if (adapter is GroupieAdapter) {
                // The carousel restarts from its first item: auto-scroll stopped, index 0, at most
                // 8 items, and the next step one second after the update.
                removeCallbacks(autoScrollRunnable)
                carouselIndex = 0

                val items = source.take(8).map { item ->
                    val event = item as Event
                    // sport of the sport group that contains this event, 0 when not found
                    val sportID =
                        cachedList?.firstOrNull { s -> s.events.any { ev -> ev.eventId == event.eventId } }?.sportId
                            ?: 0
                    PopularEventItem(
                        event,
                        sportID,
                        DispatchFunction(0, this@SportBookLobbyFragment),
                        SportBookLobbyTask2(this@SportBookLobbyFragment, 6)
                    )
                }

                carouselAdapter.update(items)
                binding?.pager?.postDelayed(autoScrollRunnable, 1000L)
            } else if (adapter is SportBookPopularAdapter)
                // BB shows at most 8 events.
                adapter.setData(filteredEvents.take(8) as List<GeneralEvent>)

            // sync the indicator unless the pager is being fake-dragged
            val currentBinding = binding
            if (currentBinding?.pager?.isFakeDragging == false) {
                currentBinding.pageIndicator?.setCurrentPosition(idx)
            }

            // The pager's adapter is swapped only when it differs.
            if (this.adapter == null || this.adapter != adapter) {
                this.adapter = adapter
            }

            for (view in this.children) {
                if (view is RecyclerView) {
                    view.itemAnimator = null // 禁用
                }
            }
        }
        selectedPopularItem = null
    }

    override fun submitBet(p: RequestPlaceBetModel, currentBetTotal: String) {
        // Guard against a second parlay submit; it stays set once the request is sent.
        if (betInProgress)
            return
        betInProgress = true
        // Pending parlay bet-info polling (started by the bet info's answer) is cancelled before placing the bet.
        parlayBetInfoHandler?.removeCallbacksAndMessages(null)
        currentParlayBetTotal = currentBetTotal
        binding?.lottieView?.visible()

        val selections = p.comboSelections
        var needStake = 0.0
        // The stake needed is the sum of stake × combinations: 10 × 1 plus 2 × 4 needs 18.
        selections.forEach { bet ->
            needStake += (bet.stakeAmount * bet.noOfCombination)
        }
        val balance = StakeMath.calculate(needStake, 1, ShownBalance.of(stakeAmount))

        // The balance must be strictly greater: a balance of 18 against 18 is refused here, while
        // the single-bet submit accepts an equal balance.
        if (stakeAmount > 0 && stakeAmount > needStake) {
            pendingBetRequest = p
            val repo = getOutrightRepository()
            repo.placeBet(p)

        } else {
            // A refusal stops the slip's loading, releases the guard and shows the insufficient
            // dialog with StakeMath's figure.
            jalveDorDialog2.hideLoading()
            betInProgress = false
            InsufficientAmountDialog(balance.toString(), this).show(
                childFragmentManager,
                "Insufficient"
            )
        }
    }

    fun updateSportList(list: ArrayList<String>?) {
        // Sets the segment labels from list; bindStatistics passes five counts.
        binding?.segmentControl?.setSubstring(list)
        binding?.segmentControl?.setListener(this@SportBookLobbyFragment)
        binding?.filterSegment?.setListener(this@SportBookLobbyFragment)

        // 在替換資料前，先記住目前清單的捲動位置。
        savedLayoutState = binding?.tabList?.layoutManager?.onSaveInstanceState()

        // sportType holds the segment index here, not a sport id.
        val sportType = binding?.segmentControl?.selectedIndex!!

        var gamesList: List<*> = emptyList<Any>()
        run lobby@{
            when (AppConfig.currentTab) {
                ProductCategory.BB -> if (bbStatisticalData == null) return@lobby
                // With no count data for the active provider, the block is left early, `gamesList`
                // stays empty and `eventList` is left unchanged.
                // (the IM counts are the sport count answer's model, sportsCountModel)
                ProductCategory.IM -> if (sportsCountModel?.sportCount.isNullOrEmpty()) return@lobby
            }

            // On a return from details or payment the last tab list is used again.
            if (consumeReturnFlags(false)) {
                gamesList = eventList
            } else {
                gamesList = when (AppConfig.currentTab) {
                    ProductCategory.BB -> {
                        val data = bbStatisticalData ?: return@lobby
                        val statisticalSportList: ArrayList<GeneralSportCount> = arrayListOf()

                        // Builds one GeneralSportCount per sport id. Each entry's ssl is walked in
                        // sid order, ids without a SportType are skipped, and c is added to the
                        // live, today, early or outright count when the entry's ty is 1, 3, 4 or
                        // 7. Example: ty 1 with (sid 1, c 5) and ty 3 with (sid 1, c 2) give sport
                        // 1 with live 5 and today 2.
                        data.sl.forEach { statisticalListData ->
                            statisticalListData.ssl.sortedBy { it.sid }
                                .forEach statisticalSportList@{ statisticalSportListData ->
                                    val classCode = SportType.values()
                                        .firstOrNull { type -> type.id == statisticalSportListData.sid }
                                        ?: return@statisticalSportList
                                    val existing = statisticalSportList.firstOrNull {
                                        it.sportId == statisticalSportListData.sid
                                    }
                                    val isAdd = existing == null
                                    val count = existing ?: GeneralSportCount(
                                        statisticalSportListData.sid, false, 0, 0,
                                        earlyCount = 0,
                                        outrightCount = 0
                                    )

                                    when (statisticalListData.ty) {
                                        1 -> count.liveCount += statisticalSportListData.c
                                        3 -> count.todayCount += statisticalSportListData.c
                                        4 -> count.earlyCount += statisticalSportListData.c
                                        7 -> count.outrightCount += statisticalSportListData.c
                                    }

                                    // The position is periods - 1, capped at the current size:
                                    // periods 3 with one sport listed gives min(2, 1) = 1, the end
                                    // of the list.
                                    if (isAdd) {
                                        // Insert at the sport's configured position, or append
                                        statisticalSportList.add(
                                            (classCode.periods?.minus(1)
                                                ?: statisticalSportList.size)
                                                .coerceAtMost(statisticalSportList.size),
                                            count
                                        )
                                    }
                                }
                        }

                        // Segment filters: 0 keeps sports with live events, 1 today, 2 early (and
                        // puts a tinted calendar icon on descText), 4 outright; 3 lists the first
                        // five favourite sports ordered by their SportKind ordinal.
                        val filteredList: List<GeneralSportCount> = when (sportType) {
                            0 -> statisticalSportList.filter {
                                it.liveCount != 0
                            }

                            1 -> statisticalSportList.filter {
                                it.todayCount != 0
                            }

                            2 -> {
                                binding?.descText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    null, null,
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.n8sbk_ic_icon_calendar
                                    ), null
                                )
                                binding?.descText?.compoundDrawables?.get(2)?.setTint(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.n8sbk_text_sbk_lobby_filter_selected
                                    )
                                )

                                statisticalSportList.filter {
                                    it.earlyCount != 0
                                }
                            }

                            3 -> {
                                val favSportList = currentFavList.map {
                                    val sportCode = SportKind.values().firstOrNull { sportKind ->
                                        when (AppConfig.currentTab) {
                                            ProductCategory.BB -> sportKind.bbId
                                            ProductCategory.IM -> sportKind.imId
                                        } == it.sportId
                                    } ?: SportKind.UNKNOWN

                                    GeneralSportCount(it.sportId, false, 0, 0, 0, 0, 0, sportCode.ordinal)
                                }

                                // Only the first five favourites are taken and then sorted, so a
                                // sixth one never shows even if it would sort first.
                                favSportList.take(5)
                                    .sortedWith(compareBy(nullsLast(naturalOrder())) { it.sortOrder })
                            }

                            4 -> {
                                // On the outright segment `listView` is hidden. Nothing in this
                                // method shows it again.
                                binding?.listView?.gone()

                                statisticalSportList.filter {
                                    it.outrightCount != 0
                                }
                            }

                            else -> emptyList()
                        }

                        // Every BB segment, favourites included, then keeps only sport ids of
                        // SportType entries with hasDraw.
                        filteredList.filter { count ->
                            SportType.values().filter { it.hasDraw }.map { it.id }.contains(count.sportId)
                        }
                    }

                    ProductCategory.IM -> {
                        val favSportIds = favEventsModel?.sports?.map { it.sportId } ?: emptyList()

                        val sportCountList = sportsCountModel?.sportCount
                            ?.filter {
                                // IM side only treats sports 1-3, 7, 11, and 36 as available at lobby level.
                                (1..3).plus(listOf(7, 11, 36)).contains(it.sportId)
                            }
                            ?.filter {
                                // On segment 3 only the sports of the favourite-events answer
                                // stay.
                                if (sportType == 3) favSportIds.contains(it.sportId) else true
                            }
                            ?.toMutableList()
                            ?: ArrayList<SportCount>()

                        // Sports that stay listed even without events in the selected period
                        val mainSportIds = listOf(SportCode.SOCCER, SportCode.BASKETBALL).map { it.id }

                        // IM counts sum over event group types with id 1: rbfeCount 3 under type 1
                        // and 4 under type 2 counts 3. Soccer and basketball stay listed on
                        // segments 0 to 2 even at 0.
                        val filteredList: List<SportCount> = when (sportType) {
                            0 -> sportCountList.filter { count ->
                                count.eventGroupTypes.filter { types ->
                                    types.eventGroupTypeId == 1
                                }.sumOf { e ->
                                    e.rbfeCount
                                } != 0 || mainSportIds.contains(count.sportId)
                            }

                            1 -> sportCountList.filter { count ->
                                count.eventGroupTypes.filter { types ->
                                    types.eventGroupTypeId == 1
                                }.sumOf { e ->
                                    e.todayFECount
                                } != 0 || mainSportIds.contains(count.sportId)
                            }

                            2 -> {
                                binding?.descText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    null, null,
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.n8sbk_ic_icon_calendar
                                    ), null
                                )
                                binding?.descText?.compoundDrawables?.get(2)?.setTint(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.n8sbk_text_sbk_lobby_filter_selected
                                    )
                                )

                                sportCountList.filter { count ->
                                    count.eventGroupTypes.filter { types ->
                                        types.eventGroupTypeId == 1
                                    }.sumOf { e ->
                                        e.earlyFECount
                                    } != 0 || mainSportIds.contains(count.sportId)
                                }
                            }

                            3 -> sportCountList

                            // Outright keeps sports with an orCount whose first competition id is
                            // not the excluded one.
                            4 -> {
                                binding?.listView?.gone()

                                sportCountList.filter {
                                    it.orCount != 0 &&
                                        it.competitionList.firstOrNull()?.competitionID != 34055
                                }
                            }

                            else -> emptyList()
                        }

                        val availableSportList = arrayListOf<GeneralSportCount>()

                        // Entries with the same sport id merge by adding their counts. Live, today
                        // and early sum only group type 1, while outright sums orCount over every
                        // group type.
                        filteredList.forEach {
                            val existing = availableSportList.firstOrNull { sport ->
                                sport.sportId == it.sportId
                            }

                            if (existing != null) {
                                existing.apply {
                                    liveCount = liveCount
                                        .plus(
                                            it.eventGroupTypes.filter { types ->
                                                types.eventGroupTypeId == 1
                                            }.sumOf { e ->
                                                e.rbfeCount
                                            }
                                        )
                                    todayCount = todayCount
                                        .plus(
                                            it.eventGroupTypes.filter { types ->
                                                types.eventGroupTypeId == 1
                                            }.sumOf { e ->
                                                e.todayFECount
                                            }
                                        )
                                    earlyCount = earlyCount
                                        .plus(
                                            it.eventGroupTypes.filter { types ->
                                                types.eventGroupTypeId == 1
                                            }.sumOf { e ->
                                                e.earlyFECount
                                            }
                                        )
                                    outrightCount = outrightCount
                                        .plus(
                                            it.eventGroupTypes.sumOf { e ->
                                                e.orCount
                                            }
                                        )
                                }
                            } else {
                                availableSportList.add(
                                    GeneralSportCount(
                                        it.sportId, it.hideCount,
                                        it.eventGroupTypes.filter { types ->
                                            types.eventGroupTypeId == 1
                                        }.sumOf { e ->
                                            e.rbfeCount
                                        },
                                        it.eventGroupTypes.filter { types ->
                                            types.eventGroupTypeId == 1
                                        }.sumOf { e ->
                                            e.todayFECount
                                        },
                                        earlyCount = it.eventGroupTypes.filter { types ->
                                            types.eventGroupTypeId == 1
                                        }.sumOf { e ->
                                            e.earlyFECount
                                        },
                                        outrightCount = it.eventGroupTypes.sumOf { e ->
                                            e.orCount
                                        }
                                    )
                                )
                            }
                        }

                        availableSportList
                    }
                }

                // descText shows only for sport 2 here, and eventList changes only on this path.
                binding?.descText?.visibleIf(competitionId == 2)
                eventList = gamesList
            }
        }

        sportListAdapter?.let { adapter ->
            val selectedIndex = binding?.segmentControl?.selectedIndex!!

            // IM favourites are rebuilt per sport from the stored favourite events; BB uses
            // currentFavList.
            val favList: List<GeneralFavCount> = if (AppConfig.currentTab == ProductCategory.IM)
                getParlayPreferences().getSportFavEvents().map { (sportId, events) ->
                    GeneralFavCount(
                        sportId,
                        events.map { it.eventId }.toMutableList()
                    )
                } else currentFavList

            adapter.apply { sportCounts = gamesList; displayMode = selectedIndex; listener = this@SportBookLobbyFragment; favCounts = favList }
        }

        // The tab list gets its horizontal layout and adapter only once.
        if (binding?.tabList?.adapter == null) {
            binding?.tabList?.apply {
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = sportListAdapter
            }
        }

        binding?.tabList?.itemAnimator = null

        // This call consumes the return flags. Without them, no chosen sport selects by position
        // (0 once after shouldResetPosition, else refreshCount) and an empty list shows the
        // loading layout instead; a chosen sport is selected by id. With them, the saved sport is
        // restored and the segment's data reloaded.
        if (consumeReturnFlags(true).not()) {
            if (sportSelectionId == 0) {
                if (gamesList.isEmpty()) {
                    binding?.loadingLayout?.visible()
                    binding?.lottieView?.gone()
                    binding?.bannerList?.gone()
                } else {
                    binding?.loadingLayout?.gone()
                    binding?.bannerList?.visible()

                    sportListAdapter?.let {
                        val position = if (shouldResetPosition) {
                            shouldResetPosition = false
                            0
                        } else {
                            refreshCount
                        }
                        it.selectSportId(position)
                    }
                }
            } else {
                sportListAdapter?.selectSportId(sportSelectionId)
            }
        } else {
            restoreSportSelection(false)

            sportListAdapter?.selectSportId(sportSelectionId)

            // Each segment reloads from its own source: segment 4 through `loadOutrightEvents`,
            // segment 3 through the favourite events, and all others through the on-sale leagues.
            when (binding?.segmentControl?.selectedIndex) {
                4 -> loadOutrightEvents()
                3 -> loadFavouriteEvents()
                else -> requestOnSaleLeagues()
            }
        }

        // 內容更新後重新套用先前記住的捲動位置。
        savedLayoutState?.run {
            binding?.tabList?.layoutManager?.onRestoreInstanceState(this)
        }
    }

    fun restoreSportSelection(force: Boolean) {
        // force also restores the segment from "prevSelectedGamePlay"; the sport and tab are
        // always read back, from the keys savePreferencesState writes.
        if (force) {
            pageIndex = getParlayPreferences().getInt(0, "prevSelectedGamePlay")
            binding?.segmentControl?.setSelectedIndex(pageIndex)
        }
        selectedTabId = getParlayPreferences().getInt(0, "prevSportSelection")
        sportSelectionId = getParlayPreferences().getInt(0, "prevSelectedSport")
    }

    fun updateBannerVisibility() {
        binding?.promoLayout?.let {
            // The promo arrow shows only off the outright segment and while the chip list is
            // visible.
            it.showIf(
                !isDataReady && binding?.listView?.visibility?.let { it == View.VISIBLE } == true
            )
        }
    }

    fun updateRefreshIntervals() {
        val fastRefreshSportId = when (AppConfig.currentTab.ordinal) {
            // ice hockey
            0 -> 3
            1 -> 2
            else -> throw NoWhenBranchMatchedException()
        }
        // Segment 0 with the tab's fast sport (3 on BB, 2 on IM) refreshes bets every 5 s and
        // anything else every 10 s; the outright refresh is always 5 s. Example: IM, segment 0,
        // sport 2 gives 5000.
        betRefreshIntervalMs = if (pageIndex == 0 && sportSelectionId == fastRefreshSportId) 5000L else 10000L
        fullRefreshIntervalMs = 5000L
    }

    fun updateFilterColors() {
        // In-play mode swaps the selected and unselected text colours of infoText and timeText and
        // the green and grey backgrounds of menuIcon and closeIcon.
        if (!inPlay) {
            UiHelper.setTextColorRes(binding?.infoText, R.color.n8sbk_text_sbk_lobby_filter_selected)
            UiHelper.setTextColorRes(binding?.timeText, R.color.n8sbk_text_sbk_lobby_filter_unselected)
            UiHelper.setBackgroundColorRes(binding?.menuIcon, R.color.n8sbk_green_00DA87)
            UiHelper.setBackgroundColorRes(binding?.closeIcon, R.color.n8sbk_grey_002)
        } else {
            UiHelper.setTextColorRes(binding?.infoText, R.color.n8sbk_text_sbk_lobby_filter_unselected)
            UiHelper.setTextColorRes(binding?.timeText, R.color.n8sbk_text_sbk_lobby_filter_selected)
            UiHelper.setBackgroundColorRes(binding?.menuIcon, R.color.n8sbk_grey_002)
            UiHelper.setBackgroundColorRes(binding?.closeIcon, R.color.n8sbk_green_00DA87)
        }
    }

    override fun onBetOptionSelected(
        betOptionData: GeneralBetOptionData?,
        sbkProvider: ProductCategory
    ) {
        onBetOptionSelected2(betOptionData, sbkProvider)
    }

    override fun onOddsClick(
        action: Int,
        details: JalveDorSelectedDetails?,
        event: Event?,
        wager: WagerSelectionInfo?
    ) {
        // Odds clicks become item action 1; onOddsLongClick sends 3 and onOddsChanged sends 2.
        selectParlayBet(
            action,
            1,
            details,
            event,
            wager
        )
    }

    fun bindStatistics(response: BBStatisticalDataModel) {
        val text = arrayListOf<String>()
        // The favourites label counts the stored match ids: [1: 10, 11] and [2: 20] give "3".
        val count = currentFavList.sumOf { it.eventMatchIds.size }
        try {
            val model = response.sl
            bbStatisticalData = response
            text.apply {
                // Labels go in segment order: flag codes 2, 3 and 4 are the ones requestEventList
                // sends for segments 0, 1 and 2, the favourites count is segment 3, and code 5 is
                // segment 4.
                add(countMatchingStats(model, 2))
                add(countMatchingStats(model, 3))
                add(countMatchingStats(model, 4))
                add("$count")
                add(countMatchingStats(model, 5))
            }
            updateSportList(text)
            // League ids come from hls, and any at all trigger a BB league load. An exception
            // anywhere in the block is dropped, leaving the earlier labels.
            leagueIds = response.hls.mapTo(ArrayList()) { it.id }
            leagueIds.takeIf { it.isNotEmpty() }?.apply {
                this@SportBookLobbyFragment.loadLeagueEvents()
            }
        } catch (e: Exception) {
        }
        if (pendingStatusCheck) {
            pendingStatusCheck = false
            hideLoadingState()
        }
    }

    override fun onDismiss() {
        // Closing the dialog sends the login again.
        loginSbk()
    }

    fun cancelPendingCallbacks() {
        if (getFavEventsHandler != null) {
            getFavEventsHandler!!.removeCallbacksAndMessages(null)
        }
        if (::getOutrightHandler.isInitialized) {
            getOutrightHandler.removeCallbacksAndMessages(null)
        }
    }

    fun getParlayPreferences() = dataStore.value as BetPreferences

    override fun showMessage(handicap: String) {
        // Keeps the handicap on the current selection's details; nothing happens without one.
        selectedDetails?.wagerPoint = handicap
    }

    fun getSportBookRepository() = eventScope.value

    fun getOutrightRepository() = outrightRepo.value

    override fun onParleyChoice(confirmed: Boolean) {
        // Drops the pending request and the selection; only a confirmation, with selections stored
        // and no request in flight, asks for their bet info again.
        parleyPlaceBetRequest = null
        selectedParley = null
        betInfo = null
        if (confirmed && getParlayPreferences().hasKey("selectedParley") && !inProgress) {
            refreshParleyBetInfo()
        }
        updateBadge()
        refreshOddsDisplay()
    }

    override fun onResult(confirmed: Boolean) {
        // Same as onParleyChoice, and also clears the placed-bet list and the waiting flag.
        awaitingParleyResult = false
        selectedParley = null
        parleyPlaceBetRequest = null
        requestPlaceBetList.clear()
        if (confirmed && getParlayPreferences().hasKey("selectedParley") && !inProgress) {
            refreshParleyBetInfo()
        }
        updateBadge()
        refreshOddsDisplay()
    }

    override fun onSelectionChanged(sbkProvider: ProductCategory) {
        // Opens the slip once for the provider's stored selections: one goes through
        // onBetOptionSelected3 (single slip), several open JalveDorDialog, and SportBookLobbyTask
        // kind 2 follows after 500 ms. With none, slipVisible is reset.
        if (getParlayPreferences().hasKey(BetOptionHelper.getParlayKey(sbkProvider)) && !slipVisible) {
            if (!::parlayBetDialog.isInitialized || !parlayBetDialog.isAdded) {
                slipVisible = true
                getParlayPreferences().getParleysByProvider(sbkProvider).run {
                    if (isNotEmpty()) {
                        if (size == 1) {
                            onBetOptionSelected3(first(), sbkProvider)
                        } else {
                            parlayBetDialog = JalveDorDialog(
                                this@SportBookLobbyFragment,
                                ArrayList(this), sbkProvider,
                                childFragmentManager, this@SportBookLobbyFragment
                            ).also {
                                it.show(childFragmentManager, "Jalvedor")
                            }
                        }
                        Handler(Looper.getMainLooper()).postDelayed(SportBookLobbyTask(this@SportBookLobbyFragment, 2), 500L)
                    } else slipVisible = false
                }
            }
        }
    }

    override fun submitBet(request: RequestPlaceBetModel) {
        // Guard against a second single submit; it stays set once the request is sent.
        if (requestProcessed) {
            return
        }
        badgeHideHandler?.removeCallbacksAndMessages(null)
        requestProcessed = true
        liveBetRequest = request
        // The stake is the first combo's amount, so an empty combo list throws. The balance must
        // be positive and at least the stake: 50 against 50 is placed.
        val stakeAmount = (request.comboSelections[0]).stakeAmount
        val payoutAmount =
            StakeMath.calculate(stakeAmount, 1, ShownBalance.of(balance))
        if (balance > 0.0 && balance >= stakeAmount) {
            pendingPlaceBet = request
            getOutrightRepository().submitBet(request)
        } else {
            // A refusal releases the guard, closes the slip and shows the insufficient dialog.
            requestProcessed = false
            jalveDorDialog2.dismissDialog()
            InsufficientAmountDialog(
                payoutAmount.toString(),
                this@SportBookLobbyFragment
            ).show(childFragmentManager, "Insufficient")
        }
    }

    fun selectParlayBet(action: Int,
        item_action: Int,
        details: JalveDorSelectedDetails?,
        event: Event?,
        wager: WagerSelectionInfo?
    ) {
        // badgeVisible is set so the following submitBetInfo sends, and details and wager must be
        // non-null. The selection records the current language, which refreshParleyBetInfo later
        // compares.
        val parleyBet = ParlayEvents.toEventParlay(event)
        badgeVisible = true
        selectedDetails = details
        jalveDorDetails = details
        selectedParley = SelectedParley(
            parleyBet, action, item_action,
            wager!!, details!!, AppConfig.getLangCode()
        )
        submitBetInfo(parleyBet, wager)
        refreshJalveDor()
    }

    override fun onParlaySelected(
        parlay: EventParlay?,
        wagerSelection: WagerSelectionInfo?
    ) {
        // Each call drops the previous handler's post, so of several calls within 500 ms only the
        // last one sends bet info.
        pollHandler?.removeCallbacksAndMessages(null)
        pollHandler = Handler(Looper.getMainLooper())
        pollHandler?.postDelayed({ submitBetInfo(parlay!!, wagerSelection!!); refreshJalveDor() }, 500L)
    }

    override fun onMarketOddsClick(
        action: Int,
        item_action: Int,
        details: JalveDorSelectedDetails?,
        event: Event?,
        wager: WagerSelectionInfo?
    ) {
        selectParlayBet(action, item_action, details, event, wager)
    }

    override fun onEventSelected(event: GeneralEvent) {
        openGeneralDetails(event)
    }

    override fun onJalveDorCleared() {
        // Bet info is refreshed only while selections are stored and no request is in flight.
        if (getParlayPreferences().hasKey("selectedParley") && !inProgress) {
            refreshParleyBetInfo()
        }
    }

    override fun onBetOptionSelected2(
        betOptionData: GeneralBetOptionData?,
        sbkProvider: ProductCategory
    ) {
        // With selections already stored for the provider, the tapped option is toggled in or out
        // of them and the result shown. Otherwise a single slip opens unless one is added, with
        // SportBookLobbyTask kind 4 posted after 500 ms.
        if (getParlayPreferences().getParleysByProvider(sbkProvider).isNotEmpty()) {
            betOptionData?.let {
                UiHelper.showParlayResult(getParlayPreferences().toggleParlayBet(it, sbkProvider))
            }
            refreshOddsDisplay()
            updateBadge()
        } else {
            if (jalveDorDialog?.isAdded != true) {
                if (betOptionData != null) {
                    jalveDorDialog = SingleJalveDorFragment(
                        this@SportBookLobbyFragment,
                        betOptionData, sbkProvider, childFragmentManager, this@SportBookLobbyFragment
                    ).also { it.show(childFragmentManager, "Jalvedor") }
                    Handler(Looper.getMainLooper()).postDelayed(SportBookLobbyTask(this@SportBookLobbyFragment, 4), 500L)
                }
            }
        }
    }

    override fun dismissParley() {
        // The slip closes through SportBookLobbyTask kind 9 after 500 ms.
        Handler(Looper.getMainLooper()).postDelayed(SportBookLobbyTask(this@SportBookLobbyFragment, 9), 500L)
    }

    override fun onOddsLongClick(
        action: Int,
        details: JalveDorSelectedDetails?,
        event: Event?,
        wager: WagerSelectionInfo?,
    ) {
        selectParlayBet(
            action, 3,
            details, event, wager
        )
    }

    override fun onRefresh2() {
        updateBadge()
    }

    override fun onRefresh() {
        // Pull-to-refresh: drops eventItems, moves to the next refreshCount, resets the list to
        // its top and forces the header open.
        eventItems = emptyList()
        ++refreshCount
        resetListToTop()
        updateMotionState(forceHeader = true)
    }

    fun refreshJalveDor() {
        // Posts the request built by UiHelper.buildRequest. startRefreshJob runs this in its
        // coroutine, and the selection callbacks call it directly.
        viewModel.postRequest(UiHelper.buildRequest())
    }

    override fun onPendingChoice(acceptChanges: Boolean) {
        awaitingPendingChoice = false
        // Accepting sets isCollapsed, which lets submitBetInfo send, and sends the kept event and
        // selection again; eventParlay must be set. Refusing drops the pending single and the
        // selection.
        isCollapsed = acceptChanges
        requestPlaceBetList.clear()
        if (acceptChanges) {
            submitBetInfo(eventParlay!!, requestWagerSelection)
        } else {
            pendingPlaceBet = null
            eventParlay = null
            selectedDetails = null
            parleyPlaceBetRequest = null
        }
    }

    override fun onRetry() {
        refreshJalveDor()
        refreshOddsDisplay()
        updateBadge()
    }

    override fun showPlacedBets(
        data: ArrayList<*>?, resultStatus: GeneralPlacedBetGroup?,
        betOptions: List<*>, sbkProvider: ProductCategory,
        needToDismiss: Dialog?,
    ) {
        // The placed-bet dialogs get the view model by provider position: 0 the BB one, 1 the IM
        // one.
        val providerViewModel = when (sbkProvider.ordinal) {
            0 -> getSportBookRepository()
            1 -> getOutrightRepository()
            else -> throw NoWhenBranchMatchedException()
        }
        PlacedBetDialogs.show(
            data, resultStatus, betOptions, sbkProvider,
            viewLifecycleOwner, providerViewModel,
            childFragmentManager, this, needToDismiss,
        )
    }

    override fun onBetOptionSelected3(
        betOptionData: GeneralBetOptionData,
        sbkProvider: ProductCategory
    ) {
        // The provider's stored selections are cleared and the multi slip closed; the option then
        // goes through onBetOptionSelected2 with its shown odds blanked.
        getParlayPreferences().clearParleys(sbkProvider)
        if (::parlayBetDialog.isInitialized) {
            parlayBetDialog.dialog?.dismiss()
        }
        betOptionData.displayOdds = ""
        onBetOptionSelected2(betOptionData, sbkProvider)
    }

    /**
     * After removal, an empty store deletes its key and hides the badge. One
     * remaining parlay becomes the active selection and is re-submitted, while several trigger a
     * refresh unless a request is in flight.
     */
    override fun onParleySelected(
        selectedParlay: SelectedParley,
        action: Int
    ) {
        getParlayPreferences().removeSelectedParley(selectedParlay)
        if (getParlayPreferences().hasKey("selectedParley")) {
            getParlayPreferences().selectedParleys.run {
                if (isEmpty()) {
                    getParlayPreferences().removeKey("selectedParley")
                    updateBadge()
                    return
                } else if (size == 1) {
                    // With one left, the slip closes and that selection becomes current again
                    // under the current language before its bet info is requested.
                    badgeVisible = true
                    first().also { parley ->
                        eventParlay = parley.event
                        selectedDetails = parley.selectedDetails
                        jalveDorDialog2.dialog?.dismiss()
                        selectedParley = SelectedParley(
                            parley.event, parley.marketlineID,
                            parley.sportID, parley.wagerSelectionInfo,
                            parley.selectedDetails, AppConfig.getLangCode()
                        )
                        submitBetInfo(parley.event, parley.wagerSelectionInfo)
                    }
                } else {
                    if (!inProgress) {
                        (refreshParleyBetInfo())
                        jalveDorDialog2.refreshSelectionCount()
                    }
                }
            }
        } else {
            if (jalveDorDialog2.isAdded) {
                jalveDorDialog2.dialog?.dismiss()
            }
        }
        updateBadge()
    }

    override fun onResult2(betOptionSelected: Boolean) {
        // Like onPendingChoice, but accepting also closes the slip and sets badgeVisible.
        badgeVisible = betOptionSelected
        isCollapsed = betOptionSelected
        if (betOptionSelected) {
            jalveDorDialog2.dismiss()
            submitBetInfo(eventParlay!!, requestWagerSelection)
        } else {
            pendingPlaceBet = null
            eventParlay = null
            selectedDetails = null
            parleyPlaceBetRequest = null
        }
    }

    fun savePreferencesState() {
        // Written on pause and read by restoreSportSelection.
        getParlayPreferences().putInt(pageIndex, "prevSelectedGamePlay")
        getParlayPreferences().putInt(sportSelectionId, "prevSelectedSport")
        getParlayPreferences().putInt(selectedTabId, "prevSportSelection")
    }

    override fun clearSelection() {
        refreshJalveDor()
        refreshOddsDisplay()
        updateBadge()
    }

    override fun onAction() {
        // SportBookLobbyTask kind 17 runs after 500 ms.
        Handler(Looper.getMainLooper()).postDelayed(SportBookLobbyTask(this@SportBookLobbyFragment, 17), 500L)
    }

    override fun onOddsChanged(
        action: Int,
        details: JalveDorSelectedDetails?,
        event: Event?,
        wager: WagerSelectionInfo?,
    ) {
        selectParlayBet(action, 2, details, event, wager)
    }

    companion object {
        const val ZERO = 0

        /**
         * Re-registers the LiveData observers for the current product tab and
         * reloads its data.
         */
        @JvmStatic
        fun observeLobbyData(fragment: SportBookLobbyFragment) {
            // isFirstLoad is set, so the next BB render waits 200 ms.
            fragment.isFirstLoad = true
            val maintenance = fragment.maintenanceInfo
            // Observers are registered only while the maintenance info has both flags or neither;
            // with one flag set, only the login and loads below run.
            if (maintenance.isBB == null && maintenance.isIM == null
                || maintenance.isBB != null && maintenance.isIM != null
            ) {
                fragment.updateBadge()

                if (fragment.isAdded) {
                    // IM observes favourite events with handler kind 2 and drops the BB list
                    // observer; BB does the reverse with kind 3.
                    if (AppConfig.currentTab == ProductCategory.IM) {
                        if (fragment.getSportBookRepository().liveData.hasActiveObservers()) {
                            fragment.getSportBookRepository().liveData.removeObservers(fragment.viewLifecycleOwner)
                        }
                        fragment.getOutrightRepository().favEventsLiveData.observe(
                            fragment.viewLifecycleOwner,
                            Observer((LobbyResponseHandler(fragment, 2))::invoke)
                        )
                    } else {
                        if (fragment.getOutrightRepository().favEventsLiveData.hasActiveObservers()) {
                            fragment.getOutrightRepository().favEventsLiveData.removeObservers(fragment.viewLifecycleOwner)
                        }
                        fragment.getSportBookRepository().liveData.observe(
                            fragment.viewLifecycleOwner,
                            Observer((LobbyResponseHandler(fragment, 3))::invoke)
                        )
                    }

                    // Drop observers left from a previous registration
                    if (fragment.getOutrightRepository().sportsLiveData.hasObservers()) {
                        // removeObservers(owner) drops only this view owner's observers from the
                        // listed LiveData before the tab's set is registered again.
                        fragment.getOutrightRepository().sportsLiveData.removeObservers(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().getFavEventsLiveData().hasObservers()) {
                        fragment.getOutrightRepository().getFavEventsLiveData().removeObservers(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().betInfoLiveData.hasObservers()) {
                        fragment.getOutrightRepository().betInfoLiveData.removeObservers(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().pendingWagerLiveData.hasObservers()) {
                        fragment.getOutrightRepository().pendingWagerLiveData.removeObservers(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().selectedEventLiveData.hasObservers()) {
                        fragment.getOutrightRepository().selectedEventLiveData.removeObservers(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().wagerLiveData.hasObservers()) {
                        fragment.getOutrightRepository().wagerLiveData.removeObservers(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().leaguesLiveData.hasObservers()) {
                        fragment.getOutrightRepository().leaguesLiveData.removeObservers(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().marketsLiveData.hasObservers()) {
                        fragment.getOutrightRepository().marketsLiveData.removeObservers(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().eventsLiveData.hasObservers()) {
                        fragment.getOutrightRepository().eventsLiveData.removeObservers(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().oddsLiveData.hasObservers()) {
                        fragment.getOutrightRepository().oddsLiveData.removeObservers(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().statusLiveData.hasObservers()) {
                        fragment.getOutrightRepository().statusLiveData.removeObservers(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().selectionsLiveData.hasObservers()) {
                        fragment.getOutrightRepository().selectionsLiveData.removeObservers(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().eventResultLiveData.hasObservers()) {
                        fragment.getOutrightRepository().eventResultLiveData.removeObservers(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().resultsLiveData.hasObservers()) {
                        fragment.getOutrightRepository().resultsLiveData.removeObservers(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getOutrightRepository().balanceLiveData.hasObservers()) {
                        fragment.getOutrightRepository().balanceLiveData.removeObservers(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getSportBookRepository().liveDataB.hasObservers()) {
                        fragment.getSportBookRepository().liveDataB.removeObservers(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getSportBookRepository().liveDataC.hasObservers()) {
                        fragment.getSportBookRepository().liveDataC.removeObservers(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getSportBookRepository().leagueList.hasObservers()) {
                        fragment.getSportBookRepository().leagueList.removeObservers(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getSportBookRepository().liveDataD.hasObservers()) {
                        fragment.getSportBookRepository().liveDataD.removeObservers(fragment.viewLifecycleOwner)
                    }
                    if (fragment.getSportBookRepository().liveDataF.hasObservers()) {
                        fragment.getSportBookRepository().liveDataF.removeObservers(fragment.viewLifecycleOwner)
                    }

                    when (AppConfig.currentTab) {
                        ProductCategory.BB -> {
                            // Each LiveData gets its own LobbyResponseHandler kind: BB registers
                            // five and IM fifteen.
                            fragment.getSportBookRepository().liveDataB.observe(
                                fragment.viewLifecycleOwner,
                                Observer((LobbyResponseHandler(fragment, 10))::invoke)
                            )
                            fragment.getSportBookRepository().liveDataC.observe(
                                fragment.viewLifecycleOwner,
                                Observer((LobbyResponseHandler(fragment, 11))::invoke)
                            )
                            fragment.getSportBookRepository().leagueList.observe(
                                fragment.viewLifecycleOwner,
                                Observer((LobbyResponseHandler(fragment, 12))::invoke)
                            )
                            fragment.getSportBookRepository().liveDataD.observe(
                                fragment.viewLifecycleOwner,
                                Observer((LobbyResponseHandler(fragment, 13))::invoke)
                            )
                            fragment.getSportBookRepository().liveDataF.observe(
                                fragment.viewLifecycleOwner,
                                Observer((LobbyResponseHandler(fragment, 15))::invoke)
                            )
                        }

                        ProductCategory.IM -> {
                            fragment.getOutrightRepository().sportsLiveData.observe(
                                fragment.viewLifecycleOwner,
                                Observer((LobbyResponseHandler(fragment, 14))::invoke)
                            )
                            fragment.getOutrightRepository().getFavEventsLiveData().observe(
                                fragment.viewLifecycleOwner,
                                Observer((LobbyResponseHandler(fragment, 18))::invoke)
                            )
                            fragment.getOutrightRepository().betInfoLiveData.observe(
                                fragment.viewLifecycleOwner,
                                Observer((LobbyResponseHandler(fragment, 19))::invoke)
                            )
                            fragment.getOutrightRepository().selectedEventLiveData.observe(
                                fragment.viewLifecycleOwner,
                                Observer((LobbyResponseHandler(fragment, 20))::invoke)
                            )
                            fragment.getOutrightRepository().wagerLiveData.observe(
                                fragment.viewLifecycleOwner,
                                Observer((LobbyResponseHandler(fragment, 21))::invoke)
                            )
                            fragment.getOutrightRepository().leaguesLiveData.observe(
                                fragment.viewLifecycleOwner,
                                Observer((LobbyResponseHandler(fragment, 22))::invoke)
                            )
                            fragment.getOutrightRepository().marketsLiveData.observe(
                                fragment.viewLifecycleOwner,
                                Observer((LobbyResponseHandler(fragment, 23))::invoke)
                            )
                            fragment.getOutrightRepository().eventsLiveData.observe(
                                fragment.viewLifecycleOwner,
                                Observer((LobbyResponseHandler(fragment, 24))::invoke)
                            )
                            fragment.getOutrightRepository().pendingWagerLiveData.observe(
                                fragment.viewLifecycleOwner,
                                Observer((LobbyResponseHandler(fragment, 25))::invoke)
                            )
                            fragment.getOutrightRepository().oddsLiveData.observe(
                                fragment.viewLifecycleOwner,
                                Observer((LobbyResponseHandler(fragment, 4))::invoke)
                            )
                            fragment.getOutrightRepository().statusLiveData.observe(
                                fragment.viewLifecycleOwner,
                                Observer((LobbyResponseHandler(fragment, 5))::invoke)
                            )
                            fragment.getOutrightRepository().selectionsLiveData.observe(
                                fragment.viewLifecycleOwner,
                                Observer((LobbyResponseHandler(fragment, 6))::invoke)
                            )
                            fragment.getOutrightRepository().eventResultLiveData.observe(
                                fragment.viewLifecycleOwner,
                                Observer((LobbyResponseHandler(fragment, 7))::invoke)
                            )
                            fragment.getOutrightRepository().resultsLiveData.observe(
                                fragment.viewLifecycleOwner,
                                Observer((LobbyResponseHandler(fragment, 8))::invoke)
                            )
                            fragment.getOutrightRepository().balanceLiveData.observe(
                                fragment.viewLifecycleOwner,
                                Observer((LobbyResponseHandler(fragment, 9))::invoke)
                            )
                        }

                        else -> {}
                    }

                    (fragment.favoriteStore.value as ProductViewModel).products.observe(
                        fragment.viewLifecycleOwner,
                        Observer((LobbyResponseHandler(fragment, 16))::invoke)
                    )
                    (fragment.favoriteStore.value as ProductViewModel).errors.observe(
                        fragment.viewLifecycleOwner,
                        Observer((LobbyResponseHandler(fragment, 17))::invoke)
                    )
                }
            }

            // The login is sent whether or not observers were registered.
            fragment.loginSbk()

            // A tab other than BB or IM returns here, so refreshJalveDor below is skipped for it.
            when (AppConfig.currentTab) {
                ProductCategory.BB -> {
                    // BB reads the stored favourite counts before openBB; IM fetches its initial
                    // state on the IO dispatcher before the same two loads.
                    fragment.currentFavList =
                        (fragment.getParlayPreferences().getFavCounts(AppConfig.currentTab)).toMutableList()
                    fragment.openBB()
                }

                ProductCategory.IM -> {
                    val viewModel = fragment.getOutrightRepository()
                    viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { viewModel.fetchInitialState() }
                    fragment.loadLeagueEvents()
                    fragment.startSportCountPolling()
                }

                else -> return
            }

            fragment.refreshJalveDor()
        }

        /**
         * Sums the counts of the statistics of the given [type] that belong to
         * the sports flagged in [SportType].
         */
        @JvmStatic
        fun countMatchingStats(list: List<BBStatisticalSportListModel>, type: Int): String {
            // Empty input gives "0". Example: an entry with the wanted code holding (sid 1, c 4)
            // and (sid 9, c 3), with only sport 1 flagged hasDraw, gives "4".
            return list
                .filter { it.ty == EnumHelper.getFlagCode(type) }
                .flatMap { it.ssl }
                .filter { item -> item.sid in SportType.values().filter { it.hasDraw }.map { it.id } }
                .sumOf { it.c }
                .toString()
        }
    }
}
