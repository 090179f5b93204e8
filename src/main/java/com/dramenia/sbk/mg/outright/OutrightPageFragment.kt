/*
 * Shows the outright markets page for one sport and competition, driven by the arguments that
 * createArguments builds. onCreate reads those arguments into fields and fills the header data.
 * onCreateView builds the list and fetches the activity-scoped view models. onActivityCreated then
 * registers observers and asks the page view model to load, choosing a relative URL from the
 * parlay flag and the date. A refresh timer runs between onResume and onPause, a banner
 * placeholder covers the list until the first outright data arrives, and some HTTP errors trigger
 * navigation.
 */
package com.dramenia.sbk.mg.outright

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.SbkMainActivity
import com.dramenia.sbk.mg.adapter.OutrightAdapter
import com.dramenia.sbk.mg.api.ApiListener
import com.dramenia.sbk.mg.api.HttpError
import com.dramenia.sbk.mg.api.LoadingStatus
import com.dramenia.sbk.mg.format.CmsTextFormatter
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsManager
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.common.ActivityViewModel
import com.dramenia.sbk.mg.common.FragmentTracker
import com.dramenia.sbk.mg.common.RefreshTimer
import com.dramenia.sbk.mg.common.What
import com.dramenia.sbk.mg.fragment.BaseFragment2
import com.dramenia.sbk.mg.fragment.FragmentNavigator
import com.dramenia.sbk.mg.list.ListItem
import com.dramenia.sbk.mg.banner.BannerImage
import com.dramenia.sbk.mg.setting.OddsTypeViewModel
import com.dramenia.sbk.mg.sportcarousel.DateData
import com.dramenia.sbk.mg.sportcarousel.HeaderContainerData
import com.dramenia.sbk.mg.sportcarousel.SportCarouselListener
import com.dramenia.sbk.mg.sportcarousel.SportData
import com.dramenia.sbk.mg.sportcarousel.TabData
import com.dramenia.sbk.mg.util.SharedPreferencesUtils
import com.dramenia.sbk.mg.util.ViewModelFactory
import com.dramenia.sbk.mg.viewholder.BannerItem
import com.dramenia.sbk.mg.widget.OddsBox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import kotlin.jvm.internal.Ref

/**
 * The fragment serves as the header carousel listener, the API listener, the refresh timer
 * listener and the outright item listener, so callbacks from all of these arrive here.
 */
class OutrightPageFragment : BaseFragment2(), SportCarouselListener, ApiListener, RefreshTimer.RefreshListener, OutrightListener {

    /**
     * Date, sport and tab selections from the header carousel are ignored on this page, and so are
     * plain messages.
     */
    override fun onDateSelected(dateData: DateData) {
    }

    override fun onSportSelected(sportData: SportData) {
    }

    override fun onTabSelected(tabData: TabData) {
    }

    override fun onMessage(message: String) {
    }

    override fun onChangeDataDomain() {
        FragmentNavigator.navigate(this, What.CHANGE_DATA_DOMAIN)
    }

    /**
     * Opens an information layer titled with the upper-cased competition-selection text and an
     * empty second argument. The URL is built from sportId, using the parlay variant when isParlay
     * is set.
     */
    override fun onCompetitionSelectClick() {
        if (isParlay) {
            onFragmentAction(
                What.SHOW_INFORMATION_LAYER,
                InformationLayer.createArguments(CmsText.get(CmsKey.select_competition).uppercase(), "", CmsTextFormatter.ProgrammeUrlBuilder.parlaySportUrl(sportId))
            )
        } else {
            onFragmentAction(
                What.SHOW_INFORMATION_LAYER,
                InformationLayer.createArguments(CmsText.get(CmsKey.select_competition).uppercase(), "", CmsTextFormatter.ProgrammeUrlBuilder.sportUrl(sportId))
            )
        }
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Always consumes the back press by popping the navigation back stack, and returns true so the
     * caller does no further handling.
     */
    override fun onBackPressed(): Boolean {
        navigateBack()
        return true
    }

    @Inject
    lateinit var viewModelProvider: Provider<OutrightPageViewModel>
    /**
     * The lazy delegate keeps the first instance from the injected Provider. It must not be read
     * before onAttach has run the injection.
     */
    private val viewModel by lazy { viewModelProvider.get() }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var pref: SharedPreferencesUtils

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: OutrightAdapter
    private lateinit var headerContainerData2: HeaderContainerData

    private lateinit var activityViewModel: ActivityViewModel
    private lateinit var outrightCompetitionCallbackViewModel: OutrightCompetitionViewModel
    private lateinit var oddsTypeCallbackViewModel: OddsTypeViewModel

    /**
     * Bundle.getInt gives 0 for a missing key, so both ids stay 0 when the arguments lack them.
     */
    private var competitionId: Int = 0
    private var sportId: Int = 0

    private var sportName: String = ""
    /**
     * An empty date means no date filter. With an empty date, onActivityCreated picks outrightUrl
     * instead of outrightDateUrl.
     */
    private var date: String = ""

    private var isParlay: Boolean = false
    private var navStatus: String = ""

    private var refreshTimer = RefreshTimer()

    /**
     * Registers the class name when the fragment is constructed. onDestroy untracks the same name.
     */
    private val tracker = FragmentTracker.instance.track(OutrightPageFragment::class.java.name)

    /**
     * Runs after onCreateView, so viewLifecycleOwner is available to the observers. Observers are
     * attached before load so the results reach them. Example: isParlay false and date "" gives
     * outrightUrl(sportId, competitionId), while a non-empty date gives outrightDateUrl with that
     * date.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModels()
        refreshTimer.setListener(this)
        viewModel.load(sportId, navStatus, competitionId)
        val relativeUrl: String
        if (isParlay) {
            relativeUrl = CmsTextFormatter.ProgrammeUrlBuilder.parlayUrl(sportId, competitionId)
        } else {
            if (date.isEmpty()) {
                relativeUrl = CmsTextFormatter.ProgrammeUrlBuilder.outrightUrl(sportId, competitionId)
            } else {
                relativeUrl = CmsTextFormatter.ProgrammeUrlBuilder.outrightDateUrl(sportId, competitionId, date)
            }
        }
        viewModel.loadData(relativeUrl)
    }

    override fun onAttach(context: Context) {
        // The cast requires the host to be SbkMainActivity. Any other host throws
        // ClassCastException before injection happens.
        super.onAttach(context)
        (context as SbkMainActivity).sbkComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        headerContainerData2 = HeaderContainerData()
        headerContainerData2.setListener(this)

        // The local copy lets the null check smart-cast the arguments.
        val arguments = arguments
        if (arguments != null) {
            competitionId = arguments.getInt(ARGS_COMPETITION_ID)
            sportId = arguments.getInt(ARGS_SPORT_ID)
            // A null sport name becomes "", so the uppercase call below needs no null check.
            sportName = arguments.getString(ARGS_SPORT_NAME) ?: ""
            date = arguments.getString(ARG_DATE, "")
            isParlay = arguments.getBoolean(ARGS_IS_PARLAY, false)
            navStatus = arguments.getString(ARG_NAV_STATUS, "")
        }
        headerContainerData2.setSportId(sportId)
        headerContainerData2.setSportName(sportName.uppercase())
        headerContainerData2.setTitle(CmsManager.instance.getText(CmsKey.outright_markets).uppercase())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sbk_frag_outright, container, false)
        OutrightAnalytics.instance.trackView()

        // Activity-scoped providers share these instances with other fragments of the same
        // activity. The !! throws if the fragment is not attached.
        activityViewModel = activity?.let { ViewModelProvider(it).get(ActivityViewModel::class.java) }!!
        outrightCompetitionCallbackViewModel = activity?.let { ViewModelProvider(it).get(OutrightCompetitionViewModel::class.java) }!!
        oddsTypeCallbackViewModel = activity?.let { ViewModelProvider(it).get(OddsTypeViewModel::class.java) }!!

        recyclerView = view.findViewById(R.id.recycler_view)
        val layoutManager = OutrightPageLinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // Turning off change animations lets updated rows rebind in place, with no cross-fade on
        // each data refresh.
        val itemAnimator = recyclerView.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        recyclerView.layoutManager = layoutManager

        adapter = OutrightAdapter()
        recyclerView.adapter = adapter
        adapter.setClickListener(ItemClickListener(this))
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentTracker.instance.untrack(OutrightPageFragment::class.java.name)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        OddsBox.setActive(false)
    }

    override fun onPause() {
        super.onPause()
        // Stopping the timer here means no refresh fires while paused. onResume restarts it with
        // immediate set to true.
        viewModel.pause()
        refreshTimer.stop()
    }

    override fun onResume() {
        super.onResume()
        startRefreshTimer(true)
    }

    private fun startRefreshTimer(immediate: Boolean = false) {
        // The period is passed as 30 seconds converted to milliseconds.
        refreshTimer.start(TimeUnit.SECONDS.toMillis(30), immediate)
    }

    /**
     * Becomes true on the first outright data emission and never returns to false. onLoadingStatus
     * reads it to decide whether to show the placeholder.
     */
    private var dataLoaded = false

    private fun observeViewModels() {
        // Two observers share the same LiveData. The first hands the data to OutrightDataObserver,
        // and the second only raises dataLoaded.
        viewModel.outrightData.observe(viewLifecycleOwner, OutrightDataObserver(this))
        viewModel.outrightData.observe(viewLifecycleOwner) { dataLoaded = true }

        // Holders filled by the selection observers and read by the combo observer
        val comboCompetitionName = Ref.ObjectRef<String?>()
        val comboSportName = Ref.ObjectRef<String?>()
        val contentUrl = Ref.ObjectRef<String?>()
        activityViewModel.competitionNameEvent.observe(viewLifecycleOwner, SelectionObserver(comboCompetitionName))
        activityViewModel.sportNameEvent.observe(viewLifecycleOwner, SportSelectionObserver(comboSportName))
        activityViewModel.contentUrlEvent.observe(viewLifecycleOwner, TabObserver(contentUrl))
        outrightCompetitionCallbackViewModel.competitionEvent.observe(viewLifecycleOwner, CompetitionObserver(this))
        // ComboObserver reads the three holders that the selection observers above write. Each
        // holder's element is null until its event has been delivered.
        activityViewModel.comboEvent.observe(viewLifecycleOwner, ComboObserver(this, contentUrl, comboCompetitionName, comboSportName))
        activityViewModel.errorEvent.observe(viewLifecycleOwner, OutrightErrorObserver)
        oddsTypeCallbackViewModel.oddsTypeEvent.observe(viewLifecycleOwner, OddsTypeObserver(this))
    }

    /**
     * Only the banner image goes into the list while data is pending.
     */
    private fun createPlaceholderItems(): List<ListItem> {
        val items = mutableListOf<ListItem>()
        items.add(BannerItem(BannerImage(R.drawable.sbk_sl_mop_c)))
        return items
    }

    override fun onRefresh() {
        CoroutineScope(Dispatchers.Main).launch {
            // Each tick launches on the main dispatcher and passes the stored last-refresh
            // timestamp for parlays or for outrights, depending on the page type.
            RefreshCoroutine(this@OutrightPageFragment, if (isParlay) { pref.lastRefreshTimestampParlays } else { pref.lastRefreshTimestampOutrights })
        }
    }

    /**
     * A null error is ignored. Errors other than 403, 401 and domain change leave the let block
     * without navigating.
     */
    override fun onHttpError(httpError: HttpError?) {
        httpError?.let {
            val what = when (it) {
                HttpError.ERROR_403 -> What.GO_TO_FORBIDDEN
                HttpError.ERROR_401 -> What.BACK_TO_LOBBY
                HttpError.ERROR_CHANGE_DOMAIN -> What.CHANGE_DATA_DOMAIN
                else -> return@let
            }
            FragmentNavigator.navigate(this, what)
        }
    }

    override fun onLoadingStatus(status: LoadingStatus) {
        // Only SHOW is handled. The placeholder replaces the items only before the first data, so
        // a later reload never wipes a filled list.
        when (status) {

            LoadingStatus.SHOW -> {
                if (!dataLoaded) {
                    adapter.setItems(createPlaceholderItems())
                }
            }

            else -> {

            }
        }
    }

    override fun onOutrightData(outrightData: OutrightData) {
        // Opens the all-markets layer for the competition, sport and date carried by the selected
        // data.
        onFragmentAction(
            What.SHOW_ALL_MARKET_LAYER, OutrightFragments.OutrightMarketLayer.createArguments(
                outrightData.competitionId, outrightData.sportId, outrightData.date))
    }

    companion object {
        private const val ARGS_COMPETITION_ID = "competition_id"
        private const val ARGS_SPORT_ID = "sport_id"
        private const val ARGS_SPORT_NAME = "sport_name"
        private const val ARG_DATE = "date"
        private const val ARGS_IS_PARLAY = "is_parlay"
        private const val ARG_NAV_STATUS = "nav_status"

        /**
         * The keys match those read in onCreate. The date and navStatus strings pass through
         * unchanged, and an empty date selects the undated URL.
         */
        fun createArguments(competitionId: Int, sportId: Int, sportName: String, date: String, isParlay: Boolean, navStatus: String): Bundle {
            val arguments = Bundle()
            arguments.putInt(ARGS_COMPETITION_ID, competitionId)
            arguments.putInt(ARGS_SPORT_ID, sportId)
            arguments.putString(ARGS_SPORT_NAME, sportName)
            arguments.putString(ARG_DATE, date)
            arguments.putBoolean(ARGS_IS_PARLAY, isParlay)
            arguments.putString(ARG_NAV_STATUS, navStatus)
            return arguments
        }
    }
}
