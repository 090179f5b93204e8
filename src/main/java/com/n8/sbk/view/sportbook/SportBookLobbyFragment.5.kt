package com.n8.sbk.view.sportbook

import adapter.LobbyAdapter
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import base.BaseFragment
import callback.LobbyCallback
import com.google.gson.Gson
import com.n8.sbk.model.appmodel.product.BodySbkLordeToReq
import com.n8.sbk.model.appmodel.product.ImSbkLordeToModel
import com.n8.sbk.model.appmodel.product.SbkLordeToReqModel
import com.n8.sbk.model.sbkmodel.BodyRequestLoginSBKModel
import com.n8.sbk.model.sbkmodel.GeneralEvent
import com.n8.sbk.model.sbkmodel.bb.BBGetListDataModel
import com.n8.sbk.model.sbkmodel.bb.BBStatisticalDataModel
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBGetListModel
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBStatisticalModel
import com.n8.sbk.model.sbkmodel.im.Event
import com.n8.sbk.model.sbkmodel.im.GetEventInfoByPageModel
import com.n8.sbk.model.sbkmodel.im.SelectedParley
import com.n8.sbk.model.sbkmodel.im.SportBookPopularAdapter
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo
import com.n8.sbk.model.sbkmodel.im.requests.RequestBetInfoModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetAllSportsCountModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetLiveEventInfoModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetOutrightEventsModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestLoginSBKModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestSelectedEventInfoModel
import com.n8.sbk.model.sbkmodel.im.responses.ResponseGetFavEventsModel
import com.n8.sbk.model.sbkmodel.im.responses.ResponsePlaceBet
import com.selvenia.v9.R
import app.util.BadgeView
import common.ProviderListener
import common.SbkConfig
import common.SbkProvider
import app.util.UiHelper
import databinding.FragmentSportBookLobbyBinding
import dialog.BetSlipDialog
import dialog.BetSlipListener
import dialog.FilterListener
import dialog.LanguageListener
import dialog.MarketListener
import dialog.OddsTypeListener
import dialog.ParlayListener
import app.messages.list.ResultListener
import dialog.SettingListener
import dialog.SortListener
import extensions.hide
import extensions.show
import favorite.FavoriteStore
import feedback.HapticFeedback
import app.sbk.util.SbkUtils
import item.CountdownListener
import item.OutrightListener
import item.PopularListener
import item.ScoreListener
import appointment.scheduler.SelectionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lobby.CompetitionListener
import lobby.EventListener
import lobby.FavoriteListener
import lobby.LeagueListener
import lobby.SportListener
import presenter.BBPresenter
import repository.SportBookRepository
import search.SearchListener
import status.StatusCodes
import viewmodel.ProductViewModel
import widget.StatisticListener
import widget.StreamListener

class SportBookLobbyFragment : BaseFragment<FragmentSportBookLobbyBinding>(),
    LobbyCallback, ProviderListener, LeagueListener, EventListener, SportBookPopularAdapter.SelectPopularEvent, CompetitionListener,
    BetSlipListener, ParlayListener, SportListener, OddsTypeListener, SortListener, FilterListener, LanguageListener, MarketListener, SettingListener, ResultListener,
    SearchListener, StreamListener, SelectionListener, FavoriteListener, StatisticListener, OutrightListener, CountdownListener, ScoreListener,
    PopularListener {

    var inPlay = false
    var pendingBetCount: Int? = null
    var badgeVisible = false
    var bbListData: BBGetListDataModel? = null
    var allSportCountJob: Job? = null
    var bbGetListData: BBGetListDataModel? = null
    var competitionId: Int = 0
    var bbStatus = 0
    var refreshHandler: Handler? = null
    lateinit var getAllSportCountHandler: Handler
    var isArrowLocked = false
    var jalveDorHandler: Handler? = null
    var parlayBetInfoHandler: Handler? = null
    lateinit var currentBBStatistical: BBStatisticalDataModel
    var favEventsModel: ResponseGetFavEventsModel? = null
    var lobbyAdapter: LobbyAdapter? = null
    var eventInfoModel: GetEventInfoByPageModel? = null
    var cachedList: ArrayList<Any>? = null
    var bbPresenter: BBPresenter? = null
    var placeBetRequest: RequestPlaceBetModel? = null
    var hasData = false
    var allowExpand = false
    var selectedParley: SelectedParley? = null
    var isJalveDorShowing = false
    var keepPlaceBetLog: RequestPlaceBetModel? = null
    lateinit var badgeView: BadgeView
    var adapterReady = false
    var listState: Parcelable? = null
    val productViewModel: ProductViewModel by viewModels()
    val sportBookRepo: SportBookRepository by viewModels()
    var leagueMap = LinkedHashMap<Int, Any?>()
    var imEvents: List<Event> = emptyList()
    var leagueIds = ArrayList<Int>()
    var expandedCompetitionIds: List<Int> = ArrayList()
    var competitionMap: Map<Int, Any?> = emptyMap()
    var sportList = ArrayList<Any>()
    var currentFavList: List<*> = ArrayList<Any>()
    var maxDisplayCount: Int = 0
    var popularEvents: List<Any> = emptyList()
    var outrightEvents: List<Any> = emptyList()
    var sportCounts = ArrayList<Any>()
    var jalveDorDialog2: BetSlipDialog? = null
    var refreshIntervalMs: Long = 60_000
    val cachedParleys = ArrayList<SelectedParley>()

    fun logPlaceBet(
        isSuccess: Boolean,
        placeBetData: ResponsePlaceBet,
        wagerAmount: Int,
    ) {
        val gson = Gson()
        val betSetting     = gson.toJson(placeBetData.BetSetting)
        val respWagerInfos = gson.toJson(placeBetData.WagerSelectionInfos)
        // The request snapshot comes from keepPlaceBetLog, so it reflects the last kept request,
        // or null JSON if none was kept.
        val selSnapshot    = gson.toJson(keepPlaceBetLog?.ComboSelections)
        val reqWagerInfos  = gson.toJson(keepPlaceBetLog?.WagerSelectionInfos)
        // A missing login name or token is logged as an empty string rather than aborting the log.
        val memberLoginId  = getParlayPreferences().prefs
            .getString("loginName", null) ?: ""
        // Only the first wager's id is logged; an absent or empty list gives an empty id.
        val wagerId        = placeBetData.WagerSelectionInfos?.firstOrNull()?.WagerId ?: ""
        val responseData   = gson.toJson(placeBetData)
        val betData = ImSbkLordeToModel(
            isSuccess          = isSuccess,
            betSetting         = betSetting,
            respWagerInfos     = respWagerInfos,
            selSnapshot        = selSnapshot,
            reqWagerInfos      = reqWagerInfos,
            memberLoginId      = memberLoginId,
            wagerAmount        = wagerAmount,
            wagerId            = wagerId,
            responseData       = responseData
        )
        val bodyData    = gson.toJson(betData)
        val accessToken = getParlayPreferences().prefs
            .getString("ssoToken", null) ?: ""
        val body = BodySbkLordeToReq(
            data     = bodyData,
            product  = 3,
            sToken   = accessToken
        )
        val req = SbkLordeToReqModel(
            body  = body,
            reqId = System.currentTimeMillis().toString()
        )
        // Only resolves the product view model; the built request is not sent from here.
        productViewModel

    }

    fun loadLeagueEvents() {

        when (SbkConfig.provider) {
            SbkProvider.IM -> {

                val model = RequestGetLiveEventInfoModel(
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    "false",
                    SbkConfig.getLanguage(),
                    "",
                    getParlayPreferences().getProviderToken(SbkProvider.IM),
                    1,
                    emptyList(),
                    FavoriteStore.getFavoriteEventIds(),
                    SbkUtils.getTimeZone(),
                    ""
                )

                val repo = getOutrightRepository()
                repo.viewModelScope.launch(Dispatchers.IO) {
                    repo.getLiveEventInfo(model)
                }
            }

            SbkProvider.BB -> {
                // Without a BB presenter nothing is requested.
                val presenter = bbPresenter ?: return

                val reqPageCount = 8
                val reqSportId = 1
                val reqRegionId: ArrayList<Int>? = null
                // In-play selects API status 2, otherwise 1, before mapping through StatusCodes.
                val apiStatus = if (inPlay) 2 else 1

                val bbRequest = RequestBBGetListModel(
                    sportId = reqSportId,
                    leagueIds = leagueIds,
                    status = StatusCodes.toApiStatus(apiStatus),
                    pageCount = reqPageCount,
                    pageIndex = 0,
                    regionIds = reqRegionId
                )


                // A missing API URL aborts the request silently.
                val url = presenter.getApiUrl() ?: run {
                    return
                }
                val token = presenter.getToken()
                val sportBookRepo = presenter.viewModel
                sportBookRepo.viewModelScope.launch(Dispatchers.IO) {
                    sportBookRepo.getBBList(
                        bbRequest,
                        url,
                        token
                    )
                }

            }
        }
    }

    fun refreshEvents2() {
        // ── 1. Cancel any pending refresh ─────────────────────────
        refreshHandler?.removeCallbacksAndMessages(null)

        when (SbkConfig.provider) {
            SbkProvider.IM -> {
                val request = RequestGetOutrightEventsModel(
                    mainMarketOnly = false,
                    lang = SbkConfig.getLanguage(),
                    competitionId = competitionId,
                    cornerIds = SbkUtils.getTimeZone()
                )
                val repo = getOutrightRepository()
                repo.viewModelScope.launch(Dispatchers.IO) {
                    repo.getOutrightEvents(request)
                }
            }

            SbkProvider.BB -> {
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
        binding?.lottieView?.hide()

        // ── 1. Filter: open parlay, not locked ───────────
        val parlaySelections = selections
            .filter { it.event.OpenParlay && !it.wagerSelectionInfo.IsLocked }

        // ── 2. Build the combo list from parlay selections ────────────────
        val comboList: List<WagerSelectionInfo> = parlaySelections.map { it.wagerSelectionInfo }

        // ── 3. Assemble the request ────────────────────────────────────
        val betRequest = RequestBetInfoModel(
            lang = SbkConfig.getLanguage(),
            loginName = getParlayPreferences().prefs.getString("loginName", null) ?: "",
            parentTicketNo = SbkUtils.getTimeZone(),
            sToken = getParlayPreferences().prefs.getString("tokenIM", null) ?: "",
            comboBetSelectionInfos = comboList,
            oddsType = 2
        )

        getOutrightRepository().loadBetInfo(betRequest)

    }

    override fun onCompetitionExpanded(expanded: List<Int?>) {
        // Non-IM providers ignore expansion unless allowExpand is set, and the expand state is
        // reset instead of recorded.
        if (SbkConfig.provider != SbkProvider.IM && !allowExpand) {
            resetExpandState()
            return
        }
        if (expanded.isNotEmpty() && expanded.filterNotNull().isNotEmpty()) {
            // The emptiness test above already guarantees at least one non-null id, so the empty
            // branch here is never taken; the stored list holds only the non-null ids.
            expandedCompetitionIds =
                if (expanded.filterNotNull().isEmpty()) ArrayList<Int>() else expanded.filterNotNull().toMutableList()
            val competitionIds = when (SbkConfig.provider) {
                SbkProvider.IM -> imEvents.map { it.Competition.CompetitionId }
                else -> leagueMap.map { it.key }
            }
            // The arrow points up only when every competition currently listed is expanded; a
            // partial expansion, or an empty listed set compared against a non-empty expansion,
            // leaves it at 0 degrees.
            val allExpanded = expandedCompetitionIds.containsAll(competitionIds)
            // While the arrow is locked its rotation is left untouched, but the expanded ids are
            // still recorded so a later unlock reflects the true state.
            if (!isArrowLocked) {
                binding?.expandArrow?.rotation = if (allExpanded) 180.0f else -0.0f
            }
            return
        }
        // Reached when the list is empty or holds only nulls: everything counts as collapsed.
        binding?.expandArrow?.rotation = -0.0f
        expandedCompetitionIds = ArrayList<Int>()
    }

    override fun onJalveDorDismissed(addToParlay: Boolean, isParlay: Boolean) {
        // Drops any delayed bet-slip work so it cannot run after the slip is gone.
        jalveDorHandler?.removeCallbacksAndMessages(null)
        isJalveDorShowing = false
        if (addToParlay) {
            HapticFeedback.perform()
            if (selectedParley != null) {
                getParlayPreferences().remove("selectedParley")
                // The stored copy is removed before adding, so the preferences never keep both the
                // single pending selection and its parlay entry.
                if (getParlayPreferences().addParley(selectedParley!!, isParlay)) {
                    UiHelper.showToast(UiHelper.getString(R.string.n8sbk_added_into_parlay), 1)
                } else {
                    UiHelper.showToast(UiHelper.getString(R.string.n8sbk_not_open_parlay), 3)
                }
            }
        } else {
            placeBetRequest = null
            badgeView.hide()
            binding?.parlayBadgeLayout?.hide()
            if (getParlayPreferences().contains("selectedParley")) {
                getParlayPreferences().remove("selectedParley")
            }
        }
        // Covers both branches: once no single selection is stored, the badge and its layout are
        // hidden even after an add.
        if (!getParlayPreferences().contains("selectedParley")) {
            badgeView.hide()
            binding?.parlayBadgeLayout?.hide()
        }
        badgeVisible = false
        updateParlayBadge()
        // The refresh cycle resumes after the bet slip closes, whichever way it was dismissed.
        scheduleRefresh()
    }

    fun refreshParlayBetInfo() {
        var selections = getParlayPreferences().getSelectedParleys()
        // Cancels any pending parlay bet-info callback before building a new request.
        parlayBetInfoHandler?.removeCallbacksAndMessages(null)
        SbkUtils.prepareSelections(selections)
        val otherLanguageSelections = selections.filter { it.lang != SbkConfig.getLanguage() }
        // Event info is refetched only when more than one selection is in a language other than
        // the current one; a single mismatched selection is sent as is.
        if (otherLanguageSelections.size > 1) {
            binding?.lottieView?.show()
            // Requests the event info again per sport, keyed by the returned request.
            selections.groupBy { it.sportID }
                .mapValues { entry -> entry.value.map { it.wagerSelectionInfo.EventId } }
                .mapKeys { (sportId, eventIds) ->
                    getOutrightRepository().requestSelectedEventInfo(
                        RequestSelectedEventInfoModel(
                            eventIds,
                            true,
                            "",
                            selections.first().wagerSelectionInfo.OddsType,
                            sportId as Int,
                            true,
                            SbkUtils.getTimeZone(),
                            "",
                            SbkConfig.getLanguage()
                        )
                    )
                }
            // cachedParleys replaces the stored selections only when it is non-empty; otherwise
            // the preference selections are used.
            if (cachedParleys.size > 0) {
                selections = cachedParleys
            }
        }
        // Runs on both paths, so bet info is requested even when refetching was skipped.
        requestBetInfo(selections)
    }

    override fun onFavoriteChanged(event: GeneralEvent) {
        when (event.provider) {
            SbkProvider.BB -> {
                // The returned favourites replace the current list, and the BB statistics are
                // redrawn against it.
                currentFavList = FavoriteStore.updateFavorite(event.sportId, event.eventId, event.IsFavorite).toMutableList()
                updateBBStatistical(currentBBStatistical)
                // Status 3 is the state in which the favourite list is on screen; there, an
                // emptied list hides it and a non-empty one reloads it.
                if (bbStatus == 3) {
                    if (currentFavList.isNotEmpty()) {
                        loadFavoriteEvents()
                    } else {
                        showFavoriteList(false)
                    }
                }
            }

            else -> Unit
        }
    }

    fun loginSbk() {
        // ── Token retrieval ────────────────────────────────────────────────
        val accessToken = getParlayPreferences().prefs.getString("ssoToken", null) ?: ""
        val currFlag = UiHelper.getCurrencyFlag()
        val lang = getParlayPreferences().prefs.getString("langCode", null)?: ""

        // ── Build model objects ────────────────────────────────────────────
        val bodyModel = BodyRequestLoginSBKModel(
            product = 3,
            memberLoginId = accessToken,
            currFlag = currFlag,
            lang = lang

        )
        // The request id is the current time in milliseconds.
        val requestModel = RequestLoginSBKModel(
            reqId = System.currentTimeMillis().toString(),
            body = bodyModel
        )

        // IM logs in through the outright repository; every other provider uses the sportbook
        // repository.
        if (SbkConfig.provider == SbkProvider.IM) {
            val repo = getOutrightRepository()
            repo.viewModelScope.launch(Dispatchers.IO) {
                repo.loginSbk(requestModel)
            }
        } else {
            val repo = getSportBookRepository()
            repo.viewModelScope.launch(Dispatchers.IO) {
                repo.loginSbk(requestModel)
            }
        }

    }

    fun startSportCountPolling() {
        // Clearing pending callbacks first keeps exactly one poll scheduled, so calling this again
        // restarts the interval instead of stacking timers.
        if (::getAllSportCountHandler.isInitialized) getAllSportCountHandler.removeCallbacksAndMessages(null)
        else getAllSportCountHandler = Handler(Looper.getMainLooper())

        // The next poll is posted before any request is built, so the cycle keeps running even
        // when the BB branch returns early for a missing API URL.
        getAllSportCountHandler.postDelayed(
            {
                startSportCountPolling()
            }, refreshIntervalMs)

        if (!adapterReady && !hasData) {
            // Pending wager status is requested only while the adapter is not ready and no data
            // has arrived.
            requestPendingWagerStatus()
        }

        when (SbkConfig.provider) {
            SbkProvider.IM -> {
                val model = RequestGetAllSportsCountModel(
                    mainMarketOnly = false,
                    lang = SbkConfig.getLanguage(),
                    cornerIds = SbkUtils.getTimeZone()
                )

                // Cancel previous request if still running
                allSportCountJob?.cancel()

                val repo = getOutrightRepository()

                allSportCountJob = repo.viewModelScope.launch(Dispatchers.IO) {
                    repo.getAllSportsCount(model)
                }


            }

            SbkProvider.BB -> {
                // Without a stored BB API URL this poll sends nothing, though the next one is
                // already scheduled.
                val apiUrl = getParlayPreferences().prefs.getString("bbApiUrl", null) ?: return

                val bbToken = getParlayPreferences().prefs.getString("bbToken", null)
                val bbRequest = RequestBBStatisticalModel()

                val repo = getSportBookRepository()
                repo.viewModelScope.launch(Dispatchers.IO) {
                    repo.getBBStatistical(apiUrl, bbToken, bbRequest)
                }
            }
        }
    }
}
