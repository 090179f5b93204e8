/*
 * Shows a sticky-header list of betting events whose query is built from a single MainOddsConfig,
 * which is filled from arguments or saved state in onCreate and replaced by setUrlParameter when
 * the user switches sport, date or free-bet competition. onAttach injects dependencies,
 * onCreateView builds the views, adapter and EventCardDataPack, and onActivityCreated binds the
 * view models and issues the first load. Each result from mainOddsResult is turned into list items
 * on the IO dispatcher by eventCardHandler and then set on the adapter on the main thread.
 * Commands from the activity view model go through handleNavigation, which either leaves this
 * destination or resets config and reloads. While resumed, pollingTimer calls onRefresh, which
 * reloads with the current query.
 */
package com.dramenia.sbk.mg.mainoddspage

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.SbkMainActivity
import com.dramenia.sbk.mg.allmarket.AllMarketLayer
import com.dramenia.sbk.mg.api.ApiListener
import com.dramenia.sbk.mg.api.ApiResponse2
import com.dramenia.sbk.mg.api.HttpError
import com.dramenia.sbk.mg.api.LoadingStatus
import com.dramenia.sbk.mg.banner.BannerImage
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsManager
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.common.ActivityViewModel
import com.dramenia.sbk.mg.common.DevConfig
import com.dramenia.sbk.mg.common.Logger2
import com.dramenia.sbk.mg.common.NavPage
import com.dramenia.sbk.mg.common.PageStateHolder
import com.dramenia.sbk.mg.common.RefreshTimer
import com.dramenia.sbk.mg.common.ScreenHandler
import com.dramenia.sbk.mg.common.ScreenHolder
import com.dramenia.sbk.mg.common.What
import com.dramenia.sbk.mg.competition.CompetitionPage
import com.dramenia.sbk.mg.competition.CompetitionViewModel
import com.dramenia.sbk.mg.eventcard.EventCardData
import com.dramenia.sbk.mg.eventcard.EventCardHolder
import com.dramenia.sbk.mg.eventcard.EventCardListener
import com.dramenia.sbk.mg.eventcard.pack.EventCardDataPack
import com.dramenia.sbk.mg.eventcard.pack.EventCardFilter
import com.dramenia.sbk.mg.eventcard.pack.EventCardHandler
import com.dramenia.sbk.mg.favorEvent.EventActionMessage
import com.dramenia.sbk.mg.favorEvent.FavorEventViewModel
import com.dramenia.sbk.mg.filterMenu.FilterCondition
import com.dramenia.sbk.mg.filterMenu.FilterMenuListener
import com.dramenia.sbk.mg.fragment.BaseFragment2
import com.dramenia.sbk.mg.information.InfoLayerFactory
import com.dramenia.sbk.mg.information.InfoLayerViewModel
import com.dramenia.sbk.mg.information.InfoTextItem
import com.dramenia.sbk.mg.information.InformationLayer
import com.dramenia.sbk.mg.landing.LandingPageFragment
import com.dramenia.sbk.mg.list.ListItem
import com.dramenia.sbk.mg.list.ResourceAction
import com.dramenia.sbk.mg.model.BaseResult
import com.dramenia.sbk.mg.model.gson.FreeBetItem
import com.dramenia.sbk.mg.model.gson.MainOddsPage
import com.dramenia.sbk.mg.model.gson.MenuProgram
import com.dramenia.sbk.mg.model.gson.Sport
import com.dramenia.sbk.mg.outright.OutrightData
import com.dramenia.sbk.mg.outright.OutrightFragments
import com.dramenia.sbk.mg.outright.OutrightListener
import com.dramenia.sbk.mg.outright.OutrightStore
import com.dramenia.sbk.mg.programme.ProgrammePageFragment
import com.dramenia.sbk.mg.report.MopReporter
import com.dramenia.sbk.mg.setting.OddsTypeViewModel
import com.dramenia.sbk.mg.sorttypepage.SortTypeAdapter
import com.dramenia.sbk.mg.sorttypepage.SortTypeViewModel
import com.dramenia.sbk.mg.sportcarousel.DateData
import com.dramenia.sbk.mg.sportcarousel.HeaderContainerData
import com.dramenia.sbk.mg.sportcarousel.SportCarouselListener
import com.dramenia.sbk.mg.sportcarousel.SportData
import com.dramenia.sbk.mg.sportcarousel.TabData
import com.dramenia.sbk.mg.statistics.StatisticsLayer
import com.dramenia.sbk.mg.stickHeaderRecyclerview.StickyHeaderAdapter
import com.dramenia.sbk.mg.stickHeaderRecyclerview.StickyHeadersLinearLayoutManager
import com.dramenia.sbk.mg.url.ProgrammeUrlBuilder
import com.dramenia.sbk.mg.util.EventCardUtil
import com.dramenia.sbk.mg.util.SharedPreferencesUtils
import com.dramenia.sbk.mg.util.ViewModelFactory
import com.dramenia.sbk.mg.viewholder.BannerItem
import com.dramenia.sbk.mg.widget.OddsBox
import com.facebook.shimmer.ShimmerFrameLayout
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements several listener interfaces, so the adapter rows, sport carousel, filter menu, API
 * layer and polling timer all call back into this fragment. It is open, and subclasses can replace
 * injection, the view model, the list update, navigation handling and action-message handling.
 */
open class MainOddsPageFragment :
    BaseFragment2(),
    EventCardListener,
    RefreshTimer.RefreshListener,
    SportCarouselListener,
    FilterMenuListener,
    ApiListener,
    OutrightListener {

    /**
     * Runs from onAttach, before any lazy view model or injected field is read. The host context
     * must be an SbkMainActivity, or the cast throws ClassCastException.
     */
    protected open fun injectDependencies(context: Context) {
        val activity = context as SbkMainActivity
        activity.getSbkComponent().inject(this)
    }

    companion object {
        /**
         * These keys are shared by buildArguments, readArguments and onSaveInstanceState, so saved
         * state goes back through the same reader as the original arguments.
         */
        private const val ARG_SPORT_ID = "sport_id"
        private const val ARG_DATE = "date"
        private const val ARG_COUPON_ID = "coupon_id"
        private const val ARG_COUPON_NAME = "coupon_name"
        private const val ARG_PROGRAMME_ID = "programme_id"
        private const val ARG_IS_PACLAY = "is_parlay"
        private const val ARG_IS_FAVORITE = "is_favorite"
        private const val ARG_IS_FREE_BET = "is_free_bet"
        private const val ARG_COMPETITION_ARRAY = "competition_array"
        private const val ARG_IS_NAVI_SPORT_FROM_COUPON = "is_navi_sport_from_coupon"

        /**
         * Lives in the companion object, so one value is shared by every instance of this class.
         * onActivityCreated sets it to the same timestamp as lastLoadTime.
         */
        var lastResumeTime = 0L

        var lastLoadTime = 0L

        /**
         * There is no separate key for a competition id; it is folded into the competition array.
         * A sportId of 0 means no sport was chosen, and getQueryParams may then fill it in from
         * ScreenHolder.
         */
        fun buildArguments(
            sportId: Int = 0,
            date: String = "",
            // a positive id replaces competitionArray
            competitionId: Int = -1,
            couponId: Int = -1,
            couponName: String = "",
            programmeId: Int = -1,

            isParlay: Boolean = false,
            isFavorite: Boolean = false,
            isFreeBet: Boolean = false,

            competitionArray: IntArray? = null,
            isNaviSportFromCoupon: Boolean = false
        ): Bundle {
            return Bundle().apply {
                putInt(ARG_SPORT_ID, sportId)
                putString(ARG_DATE, date)
                putInt(ARG_COUPON_ID, couponId)
                putString(ARG_COUPON_NAME, couponName)
                putInt(ARG_PROGRAMME_ID, programmeId)

                putBoolean(ARG_IS_PACLAY, isParlay)
                putBoolean(ARG_IS_FAVORITE, isFavorite)
                putBoolean(ARG_IS_FREE_BET, isFreeBet)
                // For example, competitionId = 5 with competitionArray = [1, 2] stores [5].
                // competitionId = -1 stores [1, 2] as given, or null if competitionArray is null.
                if (competitionId > 0) {
                    val ids = intArrayOf(competitionId)
                    putIntArray(ARG_COMPETITION_ARRAY, ids)
                } else {
                    putIntArray(ARG_COMPETITION_ARRAY, competitionArray)
                }

                putBoolean(ARG_IS_NAVI_SPORT_FROM_COUPON, isNaviSportFromCoupon)
            }
        }
    }

    /**
     * Every call to getQueryParams clears this flag. While it is set, a SHOW loading status skips
     * both the scroll-to-top and the loading display.
     */
    private var loadPending: Boolean = false
    /**
     * While this is false, an ERROR_NO_ACTION error sends NO_EVENT_TO_HOME. It is cleared when the
     * page switches to a free-bet competition.
     */
    private var hasEvents: Boolean = false
    /**
     * Records when the skeleton shimmer was last started.
     */
    private var shimmerStartTime: Long = 0L

    /**
     * Created in onCreateView, with a new EventCardHolder each time the view is built.
     * setUrlParameter and onFilterConfirmed touch its holder, so they must run only after the view
     * exists.
     */
    protected lateinit var eventCardDataPack: EventCardDataPack

    @Inject
    lateinit var pref: SharedPreferencesUtils

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var viewModelProvider: Provider<MainOddsPageViewModel>

    /**
     * The instance comes from the injected Provider rather than ViewModelProvider, and lazy keeps
     * the first one for this fragment. Reading it before onAttach fails because viewModelProvider
     * is still uninitialised.
     */
    protected open val viewModel: MainOddsPageViewModel by lazy {
        viewModelProvider.get()
    }

    @Inject
    lateinit var favorEventViewModelProvider: Provider<FavorEventViewModel>

    private val favorEventViewModel: FavorEventViewModel by lazy {
        favorEventViewModelProvider.get()
    }

    @Inject
    lateinit var sortTypeViewModelProvider: Provider<SortTypeViewModel>

    private val sortTypePageViewModel: SortTypeViewModel by lazy {
        sortTypeViewModelProvider.get()
    }

    /**
     * These four are fetched in onCreateView with ViewModelProvider(activity), so they are scoped
     * to the activity. Other screens of the same activity report competition picks, info-layer
     * items and odds-type changes through them.
     */
    protected lateinit var activityViewModel: ActivityViewModel
    private lateinit var competitionCallbackViewModel: CompetitionViewModel
    private lateinit var infoLayerViewModel: InfoLayerViewModel
    private lateinit var oddsTypeCallbackViewModel: OddsTypeViewModel

    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: StickyHeadersLinearLayoutManager<StickyHeaderAdapter<ResourceAction>>
    protected lateinit var adapter: StickyHeaderAdapter<ResourceAction>

    private lateinit var loadingLayout: ConstraintLayout
    private lateinit var shimmerView: ShimmerFrameLayout
    private lateinit var shimmerImg: ImageView

    // Header Info
    private val headerContainerData = HeaderContainerData()

    // Event Card State
    private val eventCardState = EventCardState()

    //polling
    private val pollingTimer = RefreshTimer()
    /**
     * Scheduled 3000 ms after each resume and stopped on pause. It is driven independently of
     * pollingTimer and uses refreshListener as its listener.
     */
    private val refreshTimer = RefreshTimer()

    // first resume flag
    private var firstResume = true

    /**
     * When true, the next SHOW status displays the full-screen skeleton shimmer; when false, SHOW
     * shows a short placeholder list instead. onSportSelected sets it, while showing the shimmer
     * and confirming a filter clear it.
     */
    private var showLoadingNeeded = true
    /**
     * The skeleton image depends on config.isCompact. The shimmer keeps running until a GONE
     * status reaches postDelayedAction.
     */
    private fun showLoadingShimmer() {
        val backgroundRes = if (config.isCompact) R.drawable.sbk_sl_mop_a else R.drawable.sbk_sl_mop_b
        loadingLayout.visibility = View.VISIBLE
        shimmerStartTime = System.currentTimeMillis()
        shimmerImg.setImageResource(backgroundRes)
        shimmerView.startShimmer()
        showLoadingNeeded = false
    }

    // Logger
    private var logger: Logger2 = ScreenHandler.getLogger(MainOddsPageFragment::class.java.name)
    /**
     * Handed to eventCardDataPack. It is reset on every setUrlParameter call and cleared when
     * navigating to another date or free-bet competition.
     */
    protected val fragmentTracker = FragmentTracker()

    /**
     * This is a field of the fragment rather than of the view, so the same pool is passed to every
     * EventCardDataPack that onCreateView creates for this instance.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Holds all of the page's query state. readArguments, setUrlParameter and setFilterFlag write
     * it; getQueryParams, startPolling and the click handlers read it.
     */
    private val config = MainOddsConfig()

    /**
     * Holds the fragment through a WeakReference, so the filter alone does not keep the fragment
     * reachable. resetAndReload replaces its condition with a fresh FilterCondition.
     */
    protected val eventCardFilter = EventCardFilter(
        eventCardState,
        FilterCondition(),
        WeakReference(this)
    )

    /**
     * Builds list items from each result. It shares headerContainerData and eventCardState with
     * the fragment, so the header and card state it updates are the same objects the fragment
     * reads and resets.
     */
    private val eventCardHandler = EventCardHandler(
        WeakReference(this),
        headerContainerData,
        eventCardState
    )

    /**
     * The coroutine that is currently turning a result into adapter items. A new result cancels
     * it, and so does onDestroyView.
     */
    private var updateJob: Job? = null

    /**
     * Binds the data pack and filter, then issues the first load before registering the observers.
     * The observers use viewLifecycleOwner, so they stop receiving values once the view is
     * destroyed.
     */
    private fun observeViewModels() {
        viewModel.bindDataPack(eventCardDataPack)
        viewModel.bindFilter(eventCardFilter)
        // This may be null when no sport is known yet, in which case the sport list is requested
        // instead and null is passed to load.
        val queryParams = getQueryParams()
        viewModel.load(queryParams)
        MopReporter.report(config, eventCardFilter.condition)

        // In free-bet mode a result without a sport dispatches NO_EVENT_TO_HOME, but the list
        // update is still launched for that result.
        viewModel.mainOddsResult.observe(viewLifecycleOwner, Observer {
            handleMainOddsResult(it)
            // Each result replaces the previous job, which is also cancelled when the view is gone.
            updateJob?.cancel()
            updateJob = CoroutineScope(Dispatchers.Main).launch { updateEventList(it) }
        })
        // Writes the global OddsBox flag, so every odds box reads the parlay mode from this page's
        // last action event.
        viewModel.actionEvent.observe(viewLifecycleOwner, Observer { updateOddsBoxMode(it) })

        // Latest selections from the activity, handed over with the next navigation request
        var sportRef: Sport? = null
        // The observer lambdas capture these local vars, not their values. The navigation observer
        // therefore passes whatever sport, program and free bet were last received when a
        // navigation value arrives.
        var programRef: MenuProgram? = null
        var freeBetRef: FreeBetItem? = null
        activityViewModel.selectedSport.observe(viewLifecycleOwner, Observer {
            sportRef = it
        })
        activityViewModel.selectedFreeBet.observe(viewLifecycleOwner, Observer {
            freeBetRef = it
        })
        activityViewModel.navigation.observe(viewLifecycleOwner, Observer {
            handleNavigation(it, sportRef, programRef, freeBetRef)
        })
        activityViewModel.appResumed.observe(viewLifecycleOwner, Observer {
            // Rebinds every visible row without rebuilding the list.
            adapter.notifyDataSetChanged()
        })
        activityViewModel.selectedProgram.observe(viewLifecycleOwner, Observer {
            programRef = it
        })

        //Competition
        competitionCallbackViewModel.competitionSelected.observe(viewLifecycleOwner, Observer {
            // Reloads with the current config; the competition choice itself is not written into
            // config here.
            viewModel.load(getQueryParams())
        })

        //OddsType
        oddsTypeCallbackViewModel.oddsTypeChanged.observe(viewLifecycleOwner, Observer {
            // Rebinds all rows so odds are redrawn after the odds type changes; no new load is
            // made.
            adapter.notifyDataSetChanged()
        })

        favorEventViewModel.actionMessage.observe(viewLifecycleOwner, Observer {
            receivedActionMessage(it)
        })

        // The reload picks up the new ordering through isSortedByTime, which reads pref.sortByTime
        // while building coupon and date queries.
        sortTypePageViewModel.sortTypeChanged.observe(viewLifecycleOwner, Observer {
            viewModel.load(getQueryParams())
        })
    }

    /**
     * Hides the skeleton 100 ms after a GONE status. Handler() binds to the calling thread's
     * looper, which here is the thread delivering the status.
     */
    private fun postDelayedAction() {
        val handler = Handler()
        handler.postDelayed({
            loadingLayout.visibility = View.GONE
            shimmerView.stopShimmer()
        }, 100L)
    }

    /**
     * Builds the item list on Dispatchers.IO and sets it on the adapter back on the caller's
     * dispatcher, which is Main. The content is marked handled only after the adapter has it. If
     * the job is cancelled while on IO, withContext throws CancellationException when it returns,
     * so the adapter is not touched.
     */
    protected open suspend fun updateEventList(result: ApiResponse2<BaseResult<MainOddsPage>>) {
        val list = withContext(Dispatchers.IO) {
            eventCardHandler.createItemList(result)
        }
        adapter.setItems(list)
        result.content?.isHandled = true
    }

    /**
     * Only free-bet pages check the result here. Null content, null data or a null sport all count
     * as no sport and send NO_EVENT_TO_HOME.
     */
    private fun handleMainOddsResult(result: ApiResponse2<BaseResult<MainOddsPage>>) {
        if (config.isFreeBet) {
            val data = result.content?.data
            val sportItem = data?.sport
            if (sportItem == null) {
                dispatch(What.NO_EVENT_TO_HOME)
                return
            }
        }
    }

    /**
     * OddsBox.isOddsBoxMode is a flag shared by all odds boxes. GO_TO_PARLAY turns it on, and any
     * other value, including null, turns it off. onDestroyView also resets it.
     */
    private fun updateOddsBoxMode(what: What?) {
        OddsBox.isOddsBoxMode = when (what) {
            What.GO_TO_PARLAY -> true
            else -> false
        }
    }

    /**
     * Sets filterFlag to true, clears tracking and card state, and installs an empty
     * FilterCondition. It issues no request itself; every caller of setUrlParameter loads
     * afterwards.
     */
    private fun resetAndReload() {
        setFilterFlag(true)
        fragmentTracker.reset()
        eventCardState.reset()
        eventCardFilter.condition = FilterCondition()
    }

    /**
     * Overwrites every config field in its parameter list, so any omitted argument falls back to
     * its default. For example, navigateMop("inplay") sets sportId to 0 and competitionArray to
     * null, and getQueryParams then takes the sport from ScreenHolder.inPlaySportId. programmeId,
     * sortType and isCompact are not touched.
     */
    protected fun setUrlParameter(
        sportId: Int = 0,
        isParlay: Boolean = false,
        couponId: Int = -1,
        couponName: String = "",
        date: String = "",
        isFavorite: Boolean = false,
        isFreeBet: Boolean = false,
        competitionArray: IntArray? = null,
        isNaviSportFromCoupon: Boolean = false
    ) {
        config.sportId = sportId
        config.isParlay = isParlay
        config.couponId = couponId
        config.couponName = couponName
        config.date = date
        config.isFavorite = isFavorite
        config.isFreeBet = isFreeBet
        config.competitionArray = competitionArray
        config.isNaviSportFromCoupon = isNaviSportFromCoupon
        resetAndReload()
        OutrightStore.clear()
        // Cancels whatever the current card holder is doing for the old query. eventCardDataPack
        // must already exist, so this works only after onCreateView.
        eventCardDataPack.holder?.cancel()
    }

    /**
     * Only the event id is passed on; isFavor is not used. The outcome comes back through
     * favorEventViewModel.actionMessage, which is observed in observeViewModels.
     */
    override fun onFavorClick(eventId: Int, isFavor: Boolean) {
        favorEventViewModel.changeFavor(eventId)
    }

    /**
     * Opens the sort picker over the page, preselected with the current config.sortType.
     */
    private fun showSortTypePage() {
        dispatch(
            What.SHOW_INFORMATION_UNDER_FLOAT_LAYER,
            SortTypeAdapter.newInstance(config.sortType)
        )
    }

    /**
     * Only the "startingsoon" and "inplay" dates get a CMS description; any other date gets an
     * empty string. A missing competition name is shown as "".
     */
    private fun showCompetitionInfo() {
        val desc: String = when (config.date) {
            "startingsoon" -> CmsManager.getText(CmsKey.upcoming)
            "inplay" -> CmsManager.getText(CmsKey.inplay)
            else -> ""
        }

        val comName = headerContainerData.competitionName

        val factory = CompetitionPage.newInstance(
            comName ?: "",
            desc,
            ProgrammeUrlBuilder.infoQuery(config.sportId, config.date),
            config.date,
            config.sportId
        )
        dispatch(What.SHOW_INFORMATION_UNDER_FLOAT_LAYER, factory)
    }

    /**
     * Re-selecting the current sport does nothing. Otherwise the choice is stored per date in
     * ScreenHolder, so a later page with sportId 0 comes back to it. For example, on "inplay"
     * choosing sport 2 sets ScreenHolder.inPlaySportId = 2 and reloads with sport 2, keeping date
     * and favorite but dropping coupon, parlay and competitions.
     */
    override fun onSportSelected(sportData: SportData) {
        if (sportData.sportId == config.sportId) {
            return
        }

        val sportId = sportData.sportId
        when (config.date) {
            "inplay" -> ScreenHolder.inPlaySportId = sportId
            "startingsoon" -> ScreenHolder.upcomingSportId = sportId
        }

        showLoadingNeeded = true
        setUrlParameter(sportId = sportId, date = config.date, isFavorite = config.isFavorite)
        val queryParams = getQueryParams()
        viewModel.load(queryParams)
        MopReporter.report(config, eventCardFilter.condition)
    }

    /**
     * Called by pollingTimer, whose listener is set in onActivityCreated. The reload is launched
     * on Dispatchers.Main with the query as it stands at that moment.
     */
    override fun onRefresh() {
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.load(getQueryParams())
        }
    }

    override fun onOutrightClick(outrightData: OutrightData) {
        dispatch(
            What.SHOW_ALL_MARKET_LAYER,
            OutrightFragments.newInstance(
                outrightData.eventId,
                outrightData.eventStatusId,
                outrightData.eventLive
            )
        )
    }

    override fun onTabSelected(tabData: TabData) {
    }

    override fun onDateSelected(dateData: DateData) {
    }

    /**
     * Forwards the domain change as a dispatch.
     */
    override fun onDomainChanged() {
        dispatch(What.CHANGE_DATA_DOMAIN)
    }

    /**
     * Sortable pages open the sort picker; all other pages open the competition info layer.
     */
    override fun onInfoClick() {
        if (config.isSortable) {
            showSortTypePage()
        } else {
            showCompetitionInfo()
        }
    }

    override fun onMessage(message: String) {
    }

    /**
     * Free-bet, upcoming and in-play pages go home explicitly; all others pop the back stack. The
     * destination check makes sure the action runs only while this fragment is current, because
     * NavController throws when asked for an action that the current destination does not have.
     */
    override fun onBackClick() {
        if (config.isFreeBet || (config.date == "startingsoon" || config.date == "inplay")) {
            val destination = findNavController().currentDestination
            if (destination == null || destination.id != R.id.mainOddsPageFragment) {
                return
            }
            findNavController().navigate(R.id.nav_mainodds_to_home)
            return
        }

        findNavController().popBackStack()
    }

    /**
     * Back is always consumed here, so the host never handles it for this page.
     */
    override fun onBackPressed(): Boolean {
        onBackClick()
        return true
    }

    /**
     * Polling stops while the market layer is open and starts again on START_PAGE_POLLING or on
     * the next onResume. The layer receives the current global odds-box mode.
     */
    override fun onCompetitionMarketsClick(competitionId: Int, competitionName: String, isLive: Boolean) {
        stopPolling()

        dispatch(
            What.SHOW_ALL_MARKET_LAYER,
            AllMarketLayer.newInstance(
                competitionId.toString(),
                competitionName,
                isLive,
                OddsBox.isOddsBoxMode
            )
        )
    }

    override fun onStatisticsClick(eventInfo: EventCardData.EventInfo) {
        val what = What.SHOW_INFORMATION_LAYER

        // The statistics layer is used only for sport id 23 when DevConfig is enabled. Every other
        // case opens the generic info layer with the same upper-cased title.
        val showStatistics = eventInfo.sportId == 23 && DevConfig.isEnabled()
        val factory = if (showStatistics) {
            val info = CmsText.getText(CmsKey.statistics).uppercase()
            StatisticsLayer.newInstance(info, true, R.drawable.sbk_nav_chevron_up, eventInfo.eventId)
        } else {
            val info = CmsText.getText(CmsKey.statistics).uppercase()
            InfoLayerFactory.newInstance(info, eventId = eventInfo.eventId, expanded = true)
        }

        dispatch(what, factory)
    }

    override fun onAllMarketsClick(eventInfo: EventCardData.EventInfo, list: List<ListItem>) {
        stopPolling()
        dispatch(
            What.SHOW_ALL_MARKET_LAYER,
            EventAllMarketLayer.newInstance(eventInfo.title, eventInfo.eventId, list)
        )
    }

    /**
     * getFootballInfoTexts must return at least two entries: index 0 becomes the layer title and
     * index 1 its single text item. postValue hands the items over asynchronously, on the main
     * thread, while the layer is being dispatched.
     */
    override fun onFootballInfoClick(footballInfo: EventCardData.FootballInfo) {
        val footballPreDicInfo = EventCardUtil.getFootballInfoTexts(footballInfo)
        val footballPreDicInfoList: MutableList<ListItem> = mutableListOf()
        footballPreDicInfoList.add(InfoTextItem(footballPreDicInfo[1]))
        infoLayerViewModel.infoItems.postValue(footballPreDicInfoList)
        dispatch(
            What.SHOW_INFORMATION_LAYER,
            InformationLayer.newInstance(footballPreDicInfo[0], false, R.drawable.sbk_indicator_information_darkbg)
        )
    }

    /**
     * A null error is ignored. 403 goes to the forbidden page, 401 goes back to the lobby, and a
     * domain change is dispatched as such. ERROR_NO_ACTION leaves the page only when hasEvents is
     * false, and every other error is ignored.
     */
    override fun onHttpError(setErrorCode: HttpError?) {
        setErrorCode?.let {
            val catchErrorCode: What
            when (it) {
                HttpError.ERROR_403 -> catchErrorCode = What.GO_TO_FORBIDDEN
                HttpError.ERROR_401 -> catchErrorCode = What.BACK_TO_LOBBY
                HttpError.ERROR_CHANGE_DOMAIN -> catchErrorCode = What.CHANGE_DATA_DOMAIN
                HttpError.ERROR_NO_ACTION -> {
                    if (!hasEvents) {
                        catchErrorCode = What.NO_EVENT_TO_HOME
                    } else {
                        return
                    }
                }
                else -> return
            }
            dispatch(catchErrorCode)
        }
    }

    /**
     * SHOW scrolls to the top, then shows either the shimmer or a placeholder list. GONE hides the
     * skeleton after a short delay, and every other status is ignored.
     */
    override fun onLoadingStatusChanged(loadingStatus: LoadingStatus) {
        when (loadingStatus) {
            LoadingStatus.SHOW -> {
                if (!loadPending) {
                    recyclerView.layoutManager?.scrollToPosition(0)
                    if (showLoadingNeeded) {
                        showLoadingShimmer()
                    } else {
                        // A light placeholder: the current first row plus a banner, used when the
                        // full shimmer is not wanted, such as after a filter change.
                        adapter.setItems(buildDisplayList())
                    }
                }
            }

            LoadingStatus.GONE -> {
                postDelayedAction()
            }

            else -> {
            }
        }
    }

    /**
     * Actions that leave the page check that this fragment is the current destination first. The
     * MOP and free-bet actions stay on this page, reset config and reload.
     */
    protected open fun handleNavigation(
        what: What?,
        sport: Sport?,
        program: MenuProgram?,
        item: FreeBetItem?
    ) {
        val nowView = findNavController().currentDestination?.id

        what?.let {
            when (it) {
                What.GO_TO_HOME -> {
                    if (nowView == R.id.mainOddsPageFragment) {
                        findNavController().navigate(R.id.nav_mainodds_to_home)
                    }
                }

                // Clears the list, sport carousel and tracker so nothing from the previous date
                // shows while the new one loads.
                What.GO_TO_MOP_INPLAY, What.GO_TO_MOP_UPCOMING -> {
                    adapter.clear()
                    headerContainerData.sportList.clear()
                    fragmentTracker.clear()
                    val date = if (it === What.GO_TO_MOP_INPLAY) "inplay" else "startingsoon"

                    navigateMop(date)
                }

                // A null free-bet item gives sportId 0 and competition array [0]. With the item
                // {id = 7, sportId = 1}, config becomes sport 1, free bet, competitions [7].
                What.GO_TO_MOP_COMPETITION_FROM_FREEBET -> {
                    hasEvents = false
                    adapter.clear()
                    headerContainerData.sportList.clear()
                    fragmentTracker.clear()
                    val competitionId: IntArray = intArrayOf(item?.id ?: 0)
                    setUrlParameter(
                        sportId = item?.sportId ?: 0,
                        isFreeBet = true,
                        competitionArray = competitionId
                    )
                    viewModel.load(getQueryParams())
                    startPolling(true)
                    return
                }

                // All of these open the landing page without arguments.
                What.GO_TO_TODAY, What.GO_TO_EARLY, What.GO_TO_OUTRIGHT, What.GO_TO_PARLAY, What.GO_TO_PRICE_BOOST -> {
                    if (nowView == R.id.mainOddsPageFragment) {
                        findNavController().navigate(R.id.nav_mainodds_to_landing)
                    }
                }

                What.GO_TO_LANDING_BY_SPORT -> {
                    if (nowView == R.id.mainOddsPageFragment) {
                        findNavController().navigate(
                            R.id.nav_mainodds_to_landing,
                            LandingPageFragment.createArguments(sport?.sportID ?: 0, sport?.sportName ?: "")
                        )
                    }
                }

                What.GO_TO_PROGRAMME -> {
                    if (nowView == R.id.mainOddsPageFragment) {
                        findNavController().navigate(
                            R.id.nav_mainodds_to_programme,
                            ProgrammePageFragment.createArguments(program, pref.favorSport)
                        )
                    }
                }

                // Navigation for this case goes through the activity view model, which receives
                // this destination and both the target and source pages.
                What.GO_TO_MYBET -> {
                    activityViewModel.navigateTo(findNavController(), R.id.mainOddsPageFragment, NavPage.MyBet, NavPage.MainOdds)
                }

                What.GO_TO_SCHEDULE -> {
                    activityViewModel.navigateTo(findNavController(), R.id.mainOddsPageFragment, NavPage.Schedule, NavPage.MainOdds)
                }

                // The favorite-only arguments carry sportId 0, so the destination's query becomes
                // allFavoritesQuery.
                What.GO_TO_MY_EVENTS -> {
                    activityViewModel.navigateTo(
                        findNavController(),
                        R.id.mainOddsPageFragment,
                        NavPage.MyEvent,
                        NavPage.MainOdds,
                        buildArguments(isFavorite = true)
                    )
                }

                What.STOP_PAGE_POLLING -> {
                    stopPolling()
                }

                What.START_PAGE_POLLING -> {
                    startPolling(false)
                }

                What.REFRESH_BY_CLOSE_BET_SLIP -> {
                    adapter.notifyDataSetChanged()
                }

                else -> {
                }
            }
        }
    }

    /**
     * Resets config to the date alone, then loads. If ScreenHolder has no sport for that date
     * either, getQueryParams requests the sport list and returns null.
     */
    private fun navigateMop(date: String) {
        setUrlParameter(date = date)
        val queryParams = getQueryParams()
        viewModel.load(queryParams)
        MopReporter.report(config, eventCardFilter.condition)
        startPolling(true)
    }

    private var refreshListener: RefreshTimer.RefreshListener = object : RefreshTimer.RefreshListener {
        override fun onRefresh() {
        }
    }

    /**
     * Must run after onCreateView, because the observers use adapter, eventCardDataPack and the
     * activity-scoped view models. The timers only get their listeners here; polling itself starts
     * in onResume.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModels()
        adapter.setListener(RecyclerListener(this))

        lastResumeTime = System.currentTimeMillis()
        lastLoadTime = lastResumeTime

        pollingTimer.setListener(this)
        refreshTimer.setListener(refreshListener)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectDependencies(context)
    }

    /**
     * Saved state takes priority over arguments. Both are read by readArguments with the same
     * keys, so the state written by onSaveInstanceState restores the page's config.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            arguments?.let {
                readArguments(it)
            }
        } else {
            readArguments(savedInstanceState)
        }
        headerContainerData.setListener(this)
    }

    /**
     * activity!! throws if the fragment is not attached. Turning off change animations stops
     * DefaultItemAnimator from cross-fading rows that are updated in place on every poll.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.sbk_main_odds_page_fragment, container, false)

        activityViewModel = ViewModelProvider(activity!!)[ActivityViewModel::class.java]
        competitionCallbackViewModel = ViewModelProvider(activity!!)[CompetitionViewModel::class.java]
        infoLayerViewModel = ViewModelProvider(activity!!)[InfoLayerViewModel::class.java]
        oddsTypeCallbackViewModel = ViewModelProvider(activity!!)[OddsTypeViewModel::class.java]

        recyclerView = view.findViewById(R.id.recycler_view)

        val animator = (recyclerView.itemAnimator as DefaultItemAnimator)
        animator.supportsChangeAnimations = false

        layoutManager = StickyHeadersLinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager

        adapter = StickyHeaderAdapter()
        recyclerView.adapter = adapter

        loadingLayout = view.findViewById(R.id.skeleton_container)
        shimmerView = view.findViewById(R.id.shimmer_view_container)
        shimmerImg = view.findViewById(R.id.img)

        eventCardDataPack = EventCardDataPack(
            WeakReference(this),
            fragmentTracker,
            logger,
            recycledViewPool,
            config,
            pref,
            EventCardHolder()
        )

        return view
    }

    /**
     * The logger is registered under the class name, so removing it affects every instance that
     * shares that key.
     */
    override fun onDestroy() {
        super.onDestroy()
        ScreenHandler.removeLogger(MainOddsPageFragment::class.java.name)
    }

    /**
     * Clears page state and the global odds-box mode, and cancels a pending list build so it
     * cannot write to an adapter whose view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        PageStateHolder.clear()
        OddsBox.isOddsBoxMode = false
        updateJob?.cancel()
    }

    /**
     * Pauses the view model and stops both timers; onResume starts them again.
     */
    override fun onPause() {
        super.onPause()
        viewModel.pause()

        stopPolling()
        refreshTimer.stop()
    }

    /**
     * The first resume passes the full period as the timeout, because observeViewModels has
     * already issued the first load; every later resume passes 0. refreshTimer is rescheduled 3000
     * ms out on each resume.
     */
    override fun onResume() {
        super.onResume()
        viewModel.resume()

        startPolling(firstResume)
        firstResume = false
        refreshTimer.schedule(3000L)
    }

    /**
     * Writes the keys that readArguments reads. The competition array may be null, in which case
     * null is restored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(ARG_SPORT_ID, config.sportId)
        outState.putString(ARG_DATE, config.date)

        outState.putInt(ARG_COUPON_ID, config.couponId)
        outState.putString(ARG_COUPON_NAME, config.couponName)
        outState.putBoolean(ARG_IS_PACLAY, config.isParlay)
        outState.putBoolean(ARG_IS_FAVORITE, config.isFavorite)
        outState.putBoolean(ARG_IS_FREE_BET, config.isFreeBet)
        outState.putIntArray(ARG_COMPETITION_ARRAY, config.competitionArray)
        outState.putBoolean(ARG_IS_NAVI_SPORT_FROM_COUPON, config.isNaviSportFromCoupon)
    }

    /**
     * Missing keys read as 0, false, "" or null. For example, a bundle without ARG_COUPON_ID
     * yields couponId 0, not the -1 default that buildArguments uses.
     */
    private fun readArguments(args: Bundle) {
        config.sportId = args.getInt(ARG_SPORT_ID)
        config.isParlay = args.getBoolean(ARG_IS_PACLAY)
        config.couponId = args.getInt(ARG_COUPON_ID)
        config.couponName = args.getString(ARG_COUPON_NAME, "")
        config.date = args.getString(ARG_DATE, "")

        config.isFavorite = args.getBoolean(ARG_IS_FAVORITE)
        config.isFreeBet = args.getBoolean(ARG_IS_FREE_BET)
        config.competitionArray = args.getIntArray(ARG_COMPETITION_ARRAY)
        config.isNaviSportFromCoupon = args.getBoolean(ARG_IS_NAVI_SPORT_FROM_COUPON)
    }

    /**
     * In-play and favorites pages poll at pref.inPlayRefreshPeriod; all others use
     * pref.preStartRefreshPeriod. The chosen period is also stored in pref.mopPollingTime and read
     * back from there when the timer starts.
     */
    private fun startPolling(fromResume: Boolean) {
        val period = if (config.date == "inplay" || config.isFavorite) pref.inPlayRefreshPeriod else pref.preStartRefreshPeriod

        val timeout: Long = if (fromResume) period else 0L
        pref.mopPollingTime = period
        pollingTimer.start(pref.mopPollingTime, timeout)
    }

    private fun stopPolling() {
        pollingTimer.stop()
    }

    /**
     * Add and remove messages are forwarded unchanged. The limit message becomes a SHOW_TOAST with
     * CMS text, and a null message or any other value is ignored.
     */
    protected open fun receivedActionMessage(message: EventActionMessage?) {
        message?.what?.let {
            when (it) {
                What.REMOVE_FAVOR_EVENT -> dispatch(What.REMOVE_FAVOR_EVENT)
                What.ADD_FAVOR_EVENT -> dispatch(What.ADD_FAVOR_EVENT)
                What.SHOW_REACH_MAX_TOAST -> {
                    dispatch(What.SHOW_TOAST, CmsText.getText(CmsKey.msg_my_event_limited))
                }

                else -> {
                }
            }
        }
    }

    /**
     * The card holder is cancelled only when the filter type changes. The type is compared with
     * eventCardFilter.condition before viewModel.filter receives the new condition. The flag comes
     * from condition.isActive, and no shimmer is shown.
     */
    override fun onFilterConfirmed(condition: FilterCondition) {
        showLoadingNeeded = false
        setFilterFlag(condition.isActive)
        recyclerView.layoutManager?.scrollToPosition(0)
        if (condition.type != eventCardFilter.condition.type) {
            eventCardDataPack.holder?.cancel()
        }
        val queryParams = getQueryParams()
        viewModel.filter(condition, queryParams)
        MopReporter.report(config, condition)
    }

    protected fun setFilterFlag(flag: Boolean) {
        config.filterFlag = flag
    }

    /**
     * Time sorting applies only when the page is sortable and the user preference is on.
     */
    private fun isSortedByTime(config: MainOddsConfig): Boolean {
        return config.isSortable && pref.sortByTime
    }

    // Without a sport, the in-play and upcoming pages load their sport list first
    private fun loadSportList() {
        // Other dates have no sport-list request, so getQueryParams returns null and nothing is
        // loaded.
        when (config.date) {
            "startingsoon", "inplay" -> viewModel.loadSports(ProgrammeUrlBuilder.sportListQuery(config.date))
        }
    }

    // Returns null when no event query can be built yet
    protected fun getQueryParams(): String? {
        // Favorites win over every other setting, then parlay, then coupon, then pages without a
        // date, then the sport-list fallback, then date queries. For example, isFavorite with
        // sportId 3 gives sportFavoritesQuery(queryFlag, 3) whatever the parlay or coupon settings
        // are.
        loadPending = false

        // The sport taken from ScreenHolder is written into config, so later queries and
        // onSaveInstanceState keep it.
        if (config.sportId == 0) {
            when (config.date) {
                "startingsoon" -> config.sportId = ScreenHolder.upcomingSportId
                "inplay" -> config.sportId = ScreenHolder.inPlaySportId
            }
        }

        // The lambda is evaluated only by the coupon and date branches, and yields "sort=time" or
        // "".
        val sortTime: (() -> String) = { if (isSortedByTime(config)) "sort=time" else "" }

        return when {
            config.isFavorite && config.sportId == 0 -> {
                ProgrammeUrlBuilder.allFavoritesQuery(queryFlag)
            }
            config.isFavorite -> {
                ProgrammeUrlBuilder.sportFavoritesQuery(queryFlag, config.sportId)
            }
            config.isParlay && config.hasCompetitions -> {
                ProgrammeUrlBuilder.parlayCompetitionQuery(
                    config.sportId,
                    config.competitionId,
                    queryFlag
                )
            }
            config.isParlay && config.isSportOnly -> {
                ProgrammeUrlBuilder.parlaySportQuery(
                    config.sportId,
                    queryFlag
                )
            }
            config.hasCoupon -> {
                ProgrammeUrlBuilder.couponQuery(
                    config.sportId,
                    config.couponId,
                    queryFlag,
                    sortTime()
                )
            }
            config.date == "" && config.hasCompetitions -> {
                ProgrammeUrlBuilder.competitionQuery(
                    config.sportId,
                    config.competitionId,
                    queryFlag
                )
            }
            config.date == "" && config.isSportOnly -> {
                ProgrammeUrlBuilder.sportQuery(
                    config.sportId,
                    queryFlag
                )
            }
            // No sport is known yet, so the sport list is requested instead and null tells the
            // caller there is no event query.
            config.sportId == 0 -> {
                loadSportList()
                null
            }
            config.hasCompetitions -> {
                ProgrammeUrlBuilder.competitionDateQuery(
                    config.sportId,
                    config.competitionId,
                    config.date,
                    queryFlag
                )
            }
            else -> {
                ProgrammeUrlBuilder.dateQuery(
                    config.sportId,
                    config.date,
                    queryFlag,
                    sortTime()
                )
            }
        }
    }

    /**
     * Read-only view of config.queryFlag, passed to every query builder.
     */
    protected val queryFlag: Boolean
        get() = config.queryFlag

    /**
     * Keeps the adapter's current first row, if there is one, and appends a static banner image.
     * It is set on the adapter while loading without the shimmer.
     */
    private fun buildDisplayList(): List<ListItem> {
        val list = mutableListOf<ListItem>()
        if (adapter.itemCount > 0) {
            list.add(adapter.getItem(0))
        }

        list.add(BannerItem(BannerImage(R.drawable.sbk_sl_landing_b)))

        return list
    }
}
