package com.n8.sbk.view.sportbook

import com.evdedex.messaging.controller.AccountsController
import adapters.BetSlipController
import app.lobby.events.PlaceholderBridge
import app.lobby.events.SportDetailsCallback
import android.os.Handler
import app.ui.player.BindingFragment
import jalvedor.ActionCallback
import jalvedor.BetOptionListener
import jalvedor.JalveDorActions
import jalvedor.JalveDorCallback
import jalvedor.BooleanResultCallback
import jalvedor.ConfirmationListener
import jalvedor.GeneralBetParlayDialog
import jalvedor.ParlayResultListener
import jalvedor.PlaceBetListener
import jalvedor.SelectedParleyListener
import app.ui.callback.ViewCallback
import com.n8.sbk.model.sbkmodel.GeneralEvent
import com.n8.sbk.model.sbkmodel.GeneralFavCount
import com.n8.sbk.model.sbkmodel.GeneralSportCount
import com.n8.sbk.model.sbkmodel.bb.BBGetListDataModel
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBGetOnSaleLeagues
import com.n8.sbk.model.sbkmodel.bb.responses.BBResponse
import com.n8.sbk.model.sbkmodel.im.Event
import com.n8.sbk.model.sbkmodel.im.EventParlay
import com.n8.sbk.model.sbkmodel.im.GetAllSportsCountModel
import com.n8.sbk.model.sbkmodel.im.LeagueFilterModel
import com.n8.sbk.model.sbkmodel.im.SportBookPopularAdapter
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo
import com.n8.sbk.model.sbkmodel.im.requests.RequestBetInfoModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetAllCompetitionCountModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetEventInfoByPageModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetPendingWagerStatusModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel
import com.selvenia.v9.R
import convert.GamePlayConverter
import app.databinding.MainPageBinding
import app.lobby.events.BetOptionCallbacks
import events.BetSlipAdapter
import app.velderio.ui.JalveDorCallbacks
import app.lobby.events.ClockingBridge
import app.velderio.ui.DateSelectedListener
import kotlin.Lazy
import kotlinx.coroutines.Job
import app.util3.FileTypeUtils
import app.jalvedor.MarketActionListener
import androidx.navigation.NavAction
import app.sbk.util.SbkUtils
import selection.SportSelectionTask
import app.velderio.ui.AmountListener
import app.velderio.ui.JalveDorObserver
import app.velderio.ui.ItemCallback
import app.listener.RefreshListener
import app.jalvedor.SelectableMarker
import app.velderio.ui.SportBookLobbyTask2
import app.dialog.EnumHelper
import tasks.enqueue
import app.util.AppConfig
import util.BetMarker
import app.util.BetPreferences
import app.util.CommonUtils2
import app.util.ProductCategory.IM
import app.util.UiHelper
import views.hide
import views.setVisible
import views.show

class SportBookLobbyFragment : BindingFragment<MainPageBinding>(),
    ViewCallback, BetMarker, RefreshListener, JalveDorObserver, SportBookPopularAdapter.SelectPopularEvent,
    ItemCallback, PlaceBetListener, BooleanResultCallback,
    AmountListener, ConfirmationListener, ActionCallback,
    JalveDorCallback, BetOptionListener, JalveDorActions,
    SelectedParleyListener, ParlayResultListener, MarketActionListener, SportDetailsCallback,
    JalveDorCallbacks, SelectableMarker, PlaceholderBridge, BetOptionCallbacks, ClockingBridge, BetSlipAdapter, DateSelectedListener {

    val parlayPrefs: BetPreferences by Lazy()
    private var sportList: List<GeneralSportCount> = emptyList()
    private var currentCount = 0
    private var maxDisplayCount = 0
    private var currentFavList: MutableList<GeneralFavCount>? = null
    private var expandedGroups: List<String> = emptyList()
    private val pendingList = ArrayList<GeneralEvent>()
    private var cachedSportEvents: ArrayList<GeneralEvent>? = null
    private var favoritesOnly = false
    private var badgeVisible = false
    private var badgeHideHandler: Handler? = null
    private var favEventsHandler: Handler? = null
    private var refreshHandler: Handler? = null
    private var refreshCount = 0
    private var hasLoaded = false
    private var pendingBetRequest: RequestPlaceBetModel? = null
    private var initialized = false
    private var dateFilter = ""
    private var cachedList: ArrayList<Any>? = null
    private var allLeagueIds: List<LeagueFilterModel> = emptyList()
    private var favoriteLeagueIds: List<LeagueFilterModel> = emptyList()
    private var accountsController: AccountsController? = null
    private var sportsCountModel: GetAllSportsCountModel? = null
    private var competitionId = 0
    private var lastQuery: String? = null
    private var selectedWager: WagerSelectionInfo? = null
    private var eventInfoJob: Job? = null
    private var betInfoJob: Job? = null
    private var currentParlay: EventParlay? = null
    private var eventParlays: List<EventParlay> = emptyList()
    private var selectedGroupId: Int = 0
    private var isCollapsed = false
    private var adapterGroup: BetSlipController? = null
    private var sportSelectionId = 0
    private var allExpanded = false
    private var bbStatus = 0
    private var stakeAmount = 0.0

    private var filterPanel: GeneralBetParlayDialog? = null

    private var searchKeyword: String? = null
    private var bbGetListData: BBGetListDataModel? = null
    private var leagueCode: String? = null

    private var inPlay = false

    fun applyFilterIndex(index: Int) {
        // The keyboard is hidden before switching filters.
        UiHelper.hideKeyboard()
        selectedGroupId = index
        // ordinal 1 is ProductCategory.IM
        when (AppConfig.currentTab.ordinal) {
            0 -> renderEvents()
            1 -> {
                adapterGroup?.let { s ->
                    s.filterIndex = selectedGroupId
                    // Sport types 1, 2 and 3 each have their own adapter map. Type 8 and every
                    // other type share eventListAdapters.
                    when (s.sportType) {
                        1   -> s.v2Adapters.forEach { (_, f) ->
                            f.filterIndex = s.filterIndex
                            // The whole range is rebound so every row picks up the new filter
                            // index.
                            f.notifyItemRangeChanged(0, f.itemCount)
                        }
                        2   -> s.basketballAdapters.forEach { (_, b) ->
                            b.filterIndex = s.filterIndex
                            b.notifyItemRangeChanged(0, b.itemCount)
                        }
                        3   -> s.tennisAdapters.forEach { (_, b) ->
                            b.filterIndex = s.filterIndex
                            b.notifyItemRangeChanged(0, b.itemCount)
                        }
                        8   -> s.eventListAdapters.forEach { (_, b) ->
                            b.filterIndex = s.filterIndex
                            b.notifyItemRangeChanged(0, b.itemCount)
                        }
                        else -> s.eventListAdapters.forEach { (_, b) ->
                            b.filterIndex = s.filterIndex
                            b.notifyItemRangeChanged(0, b.itemCount)
                        }
                    }
                }
            }
        }
    }

    fun onSportSelected(activeSport: GeneralSportCount) {
        // Ignored while detached, since binding and enqueueing need an attached fragment.
        if (!isAdded) return

        consumeReturnFlags(false)

        UiHelper.hideKeyboard()
        // The description text is shown only when bbStatus is 2.
        binding?.descText?.setVisible(bbStatus == 2)
        updateBannerVisibility()
        // Reselecting the current sport only refreshes the banner and description, without
        // reloading.
        if (sportSelectionId != activeSport.sportId) {
            enqueue(SportBookLobbyTask2(this, 5), SportSelectionTask(this, 5, activeSport))
        }
    }

    fun resetListToTop() {
        binding?.bannerList?.hide()
        binding?.loadingLayout?.show()
        // The list is hidden and the loading layout shown before scrolling, so the jump to the top
        // isn't visible.
        binding?.bannerList?.scrollToPosition(0)
        enqueue(SportBookLobbyTask2(this, 5), SportBookLobbyTask2(this, 4))
    }

    override fun onEventFavoriteClick(event: Event) {
        NavAction(R.id.action_navSportBook_to_basketBallDetails).apply {
            arguments.putInt("selectedEvent", event.eventId)
            // Sport id 2 is always passed, whatever sport the event belongs to.
            arguments.putInt("selectedSport", 2)
            arguments.putInt("selectedLeague", event.competition.competitionId)
            // This throws if the binding or segment control is null.
            arguments.putInt("selectedGamePlay", binding?.segmentControl?.selectedIndex!!)
            arguments.putInt("sportSelectionId", sportSelectionId)
            navigateWithBundle(this)
        }
    }

    fun showLoading(show: Boolean) {
        // Only shows loading. Passing false does nothing, and hiding happens elsewhere.
        if (show) {
            binding?.countText?.text = getString(R.string.n8sbk_data_loading)
            binding?.loadingLayout?.show()
        }
    }

    fun handleBBListResponse(response: BBResponse<BBGetListDataModel>) {
        // A failed or empty response leaves the cached favourites untouched.
        if (response.success && response.data != null) {
            // Favourites are read before conversion so the converted events carry their favourite
            // state.
            val favorites = parlayPrefs.getFavCounts(AppConfig.currentTab).toMutableList()
            bbGetListData = response.data
            val records = response.data!!.records
            val gamePlay = binding?.segmentControl?.selectedIndex
            val events = FileTypeUtils.toGeneralEvents(
                records, GamePlayConverter.fromIndex(gamePlay), null, null, favorites
            ).toMutableList()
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

                // The IM competition-count request always covers sport ids 1 and 2.
                val sportIds = listOf(1, 2)

                var intStatus = bbStatus
                val gameStatus = when (AppConfig.currentTab) {
                    IM -> when (intStatus) {
                        0 -> CommonUtils2.toStepCount(3)
                        1 -> CommonUtils2.toStepCount(2)
                        2 -> CommonUtils2.toStepCount(1)
                        else -> CommonUtils2.toStepCount(3)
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
                // Nothing is requested until accountsController is set, and the other-tab path
                // always asks for a page size of 10.
                accountsController?.let { controller ->
                    val leagues = RequestBBGetOnSaleLeagues(
                        competitionId,
                        null,
                        when (AppConfig.currentTab) {
                            IM -> when (bbStatus) {
                                0 -> CommonUtils2.toStepCount(3)
                                1 -> CommonUtils2.toStepCount(2)
                                2 -> CommonUtils2.toStepCount(1)
                                else -> CommonUtils2.toStepCount(3)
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
                        null,
                        10,
                        null
                    )
                    controller.viewModel.getOnSaleLeagues(controller.getLoginName(), controller.getToken(), leagues)
                }
            }
        }
    }


    fun submitBetInfo(parlay: EventParlay, selection: WagerSelectionInfo) {
        badgeHideHandler?.removeCallbacksAndMessages(null)
        // A bet-info request is only sent while the badge is shown or the panel is collapsed. Any
        // pending badge-hide callback is cancelled first, so it can't hide the badge while the
        // request is in flight.
        if (badgeVisible || isCollapsed) {
            val selections = listOf(selection)
            // The list holds only the given selection, so the lookup always finds it and the odds
            // type is set on that object itself.
            for (info in selections) {
                val match = selections.find { s -> s.wagerSelectionId == info.wagerSelectionId } ?: continue
                // Bet types 1, 2 and 5 use the stored IM odds preference. Every other bet type is
                // forced to odds type 3.
                match.oddsType =
                    if (info.betTypeId != 1 && info.betTypeId != 2 && info.betTypeId != 5) 3
                    else parlayPrefs.getOddsValue(IM)
            }
            val req = RequestBetInfoModel(
                AppConfig.getLangCode(),
                parlayPrefs.prefs.getString("loginName", null) ?: "",
                SbkUtils.buildEncryptedToken(),
                parlayPrefs.prefs.getString("tokenIM", null) ?: "",
                selections,
                1
            )

            // The parlay and selection are stored before the call so the response can be matched
            // back to what was tapped.
            currentParlay = parlay
            selectedWager = selection
            betInfoJob = getOutrightRepository().fetchBetInfo(req)
        }
    }


    /**
     * Builds the event-list request for the current tab. Returns early once the fragment is
     * detached, because the binding and repositories are no longer usable.
     */
    fun requestEventList() {

        if (!isAdded) return

        // ordinal 1 is ProductCategory.IM
        when (AppConfig.currentTab.ordinal) {
            1 -> {
                // Favourites-only restricts the request to favoriteLeagueIds. Otherwise every
                // known league is sent.
                val selectedLeagues = if (favoritesOnly) favoriteLeagueIds else allLeagueIds
                val leagueIds = selectedLeagues.map { it.id }.toMutableList()
                // bbStatus maps to a status code. On IM it is 0→step 3, 1→step 2, 2→step 1,
                // anything else→step 3. On other tabs it is 0→flag 2, 1→flag 3, 2→flag 4, 4→flag
                // 5, anything else→flag 2. The same mapping is repeated in requestOnSaleLeagues
                // and the tab-0 branch, so a change has to be made in each place.
                val gameStatus = when (AppConfig.currentTab) {
                    IM -> when (bbStatus) {
                        0 -> CommonUtils2.toStepCount(3)
                        1 -> CommonUtils2.toStepCount(2)
                        2 -> CommonUtils2.toStepCount(1)
                        else -> { CommonUtils2.toStepCount(3) }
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
                // In-play lists use sorting type 2 and everything else uses 1.
                val sortingType = if (inPlay) 2 else 1
                // maxDisplayCount is sent together with the fixed value 30 below.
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
                    // bbStatus 4 only gets its own path on this tab. Here loadAccounts takes just
                    // the competition id, the status code and true, with no date range or
                    // favourites.
                    4 -> {
                        // With bbStatus 4 the IM branch of the status switch falls to its else
                        // arm. The other tab maps 4 to flag code 5.
                        val num = competitionId
                        val count = when (AppConfig.currentTab) {
                            IM -> when (bbStatus) {
                                0 -> CommonUtils2.toStepCount(3)
                                1 -> CommonUtils2.toStepCount(2)
                                2 -> CommonUtils2.toStepCount(1)
                                else -> CommonUtils2.toStepCount(3)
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


                        accountsController?.loadAccounts(num, count, true)
                    }

                    else -> {
                        // With favoritesOnly off an empty list is sent. Favourite league ids are
                        // passed here as sport ids.
                        val sportIds: List<Int> = if (favoritesOnly) {
                            favoriteLeagueIds.map { it.id }
                        } else {
                            emptyList()
                        }

                        //日期转EpochST
                        val txtDate = dateFilter
                        val formatter = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.getDefault())//所需格式
                        // A dateFilter that doesn't match the pattern (including the empty
                        // default) gives a null start instead of throwing. The parse uses the
                        // device's default time zone and locale.
                        val startIso: Long? = try {
                            formatter.parse(txtDate)?.time
                        } catch (e: java.text.ParseException) {
                            null
                        }

                        eventInfoJob = accountsController?.loadAccounts(
                            competitionId,
                            when (AppConfig.currentTab) {
                                IM -> when (bbStatus) {
                                    0 -> CommonUtils2.toStepCount(3)
                                    1 -> CommonUtils2.toStepCount(2)
                                    2 -> CommonUtils2.toStepCount(1)
                                    else -> CommonUtils2.toStepCount(3)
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
                            inPlay,
                            sportIds,
                            maxDisplayCount,
                            startIso,
                            if (startIso != null) startIso + ((24 - 1) * 60 * 60 * 1000) + (59 * 60 * 1000) + ((59 * 1000)) else null
                        )
                    }
                }


            }
        }
    }

    override fun setPlacingBet(z: Boolean) {
        // A true flag clears the saved parlay selection and updates the badge before the panel is
        // refreshed.
        if (z) {
            parlayPrefs.removeKey("selectedParley")
            updateBadge()
        }
        // Clears hasLoaded on every call, whatever the flag.
        hasLoaded = false
        // The error layout is hidden only when no selected parlay remains stored.
        if (!parlayPrefs.hasKey("selectedParley")) {
            binding?.errorLayout?.hide()
        }
        refreshParlayPanel()
    }


    //投注记录
    fun requestPendingWagerStatus() {
        // Missing login name or IM token values are sent as empty strings.
        val req = RequestGetPendingWagerStatusModel(
            AppConfig.getLangCode(),
            parlayPrefs.prefs.getString("loginName", null) ?: "",
            SbkUtils.buildEncryptedToken(),
            parlayPrefs.prefs.getString("tokenIM", null) ?: "",
            parlayPrefs.getDangerousBalls()
        )
        getOutrightRepository().fetchPendingWagerStatus(req)
    }

}
