/*
 * Runs the home page screen: a vertical RecyclerView filled by HomePageAdapter, with content
 * loaded through HomePageViewModel either for the plain home view or for one selected sport.
 * onCreateView builds the list and gets the activity-scoped view models. onActivityCreated
 * attaches the LiveData observers and timer listeners. onResume loads data and starts the timers,
 * and onPause stops them and saves the scroll position. User actions arrive through the listener
 * interfaces and become either nav-controller navigation or navigate(What...) messages, while the
 * isLoading, adapterBusy and sportChanging flags decide when the adapter may be reset.
 */
package com.dramenia.sbk.mg.homepage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.SbkMainActivity
import com.dramenia.sbk.mg.adapter.HomePageAdapter
import com.dramenia.sbk.mg.allmarket.AllMarketLayer
import com.dramenia.sbk.mg.api.ApiListener
import com.dramenia.sbk.mg.api.ApiService
import com.dramenia.sbk.mg.api.HttpError
import com.dramenia.sbk.mg.api.LoadingStatus
import com.dramenia.sbk.mg.banner.BannerImage
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.common.ActivityViewModel
import com.dramenia.sbk.mg.common.Constants
import com.dramenia.sbk.mg.common.DevConfigHolder
import com.dramenia.sbk.mg.common.FragmentTracker
import com.dramenia.sbk.mg.common.PerformanceMonitor
import com.dramenia.sbk.mg.common.RefreshTimer
import com.dramenia.sbk.mg.common.ScreenHandlerHolder
import com.dramenia.sbk.mg.common.What
import com.dramenia.sbk.mg.content.CmsTextFormatter
import com.dramenia.sbk.mg.databinding.SbkHomePageFragmentBinding
import com.dramenia.sbk.mg.eventcard.EventCardData
import com.dramenia.sbk.mg.eventcard.EventCardListener
import com.dramenia.sbk.mg.eventcard.pack.EventCardDataPack
import com.dramenia.sbk.mg.favorEvent.FavorEventViewModel
import com.dramenia.sbk.mg.fragment.BaseFragment2
import com.dramenia.sbk.mg.homepage.listener.HomepageListener
import com.dramenia.sbk.mg.homepage.model.HomepageData
import com.dramenia.sbk.mg.information.InfoLayerFactory
import com.dramenia.sbk.mg.information.InfoLayerViewModel
import com.dramenia.sbk.mg.information.InfoTextItem
import com.dramenia.sbk.mg.information.InformationLayer
import com.dramenia.sbk.mg.landing.LandingEventListener
import com.dramenia.sbk.mg.landing.LandingPageFragment
import com.dramenia.sbk.mg.landing.PriceBoostData
import com.dramenia.sbk.mg.landing.PriceBoostMapper
import com.dramenia.sbk.mg.list.ListItem
import com.dramenia.sbk.mg.mainoddspage.MainOddsAdapter
import com.dramenia.sbk.mg.mainoddspage.MainOddsConfig
import com.dramenia.sbk.mg.mainoddspage.MainOddsItems
import com.dramenia.sbk.mg.mainoddspage.MainOddsPageFragment
import com.dramenia.sbk.mg.model.gson.MarketLine
import com.dramenia.sbk.mg.programme.ProgrammePageFragment
import com.dramenia.sbk.mg.setting.OddsTypeViewModel
import com.dramenia.sbk.mg.sportcarousel.SportData
import com.dramenia.sbk.mg.startup.ActivityStartup
import com.dramenia.sbk.mg.statistics.StatisticsLayerFactory
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.applyBackgroundColor
import com.dramenia.sbk.mg.tracking.ScreenTracker
import com.dramenia.sbk.mg.util.EventCardUtil
import com.dramenia.sbk.mg.util.SharedPreferencesUtils
import com.dramenia.sbk.mg.util.ViewModelFactory
import com.dramenia.sbk.mg.viewholder.BannerItem
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the adapter, API, refresh-timer and landing callback interfaces, so all of those
 * components report back into this one fragment.
 */
class HomePageFragment : BaseFragment2(),
        HomepageListener,
        EventCardListener,
        ApiListener,
        RefreshTimer.RefreshListener,
        LandingEventListener {

    /**
     * Filled by the inject call in onAttach; the providers are only read through the lazy
     * delegates below, so they are never touched before injection has run.
     */
    @Inject lateinit var viewModelProvider: Provider<HomePageViewModel>
    @Inject lateinit var favorEventViewModelProvider: Provider<FavorEventViewModel>
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var prefs: SharedPreferencesUtils
    /**
     * Scoped to the host activity in onCreateView, so its events are shared with the activity's
     * other fragments.
     */
    private lateinit var activityViewModel: ActivityViewModel

    /**
     * Click handlers post an item list into this activity-scoped model before opening
     * InformationLayer, so the layer has content when it shows.
     */
    private lateinit var infoLayerViewModel: InfoLayerViewModel
    private lateinit var oddsTypeCallbackViewModel: OddsTypeViewModel
    private lateinit var adapter: HomePageAdapter
    /**
     * Nullable because it is only assigned in onCreateView; saveScrollPosition falls back to
     * position 0 while it is null.
     */
    private var layoutManager: HomeLinearLayoutManager? = null

    /**
     * Set by startLoading; isLoading is read by scrollToSelectedSport.
     */
    private var lastLoadTime: Long = 0
    private var isLoading = false
    /**
     * While true, a SHOW loading status leaves the adapter content alone; onResume sets it back to
     * false.
     */
    private var adapterBusy = false
    /**
     * Set just before a sport switch so that the next SHOW status in onLoadingStatus keeps the
     * current items; that handler clears it again.
     */
    private var sportChanging = false
    private var pendingRefresh = false
    /**
     * Holds the filter and navigation carousel selections for the life of this fragment object,
     * which lets onResume reload the last chosen sport.
     */
    private val homePageCacheManagerLazy = lazy { HomePageCacheManager() }
    private val homePageCacheManager by homePageCacheManagerLazy
    /**
     * The polling timer calls back into onRefresh, the sports timer into itemClickListener and the
     * scroll timer into scrollListener; stopTimers halts all three together.
     */
    private var pollingTimer = RefreshTimer()
    private var sportsTimer = RefreshTimer()
    private var scrollTimer = RefreshTimer()
    /**
     * Obtained per class name and released again in onDestroy.
     */
    private val logTag = FragmentTracker.obtain(javaClass.name)
    /**
     * Each fragment instance takes one view model from the injected provider on first use, rather
     * than from a ViewModelProvider store.
     */
    private val homePageViewModelLazy = lazy { viewModelProvider.get() }
    private val homePageViewModel by homePageViewModelLazy

    private val favorEventViewModelLazy = lazy { favorEventViewModelProvider.get() }
    private val favorEventViewModel by favorEventViewModelLazy

    /**
     * Passed into EventCardDataPack so that the event-card lists can share view holders.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Written by saveScrollPosition in onPause: the adapter index of the first visible row and its
     * top edge in pixels.
     */
    var firstVisibleItem = 0
    var firstVisibleOffset = 0
        private set

    /**
     * Re-selecting the sport that is already selected does nothing. For example, with sport 1
     * selected, tapping 1 returns at once, while tapping 2 selects it, marks loading and loads the
     * sport 2 content.
     */
    override fun onSportSelected(sportInfo: SportData) {
        if (homePageCacheManager.filterCarousel.selectedSportId == sportInfo.sportId) return

        val all = homePageCacheManager.filterCarousel.sections
        // Set before startLoading so that the SHOW status it triggers does not clear the list down
        // to the banner.
        sportChanging = true
        homePageCacheManager.filterCarousel.select(sportInfo.sportId)
        startLoading()
        homePageViewModel.load(CmsTextFormatter.formatSport(sportInfo.sportId))

        // With single selection, every other section in the filter carousel is deselected.
        if (sportInfo.isSingleSelection) {
            all.forEach {
                if (it.sportId != sportInfo.sportId) {
                    it.deselect()
                }
            }
        }
    }

    /**
     * Highlights the tapped sport in the navigation carousel and deselects all others before
     * navigating.
     */
    override fun onSportClick(sportInfo: SportData) {
        val all = homePageCacheManager.navigationCarousel.sections
        homePageCacheManager.navigationCarousel.select(sportInfo.sportId)

        all.forEach {
            if (it.sportId != sportInfo.sportId) {
                it.deselect()
            }
        }

        // Navigation only happens while attached and while the current destination is still the
        // home page, because the home-page actions are only valid from that destination.
        if (fragmentManager != null) {
            navigate(What.HIGHLIGHT_SBK_HEADER_TAB, Constants.SbkHeaderTabType.NONE)
            val homePageDestination = findNavController().currentDestination
            if (homePageDestination != null && homePageDestination.id == R.id.homePageFragment) {
                // Sports without a programme id open the landing page with id and name; the others
                // open the programme page along with the favourite sport from prefs.
                if (sportInfo.programmeId == null) {
                    findNavController().navigate(
                            R.id.nav_home_to_landing,
                            LandingPageFragment.createArguments(
                                    sportInfo.sportId,
                                    sportInfo.sportName
                            )
                    )
                } else {
                    findNavController().navigate(
                            R.id.nav_home_to_programme,
                            ProgrammePageFragment.createArguments(
                                    sportInfo.programmeId,
                                    prefs.getFavorSport()
                            )
                    )
                }
            }
        }
    }

    /**
     * The timers are stopped before the all-market layer opens and are started again by onResume.
     */
    override fun onCompetitionClick(competitionId: Int, competitionName: String, isInplay: Boolean) {
        stopTimers()
        navigate(What.SHOW_ALL_MARKET_LAYER,
                AllMarketLayer.newInstance(competitionId.toString(), competitionName, isInplay))
        trackScreen()
    }

    override fun onFavoriteClick(eventId: Int, isFavorite: Boolean) {
        favorEventViewModel.toggleFavorite(eventId)
    }

    /**
     * Also stops the timers, then opens the all-market layer with the event's name, id and market
     * items.
     */
    override fun onMoreMarketsClick(eventInfo: EventCardData.EventInfo, list: List<ListItem>) {
        stopTimers()
        navigate(What.SHOW_ALL_MARKET_LAYER,
                MainOddsAdapter.newInstance(eventInfo.eventName,
                        eventInfo.eventId,
                        list)
        )
    }

    /**
     * For example, "startingsoon" with sport 5 records 5 as the upcoming sport, highlights the
     * UPCOMING tab and opens main odds with (5, "startingsoon"); any other date string highlights
     * NONE.
     */
    override fun onDateTabClick(date: String, sportId: Int) {
        if (date == "inplay") {
            PerformanceMonitor.setInplaySport(sportId)
        } else if (date == "startingsoon") {
            PerformanceMonitor.setUpcomingSport(sportId)
        }
        val tabType = when {
            date == "inplay" -> Constants.SbkHeaderTabType.INPLAY
            date == "startingsoon" -> Constants.SbkHeaderTabType.UPCOMING
            else -> Constants.SbkHeaderTabType.NONE
        }
        if (fragmentManager != null) {
            navigate(What.HIGHLIGHT_SBK_HEADER_TAB, tabType)
            val homePageDestination = findNavController().currentDestination
            if (homePageDestination != null && homePageDestination.id == R.id.homePageFragment) {
                findNavController().navigate(
                        R.id.nav_home_to_mainodds,
                        MainOddsPageFragment.createArguments(sportId, date))
            }
        }
    }

    /**
     * Called by pollingTimer, whose listener is this fragment; it runs the view model refresh in a
     * coroutine on the main dispatcher.
     */
    override fun onRefresh() {
        CoroutineScope(Dispatchers.Main).launch { // Start a new coroutine in main thread directly
            homePageViewModel.refresh()
        } // The coroutine exits here and the job is finished.
    }

    /**
     * The mapped price-boost rows are posted first, then the information layer opens with the CMS
     * price-boost title.
     */
    override fun onPriceBoostClick(priceBoost: PriceBoostData?) {
        infoLayerViewModel.items.postValue(PriceBoostMapper.toListItems(priceBoost))

        navigate(
                What.SHOW_INFORMATION_LAYER,
                InformationLayer.newInstance(CmsText.getText(CmsKey.price_boost),
                        false,
                        R.drawable.sbk_indicator_information_darkbg))
    }

    /**
     * Uses the same home-destination guard as the other handlers and passes the competition id as
     * a named argument.
     */
    override fun onHomepageItemClick(data: HomepageData) {

        val homePageDestination = findNavController().currentDestination
        if (homePageDestination != null && homePageDestination.id == R.id.homePageFragment) {
            findNavController().navigate(
                    com.dramenia.sbk.mg.R.id.nav_home_to_mainodds,
                    MainOddsPageFragment.createArguments(data.sportId, competitionId = data.competitionId)
            )
        }
    }

    override fun onFootballInfoClick(footballInfo: EventCardData.FootballInfo) {
        // The first text becomes the layer title and the second becomes its single body row.
        val texts = EventCardUtil.footballInfoTexts(footballInfo)
        val list = mutableListOf<ListItem>()
        list.add(InfoTextItem(texts[1]))
        infoLayerViewModel.items.postValue(list)

        navigate(What.SHOW_INFORMATION_LAYER,
                InformationLayer.newInstance(texts[0], false, R.drawable.sbk_indicator_information_darkbg))
    }

    override fun onStatisticsClick(eventInfo: EventCardData.EventInfo) {
        // Sport type 23 gets the dedicated statistics layer when the dev config allows it
        val data =
                if (eventInfo.sportId == 23 && DevConfigHolder.isDevMode()) {
                    StatisticsLayerFactory.newInstance(
                            CmsText.getText(CmsKey.statistics).uppercase(),
                            true,
                            R.drawable.sbk_nav_chevron_up,
                            eventInfo.eventId)
                } else {
                    // For every other case, the generic info layer is opened in statistics mode;
                    // both branches use the uppercased CMS statistics title.
                    InfoLayerFactory.newInstance(
                            CmsText.getText(CmsKey.statistics).uppercase(),
                            eventId = eventInfo.eventId,
                            isStatistics = true
                    )
                }

        navigate(What.SHOW_INFORMATION_LAYER, data)
    }

    /**
     * Only 401, 403 and domain-change errors navigate; the else branch returns from the whole
     * method, so null and other errors are ignored.
     */
    override fun onHttpError(e: HttpError?) {
        if (e != null) {
            val what = when (e) {
                HttpError.ERROR_401 -> What.BACK_TO_LOBBY
                HttpError.ERROR_403 -> What.GO_TO_FORBIDDEN
                HttpError.ERROR_CHANGE_DOMAIN -> What.CHANGE_DATA_DOMAIN
                else -> return
            }
            navigate(what)
        }
    }

    override fun onDomainChanged() {
        navigate(What.CHANGE_DATA_DOMAIN)
    }

    /**
     * Finishes the host activity and returns true to mark the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    /**
     * Only SHOW is handled: the list is reset to the banner header alone. sportChanging is cleared
     * on every SHOW, so only the first SHOW after a sport switch is skipped.
     */
    override fun onLoadingStatus(status: LoadingStatus) {
        when (status) {
            LoadingStatus.SHOW -> {
                if (!adapterBusy && !sportChanging) {
                    adapter.clear()
                    adapter.addItems(buildHeaderItems())
                }
                sportChanging = false
            }
            else -> {
            }
        }
    }

    override fun onMarketLineClick(line: MarketLine?) {
    }

    override fun onErrorMessage(message: String) {
    }

    /**
     * For example, if row 3 is the first visible row and it is scrolled 40 px past the top, this
     * stores 3 and -40; with no layout manager or view, both values are 0.
     */
    private fun saveScrollPosition() {
        val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val view = layoutManager?.findViewByPosition(firstVisibleItemPosition)
        this.firstVisibleItem = firstVisibleItemPosition
        this.firstVisibleOffset = view?.top ?: 0
    }

    /**
     * Records the start time, raises isLoading and pushes a SHOW status through the view model.
     */
    private fun startLoading() {
        lastLoadTime = System.currentTimeMillis()
        isLoading = true
        homePageViewModel.updateLoadingStatus(LoadingStatus.SHOW)
    }

    /**
     * The polling interval comes from prefs, and only polling honours immediate, which onResume
     * passes as true; the sports timer always uses 3000 ms.
     */
    private fun startTimers(immediate: Boolean = false) {
        pollingTimer.start(prefs.getHomePollingTime(), immediate)
        sportsTimer.start(3000L)
    }

    private fun stopTimers() {
        pollingTimer.stop()
        sportsTimer.stop()
        scrollTimer.stop()
    }

    /**
     * Plain tracking, used when leaving the screen.
     */
    private fun trackScreen() {
        ScreenTracker.track(javaClass.name)
    }

    /**
     * Used on resume and passes a callback object holding this fragment.
     */
    private fun trackScreenView() {
        ScreenTracker.track(javaClass.name, ScreenTrackCallback(this))
    }

    /**
     * Observers need viewLifecycleOwner, so this has to run after onCreateView. The timer
     * listeners are set here, before onResume starts the timers; scrollListener and
     * itemClickListener are property initializers, so they already exist at this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupObservers()

        pollingTimer.setListener(this)
        sportsTimer.setListener(itemClickListener)
        scrollTimer.setListener(scrollListener)

        navigate(What.HIGHLIGHT_SBK_HEADER_TAB, Constants.SbkHeaderTabType.HOME)

        navigate(What.HIDE_SUBMIT)
    }

    /**
     * Injection requires the host to be SbkMainActivity; any other host makes the cast throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as SbkMainActivity).sbkComponent.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Each activity-scoped model is fetched from the host activity; the !! throws if the
        // fragment is not attached.
        activityViewModel = activity?.run {
            ViewModelProvider(this).get(ActivityViewModel::class.java)
        }!!
        infoLayerViewModel = activity?.run {
            ViewModelProvider(this)
                    .get(InfoLayerViewModel::class.java)
        }!!
        oddsTypeCallbackViewModel = activity?.run {
            ViewModelProvider(this)
                    .get(OddsTypeViewModel::class.java)
        }!!
        val binding = SbkHomePageFragmentBinding.inflate(inflater, container, false)
        // Vertical list; change animations are switched off so that in-place item updates are not
        // animated.
        layoutManager = HomeLinearLayoutManager(context).apply { setOrientation(RecyclerView.VERTICAL) }
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.recyclerView.layoutManager = layoutManager
        // A new adapter is created with every view, and its clicks go through a
        // HomePageAdapterListener wrapper around this fragment.
        adapter = HomePageAdapter()
        binding.recyclerView.adapter = adapter
        applyBackgroundColor(binding.recyclerView, SbkColor.color_P4_2)
        adapter.setListener(HomePageAdapterListener(this))
        return binding.root
    }

    /**
     * A selected sport id other than -1 reloads that sport; otherwise the home content loads and
     * the startup is marked finished. The timers then start with an immediate poll.
     */
    override fun onResume() {
        super.onResume()
        val lastSportId = homePageCacheManager.filterCarousel.selectedSportId
        adapterBusy = false
        // -1 means no sport has been selected yet
        if (lastSportId != -1) {
            homePageViewModel.load(CmsTextFormatter.formatSport(lastSportId))
        } else {
            homePageViewModel.load(CmsTextFormatter.formatHome())
            ActivityStartup.markFinished()
        }
        startTimers(true)
        trackScreenView()
    }

    /**
     * Stops the timers, pauses the filter carousel, sets the home state to 0, tracks the screen
     * and then saves the scroll position.
     */
    override fun onPause() {
        super.onPause()
        stopTimers()
        homePageCacheManager.filterCarousel.pause()
        HomePageState.update(0)
        trackScreen()
        saveScrollPosition()
    }

    /**
     * Releases the tracker entry taken for logTag and resets the shared home-page state.
     */
    override fun onDestroy() {
        super.onDestroy()
        FragmentTracker.release(javaClass.name)
        HomePageState.reset()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ScreenHandlerHolder.clear()
    }

    private val scrollListener = HomePageScrollListener(this)
    private val itemClickListener = HomePageItemClickListener(this)
    /**
     * Starts the 100 ms scroll timer only while loading and only for the selected sport. For
     * example, with sport 4 selected and loading, id 4 starts it, while 7 or null does not.
     */
    private fun scrollToSelectedSport(sportId: Int?) {
        if (isLoading && homePageCacheManager.filterCarousel.selectedSportId == sportId) {
            scrollTimer.start(100)
        }
    }

    /**
     * The header is a single banner row, used when onLoadingStatus resets the list.
     */
    private fun buildHeaderItems(): MutableList<ListItem> {
        val list = mutableListOf<ListItem>()
        list.add(BannerItem(BannerImage(R.drawable.sbk_sl_home)))
        return list
    }

    /**
     * One EventCardDataPack, holding a weak reference to this fragment, is shared by the home data
     * observer. The three Ref holders start out holding null, and the same holders are handed to
     * the loading, refresh and update observers and to FavorObserver, so that observer sees
     * whatever the others store.
     */
    private fun setupObservers() {
        val markets = MainOddsItems()
        val cardData = EventCardDataPack(
                WeakReference(this),
                markets,
                logTag,
                recycledViewPool,
                MainOddsConfig(),
                prefs
        )

        homePageViewModel.homePageData.observe(
                viewLifecycleOwner,
                HomePageDataObserver(this, cardData)
        )

        val loadingJob = Ref.ObjectRef<Any?>()
        val refreshingJob = Ref.ObjectRef<Any?>()
        val updateJob = Ref.ObjectRef<Any?>()

        activityViewModel.loadingEvent
                .observe(viewLifecycleOwner, LoadingObserver(loadingJob))

        activityViewModel.refreshEvent
                .observe(viewLifecycleOwner, RefreshObserver(refreshingJob))

        activityViewModel.updateEvent
                .observe(viewLifecycleOwner, TimeObserver(updateJob))

        activityViewModel.favorEvent.observe(
                viewLifecycleOwner,
                FavorObserver(this, updateJob, loadingJob, refreshingJob))

        oddsTypeCallbackViewModel.oddsTypeChanged.observe(
                viewLifecycleOwner,
                OddsTypeObserver(this))
        // Favourite-event changes from favorEventViewModel go to SportObserver, which is bound to
        // the view lifecycle like every other observer here.
        favorEventViewModel.favorEvents.observe(viewLifecycleOwner, SportObserver(this))
    }
}
