package com.n8.sbk.view.sportbook

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.a0_2
import app.ui.player.BindingFragment
import jalvedor.ActionCallback
import app.velderio.ui.AmountListener
import jalvedor.JalveDorActions
import jalvedor.JalveDorCallback
import jalvedor.JalveDorResultDialog
import jalvedor.BooleanResultCallback
import app.velderio.ui.DateSelectedListener
import jalvedor.GeneralBetParlayDialog
import app.home.item.OnEventClickListener
import jalvedor.ParlayJalveDorFragment
import jalvedor.ParlayDialog
import jalvedor.ParlayResultListener
import jalvedor.SelectedParleyListener
import jalvedor.SingleJalveDorDialog
import jalvedor.SingleJalveDorFragment
import app.lobby.events.PlaceholderBridge
import app.jalvedor.SelectableMarker
import callback.BetMarker
import app.lobby.events.ClockingBridge
import callback.OddsRefreshListener
import app.listener.RefreshListener
import app.ui.callback.ViewCallback
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData
import com.n8.sbk.model.sbkmodel.GeneralEvent
import com.n8.sbk.model.sbkmodel.GeneralFavCount
import com.n8.sbk.model.sbkmodel.GeneralPlacedBetGroup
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
import com.selvenia.v9.R
import app.databinding.MainPageBinding
import app.lobby.events.SportDetailsCallback
import ext.ViewUtils
import helper.BetOptionHelper
import kotlinx.coroutines.c0_2
import app.velderio.ui.ItemCallback
import jalvedor.BetOptionListener
import app.velderio.ui.JalveDorCallbacks
import lobby.BetSlipListener
import app.velderio.ui.JalveDorObserver
import jalvedor.ConfirmationListener
import app.velderio.ui.InsufficientAmountDialog
import app.velderio.ui.SportBookLobbyTask
import session.SessionManager
import app.chat.dialog.DispatchRunnable
import app.util.AppConfig
import app.util.BetPreferences
import util.EventTracker
import app.jalvedor.MarketActionListener
import app.util.ProductCategory
import app.util.UiHelper
import app.betting.SbkBBViewModel
import app.betting.SbkIMViewModel

@Suppress("DEPRECATION")
class SportBookLobbyFragment : BindingFragment<MainPageBinding>(), SportBookPopularAdapter.SelectPopularEvent,
    ItemCallback, MarketActionListener, BetSlipListener, JalveDorCallbacks, BetOptionListener,
    BooleanResultCallback, AmountListener, ConfirmationListener, ActionCallback, JalveDorCallback,
    JalveDorActions, SelectedParleyListener, ParlayResultListener, DateSelectedListener,
    OnEventClickListener, SportDetailsCallback, PlaceholderBridge, ClockingBridge,
    JalveDorObserver, SelectableMarker, BetMarker, OddsRefreshListener, ViewCallback, RefreshListener {
    var isViewInitialized = false
    var savedScrollPosition: Int? = null
    var savedScrollOffset: Int? = null
    var scrollState = 0
    var isOutrightSelected = false
    var bbListData: BBGetListDataModel? = null
    var bbOutrightListData: BBGetListDataModel? = null
    var awaitingPendingChoice = false
    var awaitingParleyResult = false
    var selectedTabId = 0
    var sportSelectionId = 0
    var pageIndex = 0
    var pendingStatusCheck = false
    var balance = 0.0
    lateinit var getFavEventsHandler: Handler
    lateinit var getOutrightHandler: Handler
    var badgeHideHandler: Handler? = null
    var requestProcessed = false
    var pollHandler: Handler? = null
    var allSportsCount: GetAllSportsCountModel? = null
    var bbStatisticalData: BBStatisticalDataModel? = null
    var eventInfoByPage: GetEventInfoByPageModel? = null
    var eventList: ArrayList<Any>? = null
    lateinit var requestWagerSelection: WagerSelectionInfo
    var eventParlay: EventParlay? = null
    var selectedDetails: JalveDorSelectedDetails? = null
    var pendingPlaceBet: RequestPlaceBetModel? = null
    var parleyPlaceBetRequest: RequestPlaceBetModel? = null
    var isDataReady = false
    var placeBetResponse: ResponsePlaceBet? = null
    var selectedParley: SelectedParley? = null
    var inProgress = false
    var betInfo: GetBetInfoModel? = null
    var badgeVisible = false
    var liveBetRequest: RequestPlaceBetModel? = null
    var eventTracker: EventTracker? = null
    var isCollapsed = false
    var jalveDorDialog: SingleJalveDorFragment? = null
    var singleJalveDorDialog: SingleJalveDorDialog? = null
    var slipVisible = false
    var isFilterOpen = false
    lateinit var parlayBetDialog: GeneralBetParlayDialog
    var isSearchOpen = false
    var jalveDorResultDialog: JalveDorResultDialog? = null
    var recyclerViewState: Parcelable? = null
    val outrightRepo: Lazy<SbkIMViewModel>
    val eventScope: Lazy<SbkBBViewModel>
    val dataStore: Lazy<BetPreferences>
    var sportList: List<*>? = null
    var eventMap: Map<*, *>? = null
    val sessionManager: SessionManager
    var isLoadingMore = false
    var eventItems: List<Any>? = null
    var leagueIds: ArrayList<Int> = ArrayList()
    val requestPlaceBetList: ArrayList<Any>
    var favEventList: List<Any>? = null
    var outrightList: ArrayList<Any>? = null
    var currentFavList: ArrayList<GeneralFavCount> = ArrayList()
    var refreshCount = 0
    var selectedDate: String? = null
    var bbEventList: List<Any>? = null
    lateinit var jalveDorDialog2: ParlayJalveDorFragment
    lateinit var errorDialog: ParlayDialog
    var betRefreshIntervalMs = 0L
    var fullRefreshIntervalMs = 0L

    /**
     * When force is true, the segment control is set back to pageIndex before the stored tab and
     * sport ids are read; otherwise only the two ids are restored, and 0 is used for a key that
     * was never saved.
     */
    fun restoreSportSelection(force: Boolean) {
        if (force) {
            binding?.segmentControl?.setSelectedIndex(pageIndex)
        }
        selectedTabId = getParlayPreferences().getInt(0, "prevSportSelection")
        sportSelectionId = getParlayPreferences().getInt(0, "prevSelectedSport")
    }

    /**
     * The promo layout shows only while data is not ready and the list view is visible; a null
     * binding or list view counts as not visible.
     */
    fun updateBannerVisibility() {
        binding?.promoLayout?.let {
            ViewUtils.setVisible(
                it,
                !isDataReady && ViewUtils.isTrue(binding?.listView?.visibility?.let { it == View.VISIBLE })
            )
        }
    }

    /**
     * Only the first page (pageIndex 0) with the tab's fast sport selected polls bets every 5000
     * ms; every other case uses 10000 ms, and the full refresh is always 5000 ms.
     */
    fun updateRefreshIntervals() {
        // Tab ordinal 0 maps to sport id 3 and ordinal 1 to sport id 2; any other ordinal throws,
        // so adding a tab requires a new branch here.
        val fastRefreshSportId = when (AppConfig.currentTab.ordinal) {
            // ice hockey
            0 -> 3
            1 -> 2
            else -> throw a0_2(null)
        }
        // For example, tab ordinal 1, pageIndex 0 and sportSelectionId 2 give 5000L; the same tab
        // with sportSelectionId 3 gives 10000L.
        betRefreshIntervalMs = if (pageIndex == 0 && sportSelectionId == fastRefreshSportId) 5000L else 10000L
        fullRefreshIntervalMs = 5000L
    }

    /**
     * Live and non-live mode swap the selected and unselected colours between the two filter texts
     * and the two icons, so exactly one side is highlighted.
     */
    fun updateFilterColors() {
        if (!isLive) {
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
        selectParlayBet(
            action,
            1,
            details,
            event,
            wager
        )
    }

    /**
     * Builds five count strings in a fixed order: stats 2, 3 and 4, the favourite total, then stat
     * 5. The favourite total is the sum of match ids across all favourite groups, so two groups
     * holding 2 and 3 ids give "5".
     */
    fun bindStatistics(response: BBStatisticalDataModel) {
        val text = arrayListOf<String>()
        val count = currentFavList.sumOf { it.eventMatchIds.size }
        try {
            val model = response.sl
            bbStatisticalData = response
            text.apply {
                add(countMatchingStats(model, 2))
                add(countMatchingStats(model, 3))
                add(countMatchingStats(model, 4))
                add("$count")
                add(countMatchingStats(model, 5))
            }
            refreshSportList(text)
            // League events are loaded only when the response names at least one league.
            leagueIds = response.hls.mapTo(ArrayList()) { it.id }
            leagueIds.takeIf { it.isNotEmpty() }?.apply {
                this@SportBookLobbyFragment.loadLeagueEvents()
            }
        } catch (e: Exception) {
        }
        // The loading state is cleared after success or failure alike, and only once per pending
        // check.
        if (pendingStatusCheck) {
            pendingStatusCheck = false
            hideLoadingState()
        }
    }

    override fun onDismiss() {
        loginSbk()
    }

    /**
     * Handlers that are still lateinit are skipped, so this is safe to call before either has been
     * created.
     */
    fun cancelPendingCallbacks() {
        if (::getFavEventsHandler.isInitialized) {
            getFavEventsHandler.removeCallbacksAndMessages(null)
        }
        if (::getOutrightHandler.isInitialized) {
            getOutrightHandler.removeCallbacksAndMessages(null)
        }
    }

    fun getParlayPreferences() = dataStore.value

    override fun showMessage(handicap: String) {
        selectedDetails?.wagerPoint = handicap
    }

    fun getSportBookRepository() = eventScope.value
    fun getOutrightRepository() = outrightRepo.value

    /**
     * Clears the cached parlay request, selection and bet info before any refresh, so a declined
     * choice leaves no stale selection; a refresh runs only if stored parlays remain and no
     * request is in flight.
     */
    override fun onParleyChoice(confirmed: Boolean) {
        parleyPlaceBetRequest = null
        selectedParley = null
        betInfo = null
        if (confirmed && getParlayPreferences().hasKey("selectedParley") && !inProgress) {
            refreshParleyBetInfo()
        }
        updateBadge()
        refreshBetList()
    }

    /**
     * Like onParleyChoice, but also stops waiting for a result and empties the queued place-bet
     * requests.
     */
    override fun onResult(confirmed: Boolean) {
        awaitingParleyResult = false
        selectedParley = null
        parleyPlaceBetRequest = null
        requestPlaceBetList.clear()
        if (confirmed && getParlayPreferences().hasKey("selectedParley") && !inProgress) {
            refreshParleyBetInfo()
        }
        updateBadge()
        refreshBetList()
    }

    /**
     * slipVisible guards against opening a second slip while one is showing; it is reset here only
     * when the provider has no stored parlays. A single parlay goes straight to the single-bet
     * path, while two or more open the parlay dialog.
     */
    override fun onSelectionChanged(sbkProvider: ProductCategory) {
        if (getParlayPreferences().hasKey(BetOptionHelper.optionKey(sbkProvider)) && !slipVisible) {
            if (!::parlayBetDialog.isInitialized || !parlayBetDialog.isAdded) {
                slipVisible = true
                getParlayPreferences().getParleysByProvider(sbkProvider).run {
                    if (isNotEmpty()) {
                        if (size == 1) {
                            onBetOptionSelected3(first(), sbkProvider)
                        } else {
                            parlayBetDialog = GeneralBetParlayDialog(
                                this@SportBookLobbyFragment,
                                ArrayList(this), sbkProvider,
                                childFragmentManager, this@SportBookLobbyFragment
                            ).also {
                                it.show(childFragmentManager, "Jalvedor")
                            }
                        }
                        // Runs SportBookLobbyTask 2 after 500 ms, once the dialog has had time to
                        // show.
                        BetOptionHelper.postDelayed(SportBookLobbyTask(this@SportBookLobbyFragment, 2), 500L)
                    } else slipVisible = false
                }
            }
        }
    }

    /**
     * requestProcessed blocks double submission until the request finishes or the balance check
     * fails.
     */
    override fun submitBet(request: RequestPlaceBetModel) {
        if (requestProcessed) {
            return
        }
        badgeHideHandler?.removeCallbacksAndMessages(null)
        requestProcessed = true
        liveBetRequest = request
        // Only the first combo selection's stake is checked against the balance.
        val stakeAmount = (request.comboSelections[0]).stakeAmount
        val payoutAmount =
            ViewUtils.calculatePayout(stakeAmount, 1, BetOptionHelper.scaleStake(balance))
        // A zero balance always fails, even for a zero stake.
        if (balance > 0.0 && balance >= stakeAmount) {
            pendingPlaceBet = request
            getOutrightRepository().placeBet(request)
        } else {
            // Releasing the guard here lets the user retry after topping up.
            requestProcessed = false
            jalveDorDialog2.dismissDialog()
            InsufficientAmountDialog(
                payoutAmount.toString(),
                this@SportBookLobbyFragment
            ).show(childFragmentManager, "Insufficient")
        }
    }

    /**
     * Every odds callback goes through here with its own item_action: 1 for click, 2 for change, 3
     * for long click, or a caller-supplied value.
     */
    fun selectParlayBet(action: Int,
        item_action: Int,
        details: JalveDorSelectedDetails?,
        event: Event?,
        wager: WagerSelectionInfo?
    ) {
        val parleyBet = ViewUtils.toEventParlay(event)
        badgeVisible = true
        selectedDetails = details
        selectedParley = SelectedParley(
            parleyBet, action, item_action,
            wager, details, AppConfig.getSportIds()
        )
        submitBetInfo(parleyBet, wager)
        refreshJalveDor()
    }

    override fun onParlaySelected(
        parlay: EventParlay?,
        wagerSelection: WagerSelectionInfo?
    ) {
        // Cancels the previous delayed dispatch, so repeated selections within 500 ms dispatch
        // only the last one.
        pollHandler?.removeCallbacksAndMessages(null)
        pollHandler = Handler(Looper.getMainLooper())
        pollHandler?.postDelayed(DispatchRunnable(this@SportBookLobbyFragment, parlay, 11, wagerSelection), 500L)
    }

    override fun onOddsChosen(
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
        if (getParlayPreferences().hasKey("selectedParley") && !inProgress) {
            refreshParleyBetInfo()
        }
    }

    /**
     * When the provider already holds parlays, the option is toggled into that set; otherwise a
     * single bet slip opens, but only if none is already added.
     */
    override fun onBetOptionSelected2(
        betOptionData: GeneralBetOptionData?,
        sbkProvider: ProductCategory
    ) {
        if (getParlayPreferences().getParleysByProvider(sbkProvider).isNotEmpty()) {
            betOptionData?.let {
                UiHelper.applyParlayToggle(getParlayPreferences().toggleParlayBet(it, sbkProvider))
            }
            refreshBetList()
            updateBadge()
        } else {
            if (jalveDorDialog?.isAdded != true) {
                if (betOptionData != null) {
                    jalveDorDialog = SingleJalveDorFragment(
                        this@SportBookLobbyFragment,
                        betOptionData, sbkProvider, childFragmentManager, this@SportBookLobbyFragment
                    ).also { it.show(childFragmentManager, "Jalvedor") }
                    BetOptionHelper.postDelayed(SportBookLobbyTask(this@SportBookLobbyFragment, 4), 500L)
                }
            }
        }
    }

    override fun dismissParley() {
        BetOptionHelper.postDelayed(SportBookLobbyTask(this@SportBookLobbyFragment, 9), 500L)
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
        ViewUtils.clearAll(eventItems)
        ++refreshCount
        resetListToTop()
        updateMotionState(action = true)
    }

    fun refreshJalveDor() {
        getSharedViewModel().updateState(UiHelper.state())
    }

    /**
     * Accepting re-submits the remembered parlay and wager; declining drops every pending bet
     * reference.
     */
    override fun onPendingChoice(acceptChanges: Boolean) {
        awaitingPendingChoice = false
        isCollapsed = acceptChanges
        requestPlaceBetList.clear()
        if (acceptChanges) {
            submitBetInfo(eventParlay, requestWagerSelection)
        } else {
            pendingPlaceBet = null
            eventParlay = null
            selectedDetails = null
            parleyPlaceBetRequest = null
        }
    }

    override fun onRetry() {
        refreshJalveDor()
        refreshBetList()
        updateBadge()
    }

    override fun showPlacedBets(
        data: ArrayList<*>?, resultStatus: GeneralPlacedBetGroup?,
        betOptions: List<GeneralBetOptionData>, sbkProvider: ProductCategory,
        needToDismiss: Dialog?,
    ) {
        val providerViewModel = when (sbkProvider.ordinal) {
            0 -> getSportBookRepository()
            1 -> getOutrightRepository()
            else -> throw a0_2(null)
        }
        c0_2.x0(
            data, resultStatus, betOptions, sbkProvider,
            viewLifecycleOwner, providerViewModel,
            childFragmentManager, this, needToDismiss,
        )
    }

    /**
     * Clears the provider's stored parlays and closes the parlay dialog so that the option opens
     * as a single bet; displayOdds is blanked first.
     */
    override fun onBetOptionSelected3(
        betOptionData: GeneralBetOptionData,
        sbkProvider: ProductCategory
    ) {
        getParlayPreferences().removeSelectedParleys(sbkProvider)
        if (::parlayBetDialog.isInitialized) {
            parlayBetDialog.dialog?.dismiss()
        }
        betOptionData.displayOdds = ""
        onBetOptionSelected2(betOptionData, sbkProvider)
    }

    /**
     * After removal, an empty store deletes its key and returns without updating the badge. One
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
                    return
                } else if (size == 1) {
                    badgeVisible = true
                    first().also { parley ->
                        eventParlay = parley.event
                        selectedDetails = parley.selectedDetails
                        errorDialog.dialog?.dismiss()
                        selectedParley = SelectedParley(
                            parley.event, parley.marketlineID,
                            parley.sportID, parley.wagerSelectionInfo,
                            parley.selectedDetails, AppConfig.getSportIds()
                        )
                        submitBetInfo(parley.event, parley.wagerSelectionInfo)
                    }
                } else {
                    if (!inProgress) {
                        (refreshParleyBetInfo())
                        errorDialog.refreshParleys()
                    }
                }
            }
        } else {
            if (errorDialog.isAdded) {
                errorDialog.dialog?.dismiss()
            }
        }
        updateBadge()
    }

    /**
     * Same as onPendingChoice, but it also drives badge visibility and closes the parlay slip
     * before re-submitting.
     */
    override fun onResult2(betOptionSelected: Boolean) {
        badgeVisible = betOptionSelected
        isCollapsed = betOptionSelected
        if (betOptionSelected) {
            jalveDorDialog2.dismiss()
            submitBetInfo(eventParlay, requestWagerSelection)
        } else {
            pendingPlaceBet = null
            eventParlay = null
            selectedDetails = null
            parleyPlaceBetRequest = null
        }
    }

    /**
     * Writes the three keys that restoreSportSelection reads back ("prevSportSelection",
     * "prevSelectedSport"), plus "prevSelectedGamePlay" for pageIndex; the keys must stay in step
     * with the readers.
     */
    fun savePreferencesState() {
        getParlayPreferences().putInt(pageIndex, "prevSelectedGamePlay")
        getParlayPreferences().putInt(sportSelectionId, "prevSelectedSport")
        getParlayPreferences().putInt(selectedTabId, "prevSportSelection")
    }

    override fun clearSelection() {
        refreshJalveDor()
        refreshBetList()
        updateBadge()
    }

    override fun onAction() {
        BetOptionHelper.postDelayed(SportBookLobbyTask(this@SportBookLobbyFragment, 17), 500L)
    }

    override fun onOddsChanged(
        action: Int,
        details: JalveDorSelectedDetails?,
        event: Event?,
        wager: WagerSelectionInfo?,
    ) {
        selectParlayBet(action, 2, details, event, wager)
    }
}
