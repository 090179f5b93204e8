/*
 * Shows one programme's events as a list by sport and tab (highlights, matches, outrights, price
 * boosts, fantasy), with loading, filtering, polling and navigation to market and information
 * layers. createArguments builds the Bundle that onCreate reads into the programme fields and the
 * selected sport. onActivityCreated wires both timers and calls applyDefaultTab, which leads to
 * loadTabData. loadTabData clears the cards, drops live subscriptions, sets the polling period and
 * asks the view model to load a URL built from programmeId, the sport id and liveOnly. onResume
 * attaches the observers and starts polling; onPause undoes both. sportCarousel is the single
 * store of the selected sport id and tab, and eventCardFilter holds the current filter condition
 * that all loads read.
 */
package com.dramenia.sbk.mg.programme

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.SbkMainActivity
import com.dramenia.sbk.mg.adapter.ProgrammeAdapter
import com.dramenia.sbk.mg.api.HttpError
import com.dramenia.sbk.mg.api.LoadingStatus
import com.dramenia.sbk.mg.allmarket.AllMarketLayer
import com.dramenia.sbk.mg.banner.BannerImage
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.common.ActivityViewModel
import com.dramenia.sbk.mg.common.DevConfig
import com.dramenia.sbk.mg.common.FragmentTracker
import com.dramenia.sbk.mg.common.PerformanceMonitor
import com.dramenia.sbk.mg.common.RefreshTimer
import com.dramenia.sbk.mg.common.ScreenHandler
import com.dramenia.sbk.mg.common.ScreenTrace
import com.dramenia.sbk.mg.common.What
import com.dramenia.sbk.mg.diffusion.DiffusionManager
import com.dramenia.sbk.mg.eventcard.EventCardData
import com.dramenia.sbk.mg.eventcard.EventCardHolder
import com.dramenia.sbk.mg.eventcard.EventCardListener
import com.dramenia.sbk.mg.eventcard.pack.EventCardDataPack
import com.dramenia.sbk.mg.eventcard.pack.EventCardFilter
import com.dramenia.sbk.mg.favorEvent.FavorEventViewModel
import com.dramenia.sbk.mg.filterMenu.FilterCondition
import com.dramenia.sbk.mg.filterMenu.FilterMenuListener
import com.dramenia.sbk.mg.fragment.BaseFragment2
import com.dramenia.sbk.mg.information.InfoLayerFactory
import com.dramenia.sbk.mg.information.InfoLayerViewModel
import com.dramenia.sbk.mg.information.InfoTextItem
import com.dramenia.sbk.mg.information.InformationLayer
import com.dramenia.sbk.mg.landing.LandingAnalytics
import com.dramenia.sbk.mg.landing.LandingEventListener
import com.dramenia.sbk.mg.landing.PriceBoostData
import com.dramenia.sbk.mg.landing.PriceBoostMapper
import com.dramenia.sbk.mg.list.ListItem
import com.dramenia.sbk.mg.mainoddspage.EventCardState
import com.dramenia.sbk.mg.mainoddspage.MainOddsAdapter
import com.dramenia.sbk.mg.mainoddspage.MainOddsConfig
import com.dramenia.sbk.mg.mainoddspage.MainOddsItemsKt
import com.dramenia.sbk.mg.model.gson.MarketLine
import com.dramenia.sbk.mg.model.gson.MenuProgram
import com.dramenia.sbk.mg.model.gson.Sport
import com.dramenia.sbk.mg.outright.OutrightAnalytics
import com.dramenia.sbk.mg.outright.OutrightData
import com.dramenia.sbk.mg.outright.OutrightFragments
import com.dramenia.sbk.mg.outright.OutrightListener
import com.dramenia.sbk.mg.setting.OddsTypeViewModel
import com.dramenia.sbk.mg.sportcarousel.DateData
import com.dramenia.sbk.mg.sportcarousel.HeaderContainerData
import com.dramenia.sbk.mg.sportcarousel.HighlightItem
import com.dramenia.sbk.mg.sportcarousel.SportCarouselItem
import com.dramenia.sbk.mg.sportcarousel.SportCarouselListener
import com.dramenia.sbk.mg.sportcarousel.SportData
import com.dramenia.sbk.mg.sportcarousel.SportTabs
import com.dramenia.sbk.mg.sportcarousel.TabAdapterItem
import com.dramenia.sbk.mg.sportcarousel.TabData
import com.dramenia.sbk.mg.sportcarousel.TabType
import com.dramenia.sbk.mg.statistics.StatisticsLayer
import com.dramenia.sbk.mg.url.CmsTextFormatter
import com.dramenia.sbk.mg.util.EventCardUtil
import com.dramenia.sbk.mg.util.FavorCompetitionHelper
import com.dramenia.sbk.mg.util.SharedPreferencesUtils
import com.dramenia.sbk.mg.util.ViewModelFactory
import com.dramenia.sbk.mg.viewholder.BackNavigationListener
import com.dramenia.sbk.mg.viewholder.BannerItem
import com.facebook.shimmer.ShimmerFrameLayout
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements every callback interface that the carousel, filter menu, event cards, landing list,
 * back navigation, outright list and polling timer call, so each of those events ends up in one of
 * the methods below.
 */
class ProgrammePageFragment :
    BaseFragment2(),
    RefreshTimer.RefreshListener,
    SportCarouselListener,
    FilterMenuListener,
    EventCardListener,
    LandingEventListener,
    BackNavigationListener,
    OutrightListener {

    /**
     * Injected in onAttach and read for polling periods and sportsType. It also records the chosen
     * polling period and is handed to EventCardDataPack.
     */
    @Inject
    lateinit var pref: SharedPreferencesUtils

    @Inject
    lateinit var viewModelProvider: Provider<ProgrammePageViewModel>

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity. It is obtained
     * in onCreateView and supplies the selected sport, spinner state, filter events and actions.
     */
    private lateinit var activityViewModel: ActivityViewModel

    @Inject
    lateinit var favorEventViewModelProvider: Provider<FavorEventViewModel>

    /**
     * Used by both lazy view models below, so neither may be read before onAttach has injected it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Activity-scoped holder of the information layer's items. Items are posted here before an
     * information layer is opened so that the layer can read them.
     */
    private lateinit var infoLayerViewModel: InfoLayerViewModel

    /**
     * While true, handleLoadingStatus ignores SHOW. updatePollingInterval sets it from its
     * argument, and stopPolling and applyFilter clear it.
     */
    private var suppressRefresh: Boolean = false

    private lateinit var oddsTypeCallbackViewModel: OddsTypeViewModel

    /**
     * Created on first access and scoped to this fragment rather than to the activity.
     */
    private val viewModel: ProgrammePageViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ProgrammePageViewModel::class.java)
    }

    private val favorEventViewModel: FavorEventViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(FavorEventViewModel::class.java)
    }

    /**
     * The same instance is shared with eventCardFilter, so resetFilters resets the state that the
     * filter reads.
     */
    private val eventCardState: EventCardState = EventCardState()
    private var programmeName: String = ""
    private var multiSports: Boolean = false
    private var headerBackground: String = ""
    /**
     * Stays at -1 only if the fragment has no arguments. Bundle.getInt gives 0 for a missing key.
     */
    private var programmeId: Int = -1
    /**
     * Holds the selected sport id, the selected tab, the title and the tab items. getSportIndex
     * and every tab check read it.
     */
    private var sportCarousel: HeaderContainerData = HeaderContainerData()
    /**
     * Its listener is this fragment (reloadData). It is restarted with a tab-dependent period by
     * updatePollingInterval and stopped by stopPolling.
     */
    private var pollingTimer: RefreshTimer = RefreshTimer()
    /**
     * Its listener is programmeListener. onResume schedules it for 3000 ms and onPause stops it.
     */
    private var refreshTimer: RefreshTimer = RefreshTimer()
    /**
     * Built in onCreateView, so loadTabData and applyFilter, which clear its card holder, must run
     * after the view exists.
     */
    private lateinit var eventCardDataPack: EventCardDataPack
    /**
     * Registered when the fragment is constructed and unregistered by class name in onDestroy.
     */
    private val screenTrace: ScreenTrace =
        FragmentTracker.register(ProgrammePageFragment::class.java.name)

    private lateinit var adapter: ProgrammeAdapter

    /**
     * Shared with EventCardDataPack. It is cleared by resetFilters and notified on every filter,
     * sport or tab change.
     */
    private val oddsPageState = MainOddsItemsKt()

    private lateinit var recyclerView: RecyclerView
    /**
     * Kept on the fragment rather than the view, so it outlives view recreation and is passed to
     * EventCardDataPack.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Starts with a default FilterCondition and holds the fragment only weakly.
     */
    private val eventCardFilter = EventCardFilter(
        eventCardState,
        FilterCondition(),
        WeakReference(this)
    )

    private lateinit var loadingLayout: ConstraintLayout

    private lateinit var shimmerView: ShimmerFrameLayout

    /**
     * Query flag for the highlights, matches and fantasy URLs. setLiveOnly keeps it equal to the
     * view model's copy.
     */
    private var liveOnly = true

    private var loadingDone: Boolean = false

    /**
     * Set by showLoadingLayout and cleared on GONE. While it is set, another SHOW shows the
     * skeleton again instead of swapping the list for banner items.
     */
    private var loadingShown: Boolean = false

    /**
     * Wall-clock milliseconds at which the skeleton was last shown.
     */
    private var lastLoadTime: Long = 0

    /**
     * Makes the first onResume pass true as the log flag to pollingTimer.start, and every later
     * resume pass false.
     */
    private var firstResume: Boolean = true

    private var programmeListener: ProgrammeRefreshListener = ProgrammeRefreshListener(this)

    /**
     * Called before opening market layers and in onPause. It also clears suppressRefresh so that
     * SHOW is honoured again once polling resumes.
     */
    private fun stopPolling() {
        suppressRefresh = false
        pollingTimer.stop()
    }

    /**
     * Runs on every onResume and adds new observer instances each time, which is why onPause must
     * call removeObservers3 to avoid duplicates. The two Ref boxes are fresh on each call and are
     * shared: the config and spinner observers receive them, and the retry observer receives the
     * same instances.
     */
    private fun observeViewModels() {
        viewModel.getTabs().observe(viewLifecycleOwner, TabObserver(this))
        viewModel.getSports().observe(viewLifecycleOwner, SportObserver(this))

        val selectedSport = Ref.ObjectRef<Sport>()
        val spinnerState = Ref.ObjectRef<Any>()

        // Model listeners
        activityViewModel.getSelectedSport().observe(viewLifecycleOwner, ConfigObserver(selectedSport))

        activityViewModel.getSpinnerState().observe(viewLifecycleOwner, SpinnerObserver(spinnerState))

        activityViewModel.getFilterEvent().observe(viewLifecycleOwner, FilterObserver(this))

        activityViewModel.getAction().observe(viewLifecycleOwner, RetryObserver(this, spinnerState, selectedSport))

        favorEventViewModel.getFavorEvents().observe(viewLifecycleOwner, FavorObserver(this))
    }

    /**
     * Removes the observers for every LiveData observed in observeViewModels, plus the odds-type
     * LiveData. All of them are keyed to viewLifecycleOwner, so this must run while the view still
     * exists.
     */
    private fun removeObservers3() {
        viewModel.getTabs().removeObservers(this.viewLifecycleOwner)
        viewModel.getSports().removeObservers(this.viewLifecycleOwner)
        activityViewModel.getSpinnerState().removeObservers(this.viewLifecycleOwner)
        activityViewModel.getFilterEvent().removeObservers(this.viewLifecycleOwner)
        favorEventViewModel.getFavorEvents().removeObservers(this.viewLifecycleOwner)
        activityViewModel.getSelectedSport().removeObservers(this.viewLifecycleOwner)
        activityViewModel.getAction().removeObservers(this.viewLifecycleOwner)
        oddsTypeCallbackViewModel.getOddsType().removeObservers(this.viewLifecycleOwner)
    }

    /**
     * Rebuilds the carousel items from scratch, copying each tab and marking as selected the one
     * whose type equals the selected tab. For example, tabs HIGHLIGHTS and MATCHS with MATCHS
     * selected give items flagged false, then true.
     */
    private fun buildSportItems(sportTabs: List<TabData>) {
        sportCarousel.getItems().clear()
        for (tab in sportTabs) {
            val sportData = TabAdapterItem(TabData(tab.getType(), tab.getTitle(), tab.getType() == sportCarousel.getSelectedTab()))
            sportCarousel.getItems().add(sportData)
        }
    }

    /**
     * suppressRefresh is set even when no tab is selected, because the early return comes after
     * it. HIGHLIGHTS and MATCHS poll at the highlight period; PRICE_BOOSTS, FANTASY and OUTRIGHTS
     * poll at the pre-start period. Any other tab leaves the timer as it was, and the chosen
     * period is also saved to prefs.
     */
    private fun updatePollingInterval(suppress: Boolean, log: Boolean) {
        this.suppressRefresh = suppress
        val selectedTabType = sportCarousel.getSelectedTab() ?: return
        when (selectedTabType) {
            TabType.HIGHLIGHTS, TabType.MATCHS -> {
                pollingTimer.start(pref.getHighlightPollingTime(), log)
                pref.setProgrammeAvailableSportTime(pref.getHighlightPollingTime())
            }
            TabType.PRICE_BOOSTS, TabType.FANTASY, TabType.OUTRIGHTS -> {
                pollingTimer.start(pref.getPreStartRefreshPeriod(), log)
                pref.setProgrammeAvailableSportTime(pref.getPreStartRefreshPeriod())
            }
            else -> return
        }
    }

    /**
     * Clearing the card holder and unsubscribing every Diffusion topic first keeps cards and live
     * updates from the previous tab out of the new list.
     */
    private fun loadTabData(tab: TabData) {
        eventCardDataPack.getCardHolder()?.clear()
        DiffusionManager.unsubscribeAll()
        when (tab.getType()) {
            TabType.HIGHLIGHTS -> {
                updatePollingInterval(false, true)
                resetFilters()
                // resetFilters has just set liveOnly to true, so a freshly selected tab always
                // loads live-only events first.
                viewModel.loadEvents(
                    CmsTextFormatter.ProgrammeUrlBuilder.highlightsUrl(
                        liveOnly,
                        programmeId,
                        getSportIndex()
                    ),
                    getSportIndex(),
                    null,
                    TabType.HIGHLIGHTS
                )
            }
            TabType.MATCHS -> {
                updatePollingInterval(false, true)
                resetFilters()
                viewModel.loadEvents(
                    CmsTextFormatter.ProgrammeUrlBuilder.matchesUrl(
                        liveOnly,
                        programmeId,
                        getSportIndex()
                    ),
                    getSportIndex(),
                    null,
                    TabType.MATCHS
                )
            }
            TabType.OUTRIGHTS -> {
                // Outrights keep the current filters and reset only their analytics.
                OutrightAnalytics.reset()
                updatePollingInterval(false, true)
                viewModel.loadEvents(
                    CmsTextFormatter.ProgrammeUrlBuilder.outrightsUrl(programmeId, getSportIndex()),
                    getSportIndex(),
                    null,
                    TabType.OUTRIGHTS
                )
            }

            TabType.PRICE_BOOSTS -> {
                // Price boosts likewise keep the filters and reset only the landing analytics.
                LandingAnalytics.reset()
                updatePollingInterval(false, true)
                viewModel.loadEvents(
                    CmsTextFormatter.ProgrammeUrlBuilder.priceBoostsUrl(programmeId, getSportIndex()),
                    getSportIndex(),
                    null,
                    TabType.PRICE_BOOSTS
                )
            }
            TabType.FANTASY -> {
                updatePollingInterval(false, true)
                resetFilters()
                viewModel.loadEvents(
                    CmsTextFormatter.ProgrammeUrlBuilder.fantasyUrl(
                        liveOnly,
                        programmeId,
                        getSportIndex()
                    ),
                    getSportIndex(),
                    null,
                    TabType.FANTASY
                )
            }
            else -> return
        }
        // Reached only for the five handled tab types, because the else branch returns first. It
        // sends the filter condition that is current after any reset above.
        viewModel.updateSelection(getSportIndex(), tab.getType(), programmeId, eventCardFilter.getCondition())
    }

    private fun setSelectedSport(index: Int) {
        sportCarousel.setSportId(index)
    }

    private fun setLiveOnly(liveOnly: Boolean) {
        viewModel.setLiveOnly(liveOnly)
        this.liveOnly = liveOnly
    }

    private fun getSportIndex(): Int {
        return sportCarousel.getSportId()
    }

    /**
     * Selects sport 0 and requests the programme's available sports list.
     */
    private fun resetSportSelection() {
        setSelectedSport(0)
        viewModel.loadAvailableSports(CmsTextFormatter.ProgrammeUrlBuilder.sportsUrl(programmeId))
    }

    /**
     * Restores live-only, clears the card state and page state, and replaces the condition with a
     * new default FilterCondition.
     */
    private fun resetFilters() {
        setLiveOnly(true)
        eventCardState.reset()
        oddsPageState.clear()
        eventCardFilter.setCondition(FilterCondition())
    }

    private fun trackMultiSports() {
        if (multiSports) {
            PerformanceMonitor.enableMultiSports()
        }
    }

    private fun bindAdapterListener() {
        adapter.setOnItemClickListener(ProgrammeAdapterItemClickListener(this))
    }

    /**
     * Shows the skeleton, starts its shimmer, stamps lastLoadTime and sets loadingShown.
     */
    private fun showLoadingLayout() {
        loadingLayout.visibility = View.VISIBLE
        lastLoadTime = System.currentTimeMillis()
        shimmerView.startShimmer()
        loadingShown = true
    }

    // Keeps the carousel and tab header items and appends the loading placeholder.
    private fun collectBannerItems(): List<ListItem> {
        val bannerItems = mutableListOf<ListItem>()

        // Keeps only a carousel at position 0 and a tab header at position 1. An
        // IndexOutOfBoundsException from getItem is swallowed, so the items found so far survive;
        // for example, a list holding only the carousel yields the carousel plus the placeholder.
        try {
            val firstItem = adapter.getItem(0)
            if (firstItem != null && firstItem is SportCarouselItem) bannerItems.add(firstItem)
            val secondItem = adapter.getItem(1)
            if (secondItem != null && secondItem is HighlightItem) bannerItems.add(secondItem)
        } catch (e: IndexOutOfBoundsException) {}

        bannerItems.add(BannerItem(BannerImage(R.drawable.sbk_sl_landing_b)))
        return bannerItems
    }

    private fun scheduleRetry() {
        // Handler() binds to the calling thread's looper, and the task is posted 100 ms later with
        // that handler so it can reuse it.
        val handler = Handler()
        handler.postDelayed(DelayedRetryTask(this, handler), 100L)
    }

    /**
     * The first tab is the default. When the sport is outright-first, the loop picks the last
     * OUTRIGHTS tab in the list. The title is uppercased and the carousel items are cleared before
     * loading.
     */
    private fun applyDefaultTab() {
        val tabs = SportTabs.getTabs(getSportIndex(), null)
        var defaultTab = tabs.first()

        if (SportTabs.isOutrightFirst(sportCarousel.getSportId(), pref.sportsType)) {
            for (tab in tabs) {
                if (tab.getType() == TabType.OUTRIGHTS) {
                    defaultTab = tab
                }
            }
        }

        sportCarousel.setTitle(programmeName.uppercase())
        sportCarousel.setSelectedTab(defaultTab.getType())
        sportCarousel.getItems().clear()

        loadTabData(defaultTab)
    }

    /**
     * liveOnly is updated before any reload, so the rebuilt URL uses the new value. The card
     * holder is cleared only when the sort type differs. A reload happens only when hasChanged
     * reports a change, and only on the highlights, matches and fantasy tabs; outrights and price
     * boosts are never reloaded here.
     */
    override fun applyFilter(condition: FilterCondition) {
        setLiveOnly(condition.isLiveOnly())
        suppressRefresh = false
        if (condition.getSortType() != eventCardFilter.getCondition().getSortType()) {
            eventCardDataPack.getCardHolder()?.clear()
        }
        if (eventCardFilter.getCondition().hasChanged(condition)) {
            oddsPageState.onFilterChanged()
            eventCardFilter.setCondition(condition)
            // Falls back to NO_TAB when no tab has been selected yet.
            viewModel.updateSelection(getSportIndex(), sportCarousel.getSelectedTab() ?: TabType.NO_TAB, programmeId, eventCardFilter.getCondition())
            when (sportCarousel.getSelectedTab()) {
                TabType.HIGHLIGHTS -> viewModel.loadEvents(
                    CmsTextFormatter.ProgrammeUrlBuilder.highlightsUrl(
                        liveOnly,
                        programmeId,
                        getSportIndex()
                    ),
                    getSportIndex(),
                    null,
                    TabType.HIGHLIGHTS
                )
                TabType.MATCHS -> viewModel.loadEvents(
                    CmsTextFormatter.ProgrammeUrlBuilder.matchesUrl(
                        liveOnly,
                        programmeId,
                        getSportIndex()
                    ),
                    getSportIndex(),
                    null,
                    TabType.MATCHS
                )
                TabType.FANTASY -> viewModel.loadEvents(
                    CmsTextFormatter.ProgrammeUrlBuilder.fantasyUrl(
                        liveOnly,
                        programmeId,
                        getSportIndex()
                    ),
                    getSportIndex(),
                    null,
                    TabType.FANTASY
                )
                else -> {
                }
            }
        }
    }

    // RefreshListener
    override fun reloadData() {
        // Runs the SHOW status on the main dispatcher, so the adapter and views are touched on the
        // main thread whatever thread the timer calls from.
        CoroutineScope(Dispatchers.Main).launch {
            handleLoadingStatus(LoadingStatus.SHOW)
        }
    }

    // EventCardListener
    override fun showCompetitionMarkets(
        competitionId: Int,
        competitionName: String,
        hasMultiTournament: Boolean
    ) {
        // Polling stops before the layer opens, so the list does not reload behind it.
        stopPolling()
        onFragmentAction(
            What.SHOW_ALL_MARKET_LAYER,
            AllMarketLayer.newInstance(
                competitionId.toString(),
                competitionName,
                hasMultiTournament
            )
        )
    }

    override fun updateFavorite(competitionId: Int, isFavorite: Boolean) {
        // Only the competition id reaches the view model; the isFavorite argument is not passed
        // on.
        favorEventViewModel.toggleFavorite(competitionId)
    }

    /**
     * Maps 403, 401 and domain-change errors to navigation actions. A null error or any other
     * error does nothing.
     */
    fun handleHttpError(error: HttpError?) {
        if (error == null) return
        val action = when (error) {
            HttpError.ERROR_403 -> What.GO_TO_FORBIDDEN
            HttpError.ERROR_401 -> What.BACK_TO_LOBBY
            HttpError.ERROR_CHANGE_DOMAIN -> What.CHANGE_DATA_DOMAIN
            else -> return
        }
        onFragmentAction(action)
    }

    /**
     * SHOW is dropped while suppressRefresh is set. It shows the skeleton when the list is empty
     * or the skeleton is already up, and otherwise replaces the list with the header items plus a
     * banner. GONE clears loadingShown and posts the delayed retry task.
     */
    fun handleLoadingStatus(status: LoadingStatus?) {
        if (status == null) return
        when (status) {
            LoadingStatus.SHOW -> {
                if (suppressRefresh) return
                if (adapter.itemCount == 0 || loadingShown) {
                    showLoadingLayout()
                } else {
                    adapter.setItems(collectBannerItems())
                }
            }
            LoadingStatus.GONE -> {
                loadingShown = false
                scheduleRetry()
            }
            else -> {}
        }
    }

    override fun onEventInfoClick(eventInfo: EventCardData.EventInfo) {
        // The statistics layer is used only when both the sport id check and DevConfig pass; every
        // other case uses InfoLayerFactory with statistics shown.
        if (eventInfo.getSportId() == 23 && DevConfig.isEnabled()) {
            onFragmentAction(
                What.SHOW_INFORMATION_LAYER,
                StatisticsLayer.newInstance(
                    CmsText.getText(CmsKey.statistics).uppercase(),
                    true,
                    R.drawable.sbk_nav_chevron_up,
                    eventInfo.getEventId()
                )
            )
        } else {
            onFragmentAction(
                What.SHOW_INFORMATION_LAYER,
                InfoLayerFactory.newInstance(
                    CmsText.getText(CmsKey.statistics).uppercase(),
                    eventId = eventInfo.getEventId(),
                    showStatistics = true
                )
            )
        }
    }

    override fun showEventMarkets(eventInfo: EventCardData.EventInfo, list: List<ListItem>) {
        // Polling stops before the market layer opens, as in showCompetitionMarkets.
        stopPolling()
        onFragmentAction(
            What.SHOW_ALL_MARKET_LAYER,
            MainOddsAdapter.newInstance(
                eventInfo.getEventName(),
                eventInfo.getEventId(),
                list
            )
        )
    }

    override fun onMarketLineClick(marketLine: MarketLine?) {
    }

    override fun showFootballInfo(footballInfo: EventCardData.FootballInfo) {
        // The first text is the layer title and the second is its only body item, so the list must
        // hold at least two entries. postValue delivers the items on the main thread later, not at
        // once.
        val text = EventCardUtil.getFootballInfoTexts(footballInfo)
        val infoTextItems = mutableListOf<ListItem>()
        infoTextItems.add(InfoTextItem(text[1]))
        infoLayerViewModel.getInfoItems().postValue(infoTextItems)
        onFragmentAction(What.SHOW_INFORMATION_LAYER, InformationLayer.newInstance(text[0], false, R.drawable.sbk_indicator_information_darkbg))
    }

    override fun showPriceBoostInfo(priceBoost: PriceBoostData?) {
        // The mapped items are posted first, then the layer is opened with the price boost title.
        infoLayerViewModel.getInfoItems().postValue(PriceBoostMapper.toInfoItems(priceBoost))
        onFragmentAction(
            What.SHOW_INFORMATION_LAYER,
            InformationLayer.newInstance(
                CmsText.getText(CmsKey.price_boost),
                false,
                R.drawable.sbk_indicator_information_darkbg
            )
        )
    }

    override fun showOutrightMarkets(outrightData: OutrightData) {
        onFragmentAction(
            What.SHOW_ALL_MARKET_LAYER,
            OutrightFragments.newInstance(
                outrightData.getId(),
                outrightData.getName(),
                outrightData.getSportId()
            )
        )
    }

    // SportCarouselListener
    override fun onDateSelected(dateData: DateData) {
    }

    /**
     * Selecting the sport already shown does nothing. Otherwise the sport id changes and the new
     * sport's default tab is chosen and loaded.
     */
    override fun onSportSelected(sportData: SportData) {
        if (sportData.getSportId() == getSportIndex()) return
        setSelectedSport(sportData.getSportId())
        oddsPageState.onSelectionChanged()
        applyDefaultTab()
    }

    /**
     * Re-selecting the current tab does nothing, so no reload or unsubscribe happens.
     */
    override fun onTabSelected(tabData: TabData) {
        if (tabData.getType() == sportCarousel.getSelectedTab()) return
        sportCarousel.setSelectedTab(tabData.getType())
        oddsPageState.onSelectionChanged()
        loadTabData(tabData)
    }

    fun onHeaderTextChanged(text: String?) {
    }

    override fun onPageVisible() {
    }

    /**
     * Navigates only while this fragment is the current destination, because NavController rejects
     * an action that the current destination does not define.
     */
    override fun navigateToHome() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id != R.id.programmePageFragment) return
        findNavController().navigate(R.id.nav_programme_to_home)
    }

    /**
     * Always reports the back press as consumed, even when navigateToHome skipped navigation.
     */
    override fun onBackPressed(): Boolean {
        navigateToHome()
        return true
    }

    /**
     * Acts only on the fantasy tab. On any other tab nothing is posted and no layer opens.
     */
    override fun showFantasyInfo() {
        when (sportCarousel.getSelectedTab()) {
            TabType.FANTASY -> {
                val list = mutableListOf<ListItem>()
                list.add(InfoTextItem(CmsText.getText(CmsKey.fantasy_matches_info)))
                infoLayerViewModel.getInfoItems().postValue(list)
                onFragmentAction(
                    What.SHOW_INFORMATION_LAYER,
                    InformationLayer.newInstance(
                        CmsText.getText(CmsKey.fantasy_matches).uppercase(),
                        false,
                        R.drawable.sbk_indicator_information_darkbg
                    )
                )
            }
            else -> {
            }
        }
    }

    /**
     * Runs after onCreateView, so the adapter and eventCardDataPack exist when applyDefaultTab
     * triggers loadTabData.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        pollingTimer.setListener(this)
        refreshTimer.setListener(programmeListener)
        applyDefaultTab()
    }

    /**
     * Injection must happen before onCreate and before any lazy view model is read. The cast
     * requires the host activity to be SbkMainActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as SbkMainActivity).getSbkComponent().inject(this)
    }

    /**
     * The keys match createArguments. When a value is missing, the ints and the boolean fall back
     * to 0 and false, and the strings fall back to the given empty default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            setSelectedSport(it.getInt("sport_id"))
            programmeId = it.getInt("programme_id")
            programmeName = it.getString("programme_name", "")
            multiSports = it.getBoolean("multi_sports")
            headerBackground = it.getString("sport_bg", "")
        }
        sportCarousel.setListener(this)
        trackMultiSports()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val linearLayoutManager: LinearLayoutManager
        val rootView: View = inflater.inflate(R.layout.sbk_frag_landing, container, false)
        // These view models are scoped to the host activity, and the !! fails if the fragment has
        // no activity at this point.
        activityViewModel = activity?.let {
            ViewModelProvider(it).get(ActivityViewModel::class.java)
        }!!
        infoLayerViewModel = activity?.let {
            ViewModelProvider(it).get(InfoLayerViewModel::class.java)
        }!!
        oddsTypeCallbackViewModel = activity?.let {
            ViewModelProvider(it).get(
                OddsTypeViewModel::class.java
            )
        }!!
        recyclerView = rootView.findViewById<View>(R.id.recycler_view) as RecyclerView
        loadingLayout =
            rootView.findViewById<View>(R.id.skeleton_container) as ConstraintLayout
        shimmerView =
            rootView.findViewById<View>(R.id.shimmer_view_container) as ShimmerFrameLayout
        linearLayoutManager = ProgramLinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        val itemAnimator = recyclerView.itemAnimator
        // Turning off change animations means rows updated in place are redrawn directly instead
        // of cross-faded.
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.setSupportsChangeAnimations(false)
        }
        recyclerView.layoutManager = linearLayoutManager
        adapter = ProgrammeAdapter()
        recyclerView.adapter = adapter
        bindAdapterListener()
        // The fragment is passed both weakly and directly as the card listener, together with the
        // shared page state, view pool and preferences.
        eventCardDataPack =
            EventCardDataPack(
                WeakReference(this),
                oddsPageState,
                screenTrace,
                recycledViewPool,
                MainOddsConfig(),
                pref,
                EventCardHolder(),
                this
            )
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentTracker.unregister(ProgrammePageFragment::class.java.name)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets ScreenHandler each time the view is destroyed.
        ScreenHandler.reset()
    }

    /**
     * Stops view model updates, detaches observers and halts both timers, so nothing reloads while
     * the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        viewModel.stopUpdates()
        removeObservers3()
        stopPolling()
        refreshTimer.stop()
    }

    /**
     * Re-attaches observers and restarts polling for the current tab, logging only on the first
     * resume. The refresh timer then fires after 3000 ms.
     */
    override fun onResume() {
        super.onResume()
        observeViewModels()
        updatePollingInterval(false, firstResume)
        firstResume = false
        refreshTimer.schedule(3000L)
    }

    companion object argsFactory {

        /**
         * Writes the keys that onCreate reads. With a null program, the sport id is whatever
         * findSportId returns (or 0), the programme id is 0, multi-sports is false and the strings
         * are null. onCreate turns those null strings into empty strings.
         */
        fun createArguments(program: MenuProgram?, sportIds: String?): Bundle {
            val bundle = Bundle()
            bundle.putInt(
                "sport_id",
                FavorCompetitionHelper.findSportId(program?.sportIDList, sportIds) ?: 0
            )
            bundle.putInt("programme_id", program?.programID ?: 0)
            bundle.putString("programme_name", program?.programName)
            bundle.putBoolean("multi_sports", program?.isMultiSport ?: false)
            bundle.putString("sport_bg", program?.background)
            return bundle
        }

    }
}
