package com.n8.sbk.view.sportbook

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.player.BindingFragment
import jalvedor.ActionCallback
import jalvedor.BetOptionListener
import jalvedor.JalveDorActions
import jalvedor.JalveDorCallback
import jalvedor.JalveDorResultDialog
import jalvedor.BooleanResultCallback
import jalvedor.ConfirmationListener
import jalvedor.ParlayJalveDorFragment
import jalvedor.ParlayDialog
import jalvedor.ParlayResultListener
import jalvedor.PlaceBetListener
import jalvedor.SelectedParleyListener
import jalvedor.SingleJalveDorDialog
import jalvedor.SingleJalveDorFragment
import app.ui.callback.ViewCallback
import carousel.ParticipateGameAdapter
import com.n8.sbk.model.sbkmodel.GeneralEvent
import com.n8.sbk.model.sbkmodel.bb.BBGetListDataModel
import com.n8.sbk.model.sbkmodel.bb.BBStatisticalDataModel
import com.n8.sbk.model.sbkmodel.im.Competition
import com.n8.sbk.model.sbkmodel.im.Event
import com.n8.sbk.model.sbkmodel.im.EventParlay
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel
import com.n8.sbk.model.sbkmodel.im.IMSport
import com.n8.sbk.model.sbkmodel.im.SportBookPopularAdapter
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel
import com.n8.sbk.model.sbkmodel.im.responses.ResponsePlaceBet
import com.selvenia.v9.R
import app.util.AppConfig
import app.util.BetListFilter
import app.util.BetMarker
import app.util.BetPreferences
import app.util.ProductCategory
import core.SportBookState
import app.databinding.MainPageBinding
import app.lobby.events.BetOptionCallbacks
import details.BetSlipAdapter
import app.lobby.events.ClockingBridge
import app.jalvedor.EventActionListener
import app.lobby.events.SportDetailsCallback
import helper.BetOptionHelper
import app.listener.RefreshListener
import app.velderio.ui.AmountListener
import app.velderio.ui.JalveDorCallbacks
import lobby.BetSlipListener2
import app.velderio.ui.JalveDorObserver
import app.velderio.ui.ComparatorWrapper
import app.velderio.ui.InsufficientAmountDialog
import app.velderio.ui.ItemCallback
import app.velderio.ui.PlacedBetAdapter
import navigation.NavigationAction
import app.jalvedor.MarketActionListener
import app.jalvedor.SelectableMarker
import app.jalvedor.SortComparator
import app.ui.popular.PopularEventItem
import sorting.EventSortKey
import utils.gone
import utils.hideAll
import utils.roundAmount
import utils.showIf
import utils.visible
import x5.i0_2
import x5.u_2
import x5.w0_2

class SportBookLobbyFragment : BindingFragment<MainPageBinding>(),
    ViewCallback,
    BetMarker,
    BetSlipListener2,
    JalveDorObserver,
    SportBookPopularAdapter.SelectPopularEvent,
    ItemCallback,
    PlaceBetListener,
    BooleanResultCallback,
    AmountListener,
    ConfirmationListener,
    ActionCallback,
    JalveDorCallback,
    BetOptionListener,
    JalveDorActions,
    SelectedParleyListener,
    ParlayResultListener,
    RefreshListener, MarketActionListener, SportDetailsCallback, JalveDorCallbacks, SelectableMarker,
    BetOptionCallbacks,
    ClockingBridge, BetSlipAdapter, EventActionListener {

    val parlayPreferencesLazy: Lazy<BetPreferences> = lazy { BetPreferences(requireContext()) }
    val outrightRepositoryLazy: Lazy<OutrightRepository> = lazy { OutrightRepository() }
    var adapterReady: Boolean = false
    var hasData: Boolean = false
    var carouselIndex = 0
    var bbListData: BBGetListDataModel? = null
    var sportSelectionId = 0
    var specificPeriod = 0
    var bbStatus = 0
    var stakeAmount = 0.0
    var coverPlayer: i0_2? = null
    var leagueCode: String? = null
    var refreshHandler: Handler? = null
    lateinit var getParlayBetInfoHandler: Handler
    var bbStatisticalData: BBStatisticalDataModel? = null
    var singleBetRequest: RequestPlaceBetModel? = null
    var placeBetResponse: ResponsePlaceBet? = null
    var betInProgress = false
    var betInfo: GetBetInfoModel? = null
    var sportBookState: SportBookState? = null
    var parlayDialog: ParlayDialog? = null
    var loadingMore = false
    var parlayJalveDorFragment: ParlayJalveDorFragment? = null
    var pendingRefresh = false
    var listState: Parcelable? = null
    var emptyViews: List<View> = emptyList()
    var competitionList = ArrayList<Competition>()
    var cachedSportEvents = ArrayList<GeneralEvent>()
    var requestCount = 0
    var liveEvents: List<GeneralEvent> = emptyList()
    var parlayEvents: List<Event> = emptyList()
    var refreshDelay = 0L
    var singleJalveDorDialog = SingleJalveDorDialog()
    var jalveDorResultDialog = JalveDorResultDialog()


    override fun onSelectedPopularEvent(event: GeneralEvent, tabIndex: Int) {
        selectedPopularItem = tabIndex

        // On the BB tab the event is widened to show all bet types in the details screen.
        if (AppConfig.currentTab == ProductCategory.BB) {
            event.eventType = BetListFilter.ALL
        }

        openGeneralDetails(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.segmentControl?.selectedIndex = AppConfig.currentTab.code

        // The status bar height is applied as top padding, and the segment control gets 10 more on
        // top of it.
        val statusBarHeight = getStatusBarHeight()
        binding?.mainLayout?.setPadding(0, statusBarHeight, 0, 0)
        (binding?.segmentControl?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight + 10

        // Dialog instances are fields that can outlive the view; any still attached from a
        // previous view are dismissed.
        if (singleJalveDorDialog.isAdded) {
            singleJalveDorDialog.dismiss()
        }

        if (jalveDorResultDialog.isAdded) {
            jalveDorResultDialog.dismiss()
        }

        BetOptionHelper.withCallbacks({ setupCoverVideo() }, { updateIndicatorAndPager() }, 4)
    }
    val popularAdapter = SportBookPopularAdapter(this)
    val carouselAdapter = ParticipateGameAdapter()

    // advances the popular carousel one page at a time
    val autoScrollRunnable = object : Runnable {
        override fun run() {
            val itemCount = carouselAdapter.itemCount
            // With an empty adapter no repost happens, so auto scroll stops until it is posted
            // again.
            if (itemCount > 0) {
                // Index wraps with modulo, e.g. with 8 items index 7 goes to 0.
                carouselIndex = (carouselIndex + 1) % itemCount
                // Returns without reposting once the view binding is gone.
                val pager = binding?.pager ?: return
                pager.setCurrentItem(carouselIndex, true)
                pager.postDelayed(this, 1000L)
            }
        }
    }


    fun hideLoadingState() {
        binding?.loadingLayout?.gone()
        binding?.progress?.gone()
    }

    var sportList: List<IMSport> = mutableListOf()


    fun setupCoverVideo() {
        if (binding != null) {
            // The previous player is released first so recreating the view does not leave two
            // players running.
            releaseCoverVideo()

            val lp = u_2(requireContext()).a()
            coverPlayer = lp
            binding?.videoPlayer?.player = lp

            // The cover video URL comes from saved preferences and defaults to an empty string.
            val uri = Uri.parse(getParlayPreferences().prefs.getString("sbkCoverVideoURL", ""))
            coverPlayer?.q(
                w0_2().apply {
                    d = uri
                }.a()
            )
            coverPlayer?.W(true)
            coverPlayer?.X(1)
            coverPlayer?.O()
        }
    }

    var eventsByGroup = LinkedHashMap<Int, List<Event>>()
    fun showEmptyState(noEvents: Boolean) {
        binding?.tvEmpty?.text =
            if (noEvents) getString(R.string.n8sbk_currently_no_event) else getString(R.string.n8sbk_no_distribution_data_yet)
        binding?.emptyLayout?.visible()
        binding?.listView?.gone()
        // The banner list is hidden only in parlay mode or once data has been loaded.
        if (isParlayModeOn() || hasData) {
            binding?.bannerList?.gone()
        }
        binding?.promoLayout?.gone()
        binding?.refreshLayout?.k()
        hideLoadingState()
    }


    fun updateContent() {
        // Content is rebuilt only when bbStatus is 4; any other status returns before anything is
        // posted, which stops the refresh loop.
        if (bbStatus != 4) return
        binding?.refreshLayout?.k()
        hideAll(emptyViews)

        // Earlier callbacks are cancelled before a new delayed run is posted, so only one refresh
        // chain stays alive.
        cancelPendingCallbacks()
        // The list is shown unless the active tab's own source is empty: IM needs competitions, BB
        // needs cached sport events; other tabs always pass.
        if ((AppConfig.currentTab != ProductCategory.IM || competitionList.isNotEmpty()) &&
            (AppConfig.currentTab != ProductCategory.BB || cachedSportEvents.isNotEmpty())
        ) {
            binding?.emptyLayout?.gone()
            binding?.progress?.gone()
            binding?.listView?.visible()
            binding?.refreshLayout?.k()

            // Scroll position is saved before adapters are swapped and restored afterwards, so a
            // periodic refresh does not jump the list.
            val state = binding?.listView?.layoutManager?.onSaveInstanceState()
            when (AppConfig.currentTab) {
                ProductCategory.BB -> {
                    val items = cachedSportEvents.sortedWith(ComparatorWrapper(EventSortKey, 1)).toMutableList()
                    generalOutrightAdapter.items = items
                    generalOutrightAdapter.listener = this
                    generalOutrightAdapter.notifyItemRangeChanged(0, items.size)

                    if (binding?.listView?.adapter != generalOutrightAdapter) {
                        binding?.listView?.run {
                            layoutManager = LinearLayoutManager(activity)
                            adapter = generalOutrightAdapter
                        }
                    }
                }

                ProductCategory.IM -> {
                    val sortedList = competitionList.sortedWith(SortComparator(0)).toMutableList()
                    outrightAdapter.items = sortedList
                    outrightAdapter.listener = this
                    outrightAdapter.notifyItemRangeChanged(0, outrightAdapter.itemCount)

                    if (binding?.listView?.adapter != outrightAdapter) {
                        binding?.listView?.run {
                            layoutManager = LinearLayoutManager(activity)
                            adapter = outrightAdapter
                        }
                    }
                }

                else -> {}
            }

            // Item animations are turned off so repeated range updates do not flicker.
            binding?.listView?.itemAnimator = null
            adapterReady = true
            binding?.listView?.layoutManager?.onRestoreInstanceState(state)

            refreshContentState()
            hideLoadingState()
        }
        startSportCountPolling()

        // A fresh main-looper handler reschedules this method after refreshDelay, so it keeps
        // repeating; with refreshDelay at 0 it reposts at once.
        refreshHandler = Handler(Looper.getMainLooper())
        refreshHandler?.postDelayed({ updateContent() }, refreshDelay)
    }


    override fun onEventSelected(event: Event) {
        val action = NavigationAction(R.id.action_navSportBook_to_otherSportsDetails)
        val args = action.arguments
        args.putInt("selectedEvent", event.eventId)
        // The selected sport is always sent as 3 for this navigation.
        args.putInt("selectedSport", 3)
        args.putInt("selectedLeague", event.competition.competitionId)
        // Throws if the binding or the game play segment is absent.
        args.putInt("selectedGamePlay", binding?.gamePlaySegment?.selectedIndex!!)
        args.putInt("sportSelectionId", sportSelectionId)

        navigateWithBundle(action)
    }


    var currentParlay: EventParlay? = null


    fun updateIndicatorAndPager() {
        val source: Collection<Any> = when (AppConfig.currentTab) {
            ProductCategory.IM -> parlayEvents
            else -> filteredEvents
        }

        binding?.pageIndicator?.run {
            showIf(source.isNotEmpty())
            val sliderWidth = resources.getDimension(R.dimen.n8sbk_dp_13)
            a.i = sliderWidth
            a.j = sliderWidth
            val sliderGap = resources.getDimension(R.dimen.n8sbk_dp_4)
            a.h = sliderGap
            a.c = 3
            a.b = 4
            setupWithViewPager(binding?.pager!!)
        }

        // The indicator is still configured and shown or hidden above even when there is nothing
        // to page.
        if (source.isEmpty()) return


        val adapter: RecyclerView.Adapter<*> = when (AppConfig.currentTab) {
            ProductCategory.IM -> {
                carouselAdapter
            }

            else -> {
                popularAdapter
            }
        }

        // A popular item chosen earlier takes priority; otherwise the pager's current page is
        // kept, and 0 when neither exists.
        selectedPopularItem = selectedPopularItem ?: binding?.pager?.currentItem
        val idx = selectedPopularItem ?: 0


        binding?.pager?.run {

            if (adapter is ParticipateGameAdapter) {
                // Any running auto scroll is removed before reposting so only one loop advances
                // the pager.
                removeCallbacks(autoScrollRunnable)
                carouselIndex = 0

                // The carousel shows at most 8 events.
                val items = source.take(8).map { item ->
                    val event = item as Event
                    // sport of the sport group that contains this event, 0 when not found
                    val sportID =
                        cachedList?.firstOrNull { s -> s.events.any { ev -> ev.eventId == event.eventId } }?.sportId
                            ?: 0
                    PopularEventItem(
                        event,
                        sportID,
                        { selected -> onEventSelected(selected) },
                        { selected ->
                            if (isParlayModeOn()) {
                                showParlayJalveDorDialog(selected)
                            } else {
                                showSingleJalveDorDialog(selected)
                            }
                        }
                    )
                }

                carouselAdapter.submitItems(items)
                binding?.pager?.postDelayed(autoScrollRunnable, 1000L)
            } else if (adapter is SportBookPopularAdapter)
                // Only the first 8 filtered events feed the popular adapter.
                adapter.setData(filteredEvents.take(8))

            // sync the indicator unless the pager is being fake-dragged
            val currentBinding = binding
            if (currentBinding?.pager?.isFakeDragging == false) {
                currentBinding.pageIndicator?.setCurrentPosition(idx)
            }

            // The adapter is replaced only when it differs, avoiding a reset of pager state.
            if (this.adapter == null || this.adapter != adapter) {
                this.adapter = adapter
            }

            for (view in com.bumptech.glide.e_2.z(this)) {
                if (view is RecyclerView) {
                    view.itemAnimator = null // 禁用
                }
            }
        }
        // Cleared so the next rebuild falls back to the pager position.
        selectedPopularItem = null
    }


    var cachedList: ArrayList<IMSport>? = null
    lateinit var outrightAdapter: PlacedBetAdapter
    lateinit var generalOutrightAdapter: PlacedBetAdapter
    var lastBetRequest: RequestPlaceBetModel? = null
    var filteredEvents = ArrayList<GeneralEvent>()
    var excludeSports: List<String> = mutableListOf()
    var selectedPopularItem: Int? = null

    var pendingBetRequest: RequestPlaceBetModel? = null
    lateinit var jalveDorDialog: SingleJalveDorFragment

    override fun submitBet(p: RequestPlaceBetModel, leagueCode: String) {
        // betInProgress guards against a second submit while one is running; it is cleared here
        // only on the insufficient path, so the success path must reset it elsewhere.
        if (betInProgress)
            return
        betInProgress = true
        // Pending parlay bet-info polling is cancelled before placing the bet;
        // getParlayBetInfoHandler is lateinit and must be set before submitBet runs.
        getParlayBetInfoHandler.removeCallbacksAndMessages(null)
        this@SportBookLobbyFragment.leagueCode = leagueCode
        binding?.progress?.visible()

        val selections = p.comboSelections
        var needStake = 0.0
        // Each combo selection costs its stake times its number of combinations, e.g. stake 10
        // with 3 combinations adds 30 to the total needed.
        selections.forEach { bet ->
            needStake += (bet.stakeAmount * bet.noOfCombination)
        }
        // The displayed amount is needStake rounded with the currency scale derived from
        // stakeAmount.
        val balance = roundAmount(needStake, 1, BetOptionHelper.currencyScale(stakeAmount))

        // A bet is sent only when a positive stakeAmount strictly exceeds the summed need; equal
        // funds, zero or negative stake all fall to the insufficient dialog.
        if (stakeAmount > 0 && stakeAmount > needStake) {
            pendingBetRequest = p
            val repo = getOutrightRepository()
            repo.placeBet(p)

        } else {
            jalveDorResultDialog.reset()
            // The flag is cleared before the dialog opens so the user can retry after topping up.
            betInProgress = false
            InsufficientAmountDialog(balance.toString(), this).show(
                childFragmentManager,
                "Insufficient"
            )
        }
    }

}
