/*
 * Takes a Resource out of each value posted to it and picks one response branch by the `type`
 * given at construction. On success it casts the data to the model that branch expects, then
 * writes the results into the SportBookLobbyFragment's fields and views. Many branches then call a
 * fragment method that issues the next request, so responses chain into further loads. Several
 * post SportBookLobbyTask, JalveDorRunnable or BetInfoStatusTask on main-looper Handlers after
 * fixed delays, and where a stored handler is reused it is emptied first so earlier queued tasks
 * do not run. The bet branches open, update or dismiss the single and parlay slip dialogs and keep
 * unconfirmed wagers in dangerousWagerIds and the parlay preferences until a pending-status
 * response settles them, while the login branches store tokens in the same preferences before
 * requesting the event list.
 */
package app.velderio.ui

import app.util.show
import app.lobby.events.ResourceEvents
import app.util.hide
import app.util.showIf
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jalvedor.SingleJalveDorDialog
import jalvedor.ParlayJalveDorFragment
import jalvedor.ParlayDialog
import jalvedor.JalveDorSuccessFragment
import jalvedor.JalveDorResultDialog
import com.google.gson.Gson
import com.n8.sbk.model.appmodel.auth.ResponseGetMemberInfo
import com.n8.sbk.model.appmodel.auth.ResponseMemberBalance
import com.n8.sbk.model.appmodel.product.SbkLordeToResModel
import com.n8.sbk.model.sbkmodel.GeneralBetOptionGroup
import com.n8.sbk.model.sbkmodel.GeneralOutright
import com.n8.sbk.model.sbkmodel.ResponseLiveStreamData
import com.n8.sbk.model.sbkmodel.StreamVideoGroup
import com.n8.sbk.model.sbkmodel.bb.BBGetListDataModel
import com.n8.sbk.model.sbkmodel.bb.BBGetOnSaleLeaguesModel
import com.n8.sbk.model.sbkmodel.bb.BBStatisticalDataModel
import com.n8.sbk.model.sbkmodel.bb.responses.BBResponse
import com.n8.sbk.model.sbkmodel.im.Event
import com.n8.sbk.model.sbkmodel.im.GetAllCompetitionCountModel
import com.n8.sbk.model.sbkmodel.im.GetAllSportsCountModel
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel
import com.n8.sbk.model.sbkmodel.im.GetEventInfoByPageModel
import com.n8.sbk.model.sbkmodel.im.GetLiveEventInfoModel
import com.n8.sbk.model.sbkmodel.im.GetPendingWagerStatusModel
import com.n8.sbk.model.sbkmodel.im.GetSelectedEventInfoModel
import com.n8.sbk.model.sbkmodel.im.LeagueFilterModel
import com.n8.sbk.model.sbkmodel.im.SelectedParley
import com.n8.sbk.model.sbkmodel.im.responses.ResponseAddFavEventModel
import com.n8.sbk.model.sbkmodel.im.responses.ResponseGetFavEventsModel
import com.n8.sbk.model.sbkmodel.im.responses.ResponseGetOutrightEventsModel
import com.n8.sbk.model.sbkmodel.im.responses.ResponseLoginBBModel
import com.n8.sbk.model.sbkmodel.im.responses.ResponseLoginIMModel
import com.n8.sbk.model.sbkmodel.im.responses.ResponsePlaceBet
import com.n8.sbk.model.sbkmodel.im.responses.ResponseRemoveFavEventModel
import com.n8.sbk.utils.SegmentController
import com.n8.sbk.view.sportbook.SportBookLobbyFragment
import com.v9.app.MainActivity
import com.selvenia.v9.R
import helper.BetOptionHelper
import app.databinding.MainPageBinding
import jalvedor.StakeMath
import jalvedor.ShownBalance
import app.sbk.util2.OddsFormatter
import logging.Logger
import mapping.BBEventMapper
import app.util.AppConfig
import app.util.BetState
import app.util.BetErrorCode
import app.util.BetListFilter
import app.util.SharedUtils
import app.util.UnboxedEnums
import app.util.Resource
import app.util.ProductCategory
import app.util.UiHelper
import app.jalvedor.net.CommonUtils2

/**
 * `type` is fixed when the instance is built and selects one branch of invoke for every value it
 * receives. Types 0 to 11 are handled inline and 12 to 24 go to the private handlers. Any other
 * number, negative ones included, goes to handleSelectedEventInfo. The class keeps no state
 * besides `fragment` and `type`, so every field it reads or writes belongs to the fragment and is
 * shared with whatever else the fragment runs.
 */
class LobbyResponseHandler(
    val fragment: SportBookLobbyFragment,
    val type: Int
) : (Any?) -> Unit {

    /**
     * Rebuilds allLeagueIds from the competition counts and then starts exactly one follow-up load
     * chosen by the selected segment. If anything in that work throws, it requests the on-sale
     * leagues instead.
     */
    private fun handleCompetitionCount(resource: Resource) {
        val b = fragment
        // The status is shifted down by one before matching. A Resource with status 1 lands in
        // case 0 (data), 2 in case 1 (message), 3 in case 2 and 4 in case 3. Status 0 or any value
        // above 4 matches no case and the Resource is dropped without any view change.
        when (resource.status - 1) {
            0 -> {
                val model = resource.data as GetAllCompetitionCountModel?
                var selectedIndex: Int? = null
                // Without a model or a count list nothing happens at all: no league ids are set,
                // no follow-up request is made and the loading state is left as it is.
                if (model?.competitionCount != null) {
                    try {
                        val counts = model.competitionCount.filter {
                            // With sportSelectionId -99 only competition 34055 survives; otherwise
                            // that single competition is the one removed. For example ids [34055,
                            // 12, 40] give [34055] in the first case and [12, 40] in the second.
                            if (b.sportSelectionId == -99) it.competitionId == 34055 else it.competitionId != 34055
                        }
                        // distinctBy keeps the first entry for each competitionId, so counts [(12,
                        // "A"), (12, "B")] yield one filter named "A". The third LeagueFilterModel
                        // argument is an empty string here, whereas the on-sale path passes each
                        // league's lurl.
                        val uniqueCounts = counts.distinctBy { it.competitionId }
                        b.allLeagueIds = uniqueCounts.map { LeagueFilterModel(it.competitionId, it.competitionName, "") }.toMutableList()
                        if (b.isRegistered) {
                            b.isRegistered = false
                        }
                        // The binding and the segment control are both optional. When either is
                        // missing, selectedIndex stays null and the choice below treats it like
                        // any index other than 3 or 4.
                        val binding = b.binding as MainPageBinding?
                        if (binding != null) {
                            val segmentController: SegmentController? = binding.segmentControl
                            if (segmentController != null) {
                                selectedIndex = segmentController.selectedIndex
                            }
                        }
                        // The segment index chooses the follow-up. Index 4 loads outright events.
                        // Index 3 loads favourite events only on the ProductCategory.BB tab and
                        // loads nothing on other tabs. Every other index, and null, calls
                        // requestEventList. Example: index 3 on a non-BB tab ends the handler with
                        // no request at all.
                        if (selectedIndex == null || selectedIndex != 4) {
                            if (selectedIndex == null || selectedIndex != 3) {
                                b.requestEventList()
                            } else if (AppConfig.currentTab == ProductCategory.BB) {
                                b.loadFavouriteEvents()
                            }
                        } else {
                            b.loadOutrightEvents()
                        }
                    } catch (e: Exception) {
                        // Any exception thrown inside the block is caught here, whether from the
                        // filtering, the binding cast or one of the fragment calls, and replaced
                        // by a request for the on-sale leagues. allLeagueIds may already hold the
                        // new list by then, because it is assigned before the later calls.
                        b.requestOnSaleLeagues()
                    }
                }
            }
            1 -> {
                // A message status hides the loading state and toasts resource.message. A null
                // message becomes the text "null" through Kotlin's toString on a nullable value.
                b.hideLoadingState()
                UiHelper.showToast(resource.message.toString(), 3, 48)
            }
            2 -> Unit
        }
    }

    /**
     * Sorts the BB list records with RecordComparator(4) and maps them to general events for the
     * TODAY filter. It passes a copy of the current tab's favourite counts, then replaces
     * filteredEvents and refreshes the indicator and pager.
     */
    private fun handleBbTodayList(resource: Resource) {
        val b = fragment
        when (resource.status - 1) {
            0 -> {
                val data = resource.data
                if (data != null) {
                    // A BBResponse whose inner data is null leaves filteredEvents as it was but
                    // still refreshes the indicator and pager. Only a null outer data skips both.
                    val response = data as BBResponse<*>
                    if (response.data != null) {
                        b.filteredEvents = BBEventMapper.toGeneralEvents(
                            (response.data as BBGetListDataModel).records.sortedWith(RecordComparator(4)),
                            BetListFilter.TODAY, null, null,
                            ArrayList(b.getParlayPreferences().getFavCounts(AppConfig.currentTab))
                        )
                    }
                    b.updateIndicatorAndPager()
                }
            }
            1 -> {
                b.hideLoadingState()
                UiHelper.showToast(resource.message.toString(), 3, 48)
            }
            2 -> Unit
            3 -> CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
        }
    }

    /**
     * Statistics are bound only when all three conditions hold: success is true, code is 0 and
     * data is present. A response failing any of them is dropped without a toast and without
     * hiding the loading state.
     */
    private fun handleBbStatistics(resource: Resource) {
        val b = fragment
        when (resource.status - 1) {
            0 -> {
                val data = resource.data
                if (data != null) {
                    val response = data as BBResponse<*>
                    if (response.success && response.code == 0 && response.data != null) {
                        val statistics = response.data as BBStatisticalDataModel
                        b.bindStatistics(statistics)
                    }
                }
            }
            1 -> {
                b.hideLoadingState()
                UiHelper.showToast(resource.message.toString(), 3, 48)
            }
            2 -> Unit
            3 -> CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
        }
    }

    /**
     * Turns the sport counts into the five tab counters passed to updateSportList. It also tracks
     * whether this response is the first to give the lobby a competitionId, and requests the event
     * list when it is.
     */
    private fun handleSportsCount(resource: Resource) {
        val b = fragment
        when (resource.status - 1) {
            0 -> {
                val data = resource.data
                if (data != null) {
                    val model = data as GetAllSportsCountModel
                    // Status code 501 shows the permission message from BetErrorCode and restarts
                    // sport-count polling. Only while isLive is still false does it also show the
                    // empty state with false. The counts, the stored model and the sport list are
                    // left untouched.
                    if (model.statusCode == 501) {
                        UiHelper.showToast(BetErrorCode.MEMBER_DOES_NOT_HAVE_PERMISSION_TO_ACCESS.message, 0, 40)
                        b.startSportCountPolling()
                        if (!b.isLive) {
                            b.showEmptyState(false)
                        }
                    } else {
                        b.isLive = true
                        // This is captured before sportsCountModel is assigned and updateSportList
                        // runs, so the check further down can tell whether those calls moved
                        // competitionId away from 0. Only that change from 0 to another value
                        // triggers requestEventList.
                        val wasAllSports = b.competitionId == 0
                        b.sportsCountModel = model
                        val counts = ArrayList<String>()
                        val sportCount = model.sportCount
                        if (!(sportCount == null || sportCount.isEmpty())) {
                            // The favourite figure depends on the tab ordinal. Ordinal 0 copies
                            // the tab's favourite counts into currentFavList and reports 0.
                            // Ordinal 1 sums the sizes of the stored sport favourite lists. Every
                            // other ordinal reports 0. Example: favourites {1: [a, b], 7: [c]} on
                            // ordinal 1 give 3.
                            val ordinal = AppConfig.currentTab.ordinal
                            var favoriteCount: Int
                            if (ordinal != 0) {
                                favoriteCount = 0
                                if (ordinal == 1 && b.getParlayPreferences().getSportFavEvents().isNotEmpty()) {
                                    for (entry in b.getParlayPreferences().getSportFavEvents().entries) {
                                        favoriteCount += (entry.value as List<*>).size
                                    }
                                }
                            } else {
                                b.currentFavList = b.getParlayPreferences().getFavCounts(AppConfig.currentTab).toMutableList()
                                favoriteCount = 0
                            }
                            // Only sports 1, 2, 3, 7, 11 and 36 are counted, and within them only
                            // event group types with id 1. The four sums below all run over this
                            // same filtered list.
                            val groupTypes = sportCount
                                .filter {
                                    val sportId = it.sportId
                                    (1 <= sportId && sportId < 4) || it.sportId == 7 || it.sportId == 11 || it.sportId == 36
                                }
                                .flatMap { it.eventGroupTypes }
                                .filter { it.eventGroupTypeId == 1 }
                            var liveCount = 0
                            for (groupType in groupTypes) {
                                liveCount += groupType.rbfeCount
                            }
                            // counts ends up with five strings in a fixed order: live (rbfeCount),
                            // today, early, favourite, outright. Example: two group types with
                            // rbfeCount 2 and 5 and todayFECount 1 and 0 give "7" first and "1"
                            // second.
                            counts.add(liveCount.toString())
                            var todayCount = 0
                            for (groupType in groupTypes) {
                                todayCount += groupType.todayFECount
                            }
                            counts.add(todayCount.toString())
                            var earlyCount = 0
                            for (groupType in groupTypes) {
                                earlyCount += groupType.earlyFECount
                            }
                            counts.add(earlyCount.toString())
                            counts.add(favoriteCount.toString())
                            var outrightCount = 0
                            for (groupType in groupTypes) {
                                outrightCount += groupType.orCount
                            }
                            counts.add(outrightCount.toString())
                            b.updateSportList(counts)
                        } else {
                            counts.add("0")
                            counts.add("0")
                            counts.add("0")
                            counts.add("0")
                        }
                        if (wasAllSports && b.competitionId != 0) {
                            b.requestEventList()
                        }
                        // hasPendingRequest is cleared on every non-501 response with data,
                        // whether or not the count list was empty.
                        if (b.hasPendingRequest) {
                            b.hasPendingRequest = false
                        }
                    }
                }
            }
            1 -> {
                b.hideLoadingState()
                UiHelper.showToast(resource.message.toString(), 3, 48)
            }
            3 -> CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
        }
    }

    /**
     * Turns the on-sale leagues into LeagueFilterModel entries built from id, na and lurl, sorts
     * them with RecordComparator(3) and replaces allLeagueIds. A null response or a null list
     * leaves the previous leagues in place.
     */
    private fun handleOnSaleLeagues(resource: Resource) {
        val b = fragment
        when (resource.status - 1) {
            0 -> {
                val response = resource.data as BBResponse<*>?
                if (response != null && (response.data as List<*>?) != null) {
                    val leagues = response.data as Iterable<BBGetOnSaleLeaguesModel>
                    val filters = leagues.map { LeagueFilterModel(it.id, it.na, it.lurl) }
                    b.allLeagueIds = filters.sortedWith(RecordComparator(3)).toMutableList()
                }
            }
            1 -> {
                b.hideLoadingState()
                UiHelper.showToast(resource.message.toString(), 3, 48)
            }
            2 -> Unit
            3 -> CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
        }
    }

    private fun handleLordeTo(resource: Resource) {
        val b = fragment
        when (resource.status - 1) {
            0 -> {
                val data = resource.data
                if (data != null) {
                    val model = data as SbkLordeToResModel
                    model.body
                }
            }
            // A message status hides the loading state and toasts the message. This handler has no
            // case for status 4, so CommonUtils2.applyLobbyIndex is never reached from it.
            1 -> {
                b.hideLoadingState()
                UiHelper.showToast(resource.message.toString(), 3, 48)
            }
            2 -> Unit
        }
    }

    /**
     * Reads the same SbkLordeToResModel as handleLordeTo and treats every status the same way,
     * including having no status 4 case.
     */
    private fun handleOtherLordeTo(resource: Resource) {
        val b = fragment
        when (resource.status - 1) {
            0 -> {
                val data = resource.data
                if (data != null) {
                    val model = data as SbkLordeToResModel
                    model.body
                }
            }
            1 -> {
                b.hideLoadingState()
                UiHelper.showToast(resource.message.toString(), 3, 48)
            }
            2 -> Unit
        }
    }

    /**
     * Picks the live events shown in the parlay area. It caches the supported sports, takes up to
     * eight live events with popular ones preferred, and refreshes the indicator and pager.
     */
    private fun handleLiveEvents(resource: Resource) {
        val b = fragment
        when (resource.status - 1) {
            0 -> {
                val data = resource.data
                if (data != null) {
                    val model = data as GetLiveEventInfoModel
                    if (model.statusCode == 501) {
                        UiHelper.showToast(BetErrorCode.MEMBER_DOES_NOT_HAVE_PERMISSION_TO_ACCESS.message, 0, 40)
                        // On 501 the sport-count handler is emptied so no queued count poll runs.
                        // If nothing has loaded yet (isLive false), loadingLayout is shown and the
                        // lottie view hidden.
                        b.getAllSportCountHandler?.removeCallbacksAndMessages(null)
                        if (!b.isLive) {
                            val loadingLayout = (b.binding as MainPageBinding?)?.loadingLayout
                            if (loadingLayout != null) {
                                loadingLayout.show()
                            }
                            val lottieView = (b.binding as MainPageBinding?)?.lottieView
                            if (lottieView != null) {
                                lottieView.hide()
                            }
                        }
                    } else {
                        b.isLive = true
                        val sports = model.sports
                        // An empty or null sport list changes only isLive, so cachedList and
                        // parlayEvents keep their previous values and the pager is not refreshed.
                        if (!(sports == null || sports.isEmpty())) {
                            val allSports = sports.map { it }
                            // cachedList keeps only sports whose ids OddsFormatter lists as
                            // supported. The event list below is built from all sports,
                            // unsupported ones included.
                            val supportedSports = allSports.filter { OddsFormatter.getSupportedSportIds().contains(it.sportId) }
                            val events = allSports.flatMap { it.events }
                            val liveEvents = events.filter { it.isLive }
                            val popularEvents = liveEvents.filter { it.isPopular }
                            b.cachedList = supportedSports
                            // Up to eight events go to parlayEvents, popular live events first.
                            // With 3 popular out of 20 live events, all 3 are used. With no
                            // popular ones, the first 8 of the 20 live events are taken.
                            if (popularEvents.isNotEmpty()) {
                                b.parlayEvents = if (popularEvents.size >= 8) popularEvents.take(8) else popularEvents
                            } else {
                                b.parlayEvents = if (liveEvents.size >= 8) liveEvents.take(8) else liveEvents
                            }
                            b.updateIndicatorAndPager()
                        }
                    }
                }
            }
            1 -> {
                b.hideLoadingState()
                UiHelper.showToast(resource.message.toString(), 3, 48)
            }
            3 -> CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
        }
    }

    /**
     * Uses a page of IM events only when hasData is false and the page number equals
     * maxDisplayCount. A page with another number requests the on-sale leagues instead, and a
     * matching page while hasData is true is not used.
     */
    private fun handleEventsByPage(resource: Resource) {
        val b = fragment
        when (resource.status - 1) {
            0 -> {
                val data = resource.data
                if (data != null) {
                    val model = data as GetEventInfoByPageModel
                    // This 501 path shows the empty loading layout like the live-events handler
                    // does, but leaves the sport-count handler running.
                    if (model.statusCode == 501) {
                        UiHelper.showToast(BetErrorCode.MEMBER_DOES_NOT_HAVE_PERMISSION_TO_ACCESS.message, 0, 40)
                        if (!b.isLive) {
                            val loadingLayout = (b.binding as MainPageBinding?)?.loadingLayout
                            if (loadingLayout != null) {
                                loadingLayout.show()
                            }
                            val lottieView = (b.binding as MainPageBinding?)?.lottieView
                            if (lottieView != null) {
                                lottieView.hide()
                            }
                        }
                    } else {
                        b.isLive = true
                        // Every response that is not a 501 hides loadingLayout first, before the
                        // page checks decide whether its data is used.
                        val loadingLayout = (b.binding as MainPageBinding?)?.loadingLayout
                        if (loadingLayout != null) {
                            loadingLayout.hide()
                        }
                        if (!b.hasData && model.page == b.maxDisplayCount) {
                            // eventInfoModel is cleared before the checks. When the page has no
                            // events and this is not the first load, the model stays null and only
                            // the empty state is shown.
                            b.eventInfoModel = null
                            run {
                                val sports = model.sports
                                val hasEvents = !(sports == null || sports.isEmpty()) && sports.any { it.events.isNotEmpty() }
                                if (!hasEvents && !b.isFirstLoad) {
                                    b.showEmptyState(true)
                                    // return@run leaves only the run block, so isFirstLoad is
                                    // still set to false afterwards. An empty first page therefore
                                    // passes through once, and every later empty page stops here.
                                    return@run
                                }
                                b.eventInfoModel = model
                                b.currentCount = model.pageSize
                                if (!b.hasData) {
                                    val eventInfo = b.eventInfoModel
                                    val eventSports = eventInfo?.sports
                                    if (eventInfo != null && !(eventSports == null || eventSports.isEmpty())) {
                                        b.getFavEventsHandler?.removeCallbacksAndMessages(null)
                                        // When the page has sports but none with sportId equal to
                                        // competitionId, the run block ends here. The
                                        // favourite-events handler has already been emptied, but
                                        // imEvents is not rebuilt, no count poll is posted and no
                                        // leagues are submitted. Example: competitionId 2 with
                                        // sports [1, 3] stops here.
                                        if (!b.eventInfoModel!!.sports.isEmpty()) {
                                            if (b.eventInfoModel!!.sports.none { it.sportId == b.competitionId }) {
                                                return@run
                                            }
                                        }
                                        // Corner events (eventGroupTypeId 2) are collected only
                                        // when competitionId is 1. For any other sport, marketList
                                        // keeps whatever it held before, and the corner loop below
                                        // runs over that list.
                                        if (b.competitionId == 1) {
                                            val currentInfo = b.eventInfoModel
                                            if (currentInfo != null) {
                                                b.marketList = currentInfo.sports
                                                    .filter { it.sportId == b.competitionId }
                                                    .flatMap { it.events }
                                                    .filter { it.eventGroupTypeId == 2 }
                                                    .toMutableList()
                                            }
                                        }
                                        // imEvents is replaced by the selected sport's events with
                                        // eventGroupTypeId 1, leaving out competition 34055.
                                        b.imEvents = b.eventInfoModel!!.sports
                                            .filter { it.sportId == b.competitionId }
                                            .flatMap { it.events }
                                            .filter { it.competition.competitionId != 34055 && it.eventGroupTypeId == 1 }
                                            .toMutableList()
                                        // Corner markets are attached to the main event of the same event group.
                                        if (!b.marketList.isEmpty()) {
                                            // For each corner event, the first main event sharing
                                            // its eventGroupId gets a new list of that corner
                                            // event's lines with betTypeId 2. All of the corner
                                            // event's lines are stamped with its eventId, but only
                                            // when such a main event exists. Example: corner event
                                            // 900 in group 5 with lines of betTypeId 1 and 2 gives
                                            // the group-5 main event one corner line, and both
                                            // lines carry 900.
                                            for (cornerEvent in b.marketList) {
                                                val mainEvent = b.imEvents.firstOrNull { cornerEvent.eventGroupId == it.eventGroupId }
                                                if (mainEvent != null) {
                                                    for (marketLine in cornerEvent.marketLines) {
                                                        marketLine.cornerEventId = cornerEvent.eventId
                                                    }
                                                    mainEvent.cornerMarketLines = cornerEvent.marketLines.filterTo(ArrayList()) { it.betTypeId == 2 }
                                                }
                                            }
                                        }
                                        if (b.favoritesOnly) {
                                            val leagueIds = b.favoriteLeagueIds.map { it.id }
                                            // Events for which SelectionFilter, built from the
                                            // favourite league ids and 1, returns true are removed
                                            // from imEvents in place. This happens after the
                                            // corner lines were attached.
                                            b.imEvents.removeAll { SelectionFilter(leagueIds, 1).invoke(it) as Boolean }
                                        }
                                        b.showImLeagues()
                                        val bannerList = (b.binding as MainPageBinding?)?.bannerList
                                        if (bannerList != null) {
                                            // The view cache is sized to the event count, so with
                                            // 40 events up to 40 off-screen rows are kept instead
                                            // of being rebound. Setting itemAnimator to null turns
                                            // off RecyclerView's item change animations for the
                                            // list.
                                            bannerList.setItemViewCacheSize(b.imEvents.size)
                                        }
                                        val recyclerView: RecyclerView? = (b.binding as MainPageBinding?)?.bannerList
                                        if (recyclerView != null) {
                                            recyclerView.itemAnimator = null
                                        }
                                        // The sport-count handler is created on first use and
                                        // emptied otherwise, so at this point only the task posted
                                        // here is queued on it. SportBookLobbyTask 18 runs after
                                        // refreshIntervalMs, and adapterReady is then set to true.
                                        val countHandler = b.getAllSportCountHandler
                                        if (countHandler == null) {
                                            b.getAllSportCountHandler = Handler(Looper.getMainLooper())
                                        } else {
                                            countHandler.removeCallbacksAndMessages(null)
                                        }
                                        b.getAllSportCountHandler!!.postDelayed(SportBookLobbyTask(b, 18), b.refreshIntervalMs)
                                        b.adapterReady = true
                                    } else {
                                        // isEmpty is true only when the stored model has a
                                        // non-null, empty sport list. That, together with
                                        // adapterReady being false, shows loadingLayout and hides
                                        // the lottie view and the banner list. hideLoadingState
                                        // runs in every case of this branch.
                                        var isEmpty: Boolean? = null
                                        val currentInfo = b.eventInfoModel
                                        if (currentInfo != null) {
                                            val currentSports = currentInfo.sports
                                            if (currentSports != null) {
                                                isEmpty = currentSports.isEmpty()
                                            }
                                        }
                                        if ((isEmpty == true) && !b.adapterReady) {
                                            val emptyLayout = (b.binding as MainPageBinding?)?.loadingLayout
                                            if (emptyLayout != null) {
                                                emptyLayout.show()
                                            }
                                            val lottieView = (b.binding as MainPageBinding?)?.lottieView
                                            if (lottieView != null) {
                                                lottieView.hide()
                                            }
                                            val bannerList = (b.binding as MainPageBinding?)?.bannerList
                                            if (bannerList != null) {
                                                bannerList.hide()
                                            }
                                        }
                                        b.hideLoadingState()
                                    }
                                    // submitLeagues with expandedGroups runs after both branches
                                    // above, but not after either early return from the run block.
                                    b.submitLeagues(b.expandedGroups)
                                }
                            }
                            b.isFirstLoad = false
                        } else if (model.page != b.maxDisplayCount) {
                            b.requestOnSaleLeagues()
                        }
                    }
                }
            }
            1 -> {
                b.hideLoadingState()
                // A message status does not toast here. If the fragment is still added to its
                // activity, SportBookLobbyTask 22 is posted 500 ms later on a new Handler that is
                // not stored anywhere, so none of the fragment's handlers can cancel it.
                if (b.isAdded) {
                    Handler(Looper.getMainLooper()).postDelayed(SportBookLobbyTask(b, 22), 500L)
                }
            }
            3 -> CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
        }
    }

    /**
     * Only status code 100 is used. The odds display is refreshed, competitionList is replaced by
     * the returned events, and updateContent runs after that assignment so it sees the new list.
     * Other codes are dropped silently.
     */
    private fun handleOutrightEvents(resource: Resource) {
        val b = fragment
        when (resource.status - 1) {
            0 -> {
                val data = resource.data
                if (data != null) {
                    val model = data as ResponseGetOutrightEventsModel
                    if (model.statusCode == 100) {
                        model.events.flatMap { it.marketLines }.size
                        b.refreshOddsDisplay()
                        b.competitionList = model.events.toMutableList()
                        b.updateContent()
                    }
                }
            }
            1 -> {
                b.hideLoadingState()
                UiHelper.showToast(resource.message.toString(), 3, 48)
            }
            2 -> Unit
            3 -> CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
        }
    }

    /**
     * Polls the state of a single bet selection and drives SingleJalveDorDialog. Each response
     * opens, updates or dismisses the dialog and, unless polling ends, posts the next
     * SportBookLobbyTask 5 s later on a new badgeHideHandler.
     */
    private fun handleSingleBetInfo(resource: Resource) {
        val b = fragment
        when (resource.status - 1) {
            0 -> {
                val data = resource.data
                if (data != null) {
                    val model = data as GetBetInfoModel
                    b.hideLoadingState()
                    // When consumeReturnFlags(false) returns true, the response only hides the
                    // loading state. The dialog is not changed and no next poll is posted.
                    if (!b.consumeReturnFlags(false)) {
                        b.badgeHideHandler?.removeCallbacksAndMessages(null)
                        // Only the first wager selection is read. With none, an open dialog is
                        // dismissed and no next poll is posted, so polling ends here.
                        val info = model.wagerSelectionInfos?.firstOrNull()
                        val visible = b.singleJalveDorDialog?.isAdded == true
                        b.isJalveDorShowing = visible
                        if (info == null) {
                            if (visible) {
                                b.singleJalveDorDialog?.dismiss()
                            }
                        } else {
                            val handler: Handler
                            val task: SportBookLobbyTask
                            // Status codes lead to three outcomes. Code 100, or 1000 together with
                            // selection status 381, goes to the else branch that shows the bet
                            // info. Code 350 keeps the dialog in its wager-status mode. Any other
                            // code ends with an error toast. Example: code 1000 with selection
                            // status 200 matches neither and toasts.
                            if (model.statusCode != 100 && (model.statusCode != 1000 || info.status != 381)) {
                                if (model.statusCode != 350) {
                                    val statusCode = model.statusCode
                                    var message = ""
                                    // The loop does not stop at a match, so the last BetErrorCode
                                    // with the same code supplies the text; with no match the
                                    // toast text is empty. The dialog is then dismissed and
                                    // nothing is posted, which ends polling.
                                    for (errorCode in BetErrorCode.values()) {
                                        if (errorCode.code == statusCode) {
                                            message = errorCode.message
                                        }
                                    }
                                    UiHelper.showToast(message, 0, 56)
                                    if (b.isJalveDorShowing) {
                                        b.singleJalveDorDialog?.dismiss()
                                        b.isJalveDorShowing = false
                                    }
                                    return
                                }
                                if (b.isJalveDorShowing) {
                                    b.singleJalveDorDialog?.onWagerStatusChanged(info, b.requestWagerSelection)
                                } else if (b.currentParlay != null && b.selectedDetails != null) {
                                    b.singleJalveDorDialog = SingleJalveDorDialog()
                                    b.singleJalveDorDialog?.show(b.childFragmentManager, "Jalvedor")
                                    Handler(Looper.getMainLooper()).postDelayed(BetInfoStatusTask(b, model, 10, info), 500L)
                                }
                                // Selection status 380 together with market line status 2 stops
                                // the polling: the badge handler is emptied and nothing is posted.
                                if (info.status == 380 && info.marketlineStatusId == 2) {
                                    b.badgeHideHandler?.removeCallbacksAndMessages(null)
                                    return
                                }
                                // Each poll creates a new main-thread Handler and stores it in
                                // badgeHideHandler. The previous one was emptied near the top of
                                // this branch, so it holds no pending task. Code 8 is posted for
                                // the 350 path and code 7 for the accepted path.
                                handler = Handler(Looper.getMainLooper())
                                b.badgeHideHandler = handler
                                task = SportBookLobbyTask(b, 8)
                            } else {
                                if (b.isJalveDorShowing) {
                                    // When the dialog is already showing, this path requires
                                    // currentParlay and selectedDetails to be non-null. A newly
                                    // opened dialog instead receives the model through
                                    // JalveDorRunnable with 1, 500 ms after show.
                                    b.singleJalveDorDialog?.showBetInfo(model, b.currentParlay!!, b.selectedDetails!!)
                                } else {
                                    b.singleJalveDorDialog = SingleJalveDorDialog()
                                    b.singleJalveDorDialog?.show(b.childFragmentManager, "Jalvedor")
                                    Handler(Looper.getMainLooper()).postDelayed(JalveDorRunnable(b, model, 1), 500L)
                                }
                                handler = Handler(Looper.getMainLooper())
                                b.badgeHideHandler = handler
                                task = SportBookLobbyTask(b, 7)
                            }
                            handler.postDelayed(task, 5000L)
                        }
                    }
                }
            }
            1 -> {
                b.hideLoadingState()
                UiHelper.showToast(resource.message.toString(), 3, 48)
            }
            3 -> CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
        }
    }

    /**
     * Handles the result of placing a single bet. Depending on the status and confirmation, it
     * keeps the slip open for odds changes, shows a success or pending result dialog and tracks
     * the wager as dangerous, or flags a balance refusal for the type 0 branch.
     */
    private fun handleSingleBetPlaced(resource: Resource) {
        val b = fragment
        when (resource.status - 1) {
            0 -> {
                val data = resource.data
                if (data != null) {
                    // The lottie view is shown first on every response with data, before the
                    // outcome decides which dialog opens.
                    val lottieView = (b.binding as MainPageBinding?)?.lottieView
                    if (lottieView != null) {
                        lottieView.show()
                    }
                    val bet = data as ResponsePlaceBet
                    b.isPlacingBet = false
                    // placeBetResponse is kept on the fragment. The pending-wager handler later
                    // logs it when all pending wagers are confirmed, and looks up combo selections
                    // in it.
                    b.placeBetResponse = bet
                    val statusCode = bet.statusCode
                    var messageCode: Int? = null
                    // Status 1000 while the slip is still showing keeps the slip open. A
                    // betStatusMessage that parses to 381 or 1107 passes the updated selections to
                    // handleOddsChange. Any other value, or one that is not a number, shows the
                    // placement error and asks the host MainActivity to refresh user data.
                    // Example: "1107" goes to handleOddsChange, while "abc" parses to null and
                    // toasts.
                    if (statusCode == 1000 && b.isJalveDorShowing) {
                        val info = bet.wagerSelectionInfos?.firstOrNull()
                        if (info != null) {
                            val betStatusMessage = info.betStatusMessage
                            if (betStatusMessage != null) {
                                messageCode = betStatusMessage.toIntOrNull()
                            }
                        }
                        if ((messageCode == null || messageCode != 381) && (messageCode == null || messageCode != 1107)) {
                            UiHelper.showToast(UiHelper.getString(R.string.n8sbk_bet_placement_error), 3, 32)
                            val host = b.host
                            if (host != null) {
                                (host as MainActivity).refreshUserData()
                            }
                        } else {
                            b.singleJalveDorDialog?.handleOddsChange(bet.updatedWagerSelectionInfos)
                        }
                        // After either outcome, the slip's pending state is reset.
                        // badgeHideHandler is emptied and replaced by a new handler that posts
                        // SportBookLobbyTask 12 after betRefreshIntervalMs.
                        b.singleJalveDorDialog?.resetPendingState()
                        b.badgeHideHandler?.removeCallbacksAndMessages(null)
                        val handler = Handler(Looper.getMainLooper())
                        b.badgeHideHandler = handler
                        handler.postDelayed(SportBookLobbyTask(b, 12), b.betRefreshIntervalMs)
                    } else {
                        // the slip closes before the outcome shows (as the details screen's single)
                        b.singleJalveDorDialog?.dismissDialog()
                        b.isJalveDorShowing = false
                        // Status 100 with betConfirmationStatus 2 on the first selection counts as
                        // placed. The result dialog receives the bet before the request, the
                        // placement is logged as a single (false), and the method returns.
                        if (bet.statusCode == 100) {
                            val info = bet.wagerSelectionInfos?.firstOrNull()
                            if (info != null && info.betConfirmationStatus == 2) {
                                b.refreshJalveDor()
                                JalveDorResultDialog(b.selectedDetails!!, bet, b.singleBetRequest, b, b)
                                    .show(b.childFragmentManager, "SuccessBet")
                                b.logPlaceBet(false, bet, bet.statusCode)
                                return
                            }
                        }
                        // Every other outcome opens a second JalveDorResultDialog, built with the
                        // request before the bet, unless the code is 1103 or stakeAmount is
                        // negative. A stake of exactly 0.0 still opens it. The dialog is kept in
                        // dangerousErrorDialog, and isSingleDangerous tells the pending-wager
                        // handler to report through it. Code 100 with a confirmation other than 2
                        // also ends here.
                        if (bet.statusCode != 1103 && !(b.stakeAmount < 0.0)) {
                            b.dangerousErrorDialog = JalveDorResultDialog(b.selectedDetails!!, b.singleBetRequest, bet, b)
                            b.dangerousErrorDialog.show(b.childFragmentManager, "DangerousBet")
                            b.isSingleDangerous = true
                            val wagerSelectionInfos = bet.wagerSelectionInfos
                            if (!(wagerSelectionInfos == null || wagerSelectionInfos.isEmpty())) {
                                val info = wagerSelectionInfos.firstOrNull()
                                // Only a first selection with betConfirmationStatus 1 is tracked.
                                // dangerousWagerIds is reduced to that one wager id, the id is
                                // added to the stored dangerous balls that the pending-wager
                                // handler removes once settled, and the pending status is
                                // requested.
                                if (info != null && info.betConfirmationStatus == 1) {
                                    val wagerIds = b.dangerousWagerIds
                                    if (wagerIds.isNotEmpty()) {
                                        wagerIds.clear()
                                    }
                                    wagerIds.add(wagerSelectionInfos[0].wagerId)
                                    b.getParlayPreferences().addDangerousBall(wagerSelectionInfos[0].wagerId)
                                    b.requestPendingWagerStatus()
                                }
                            }
                        } else {
                            // the amount missing is shown against the balance asked again for the
                            // refusal (type 0): the one the slip was opened with may be behind
                            b.balanceRefused = true
                            b.refreshJalveDor()
                        }
                        // hideLoadingState runs after both the dangerous outcome and the balance
                        // refusal.
                        b.hideLoadingState()
                    }
                }
            }
            1 -> {
                b.hideLoadingState()
                UiHelper.showToast(resource.message.toString(), 3, 48)
            }
            3 -> CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
        }
    }

    /**
     * Settles wagers that were placed but not yet confirmed. Each listed wager updates the single
     * or parlay dangerous dialog and is removed from the stored dangerous balls once accepted or
     * rejected. The check repeats every 5 s while any stored id remains.
     */
    private fun handlePendingWagerStatus(resource: Resource) {
        val b = fragment
        when (resource.status - 1) {
            0 -> {
                val data = resource.data
                if (data != null) {
                    val model = data as GetPendingWagerStatusModel
                    // Status code 370 drops the whole stored dangerousBall entry. It ends the
                    // check without touching the dialogs and without posting another check.
                    if (model.statusCode == 370) {
                        b.getParlayPreferences().removeKey("dangerousBall")
                    } else {
                        val statusList = model.pendingWagerStatusList
                        if (!(statusList == null || statusList.isEmpty())) {
                            // When every listed wager has betConfirmationStatus 2, the stored
                            // placeBetResponse, if there is one, is logged with false and its own
                            // status code.
                            if (model.pendingWagerStatusList.all { it.betConfirmationStatus == 2 }) {
                                UiHelper.getString(R.string.n8sbk_wager_success_content)
                                val placeBetResponse = b.placeBetResponse
                                if (placeBetResponse != null) {
                                    b.logPlaceBet(false, placeBetResponse, placeBetResponse.statusCode)
                                }
                            } else if (model.pendingWagerStatusList.any { it.betConfirmationStatus == 3 || it.betConfirmationStatus == 4 }) {
                                UiHelper.getString(R.string.n8sbk_wager_failed_content)
                                if (b.isParlayDangerous) {
                                    val wagerId = model.pendingWagerStatusList
                                        .first { it.betConfirmationStatus == 3 || it.betConfirmationStatus == 4 }
                                        .wagerID
                                    val comboSelectionId: Int? = b.placeBetResponse?.wagerSelectionInfos
                                        ?.firstOrNull { it.wagerId == wagerId }
                                        ?.comboSelectionId
                                    var comboName = ""
                                    if (comboSelectionId != null) {
                                        for (comboType in SharedUtils.createCodes19()) {
                                            if (UnboxedEnums.ordinal(comboType) == comboSelectionId) {
                                                comboName = UiHelper.getString(SharedUtils.getComboNameRes(comboType))
                                            }
                                        }
                                    }
                                    if (comboName.length > 0) {
                                        String.format(UiHelper.getString(R.string.n8sbk_wager_insert_failed_content), comboName)
                                    } else {
                                        UiHelper.getString(R.string.n8sbk_wager_failed_content)
                                    }
                                }
                            }
                            // Each listed wager is handled on its own. Status 2 reports success to
                            // whichever dangerous dialog tracks that id and drops the id from
                            // storage. Status 3 or 4 drops it and, for a single bet, shows the
                            // rejection. Any other status, such as 1, leaves it stored. Example:
                            // ids 10 and 11 with statuses 2 and 1 remove 10 and keep 11.
                            for (status in model.pendingWagerStatusList) {
                                if (status.betConfirmationStatus == 2) {
                                    val singleDangerous = b.isSingleDangerous
                                    val wagerIds = b.dangerousWagerIds
                                    // The single dialog is matched only against the first tracked
                                    // id, while the parlay dialog accepts any tracked id. Each
                                    // dialog is touched only while its dangerous flag is set; the
                                    // placement branches assign the dialog and set that flag
                                    // together.
                                    if (singleDangerous && wagerIds.isNotEmpty() && wagerIds[0] == status.wagerID) {
                                        b.dangerousErrorDialog.showSuccessStatus(status.wagerID)
                                    }
                                    if (b.isParlayDangerous && wagerIds.isNotEmpty() && wagerIds.contains(status.wagerID)) {
                                        b.parlayDangerousErrorDialog.showSuccess(status.wagerID)
                                    }
                                    b.getParlayPreferences().removeDangerousBall(status.wagerID)
                                    continue
                                }
                                if (status.betConfirmationStatus != 3 && status.betConfirmationStatus != 4) {
                                    continue
                                }
                                b.getParlayPreferences().removeDangerousBall(status.wagerID)
                                if (b.isSingleDangerous) {
                                    b.dangerousErrorDialog.showRejectedStatus(status.wagerID)
                                }
                            }
                            // The parlay dialog shows one overall rejection if any wager was
                            // rejected, in addition to the per-wager successes reported above.
                            if (b.isParlayDangerous) {
                                if (model.pendingWagerStatusList.any { it.betConfirmationStatus == 3 || it.betConfirmationStatus == 4 }) {
                                    b.parlayDangerousErrorDialog.showRejected()
                                }
                            }
                            // Another check is posted after 5 s while any dangerous id remains
                            // stored; in the example above, wager 11 keeps the checks going. This
                            // Handler is not stored on the fragment, so the handler clearing done
                            // after a BB login does not reach it.
                            if (!b.getParlayPreferences().getDangerousBalls().isEmpty()) {
                                Handler(Looper.getMainLooper()).postDelayed(SportBookLobbyTask(b, 16), 5000L)
                            }
                        }
                    }
                }
            }
            1 -> {
                b.hideLoadingState()
                UiHelper.showToast(resource.message.toString(), 3, 48)
            }
            3 -> CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
        }
    }

    /**
     * Refreshes the stored parlay selections with current event data. Each stored selection whose
     * event appears in the response is rebuilt with the competition name, teams and formatted bet
     * type name. It is then written back to preferences at its old position, and any existing bet
     * info is shown again on the parlay dialog.
     */
    private fun handleSelectedEventInfo(resource: Resource) {
        val b = fragment
        when (resource.status - 1) {
            0 -> {
                val selectedParleys = b.getParlayPreferences().getSelectedParleys()
                Logger.debug("LobbyResponseHandler", selectedParleys.toString())
                // updatedParleys is the fragment's cachedParleys list itself. This method appends
                // to it and never clears it, so selections added by earlier responses are written
                // back again on later ones.
                val updatedParleys = b.cachedParleys
                val data = resource.data
                if (data != null) {
                    val sports = (data as GetSelectedEventInfoModel).sports
                    val selectedSports = b.selectedSports
                    // A response without sports keeps the previous selectedSports, so selections
                    // are still matched against the last sports received.
                    if (sports != null) {
                        // selectedSports is replaced by the sports of each response; the first
                        // match by event id wins.
                        selectedSports.clear()
                        selectedSports.addAll(sports.map { it })
                    }
                    val events = selectedSports.flatMap { it.events }
                    for (parley in selectedParleys) {
                        // Stored selections whose event id is absent from the sports are not
                        // rebuilt and stay unchanged in storage.
                        val event = events.filter { it.eventId == parley.event.eventId }.firstOrNull()
                        if (event != null) {
                            b.updatedEventParlay = parley.event.copy(
                                competitionName = event.competition.competitionName,
                                homeTeam = event.homeTeam,
                                awayTeam = event.awayTeam
                            )
                            // The bet type name comes from the market line whose id matches the
                            // selection's marketLineId. If the event no longer has that line, the
                            // name becomes an empty string.
                            val line = event.marketLines.firstOrNull { it.marketlineId == parley.selectedDetails.marketLineId }
                            val betTypeName = line?.let { OddsFormatter.formatBetTypeName(it.betTypeName, it.betTypeId, null, false) } ?: ""
                            val details = parley.selectedDetails.copy(
                                homeTeamName = event.homeTeam,
                                awayTeamName = event.awayTeam,
                                betTypeName = betTypeName,
                                competitionName = event.competition.competitionName
                            )
                            val eventParlay = b.updatedEventParlay
                            if (eventParlay != null) {
                                val updatedParley = details?.let {
                                    // The rebuilt selection keeps the stored market line id, sport
                                    // id and wager selection info, and takes the current language
                                    // code from AppConfig.
                                    SelectedParley(eventParlay, parley.marketlineID, parley.sportID, parley.wagerSelectionInfo, it, AppConfig.getLangCode())
                                }
                                if (updatedParley != null) {
                                    updatedParleys.addAll(listOf(updatedParley))
                                }
                            }
                        }
                    }
                }
                if (updatedParleys.size > 0) {
                    // Each updated selection replaces the stored one for the same event, keeping its position.
                    for (parley in updatedParleys) {
                        val preferences = b.getParlayPreferences()
                        val provider = AppConfig.currentTab
                        val editor = preferences.prefs.edit()
                        val savedParleys = preferences.getSelectedParleys().toMutableList()
                        val key = BetOptionHelper.getParlayKey(provider)
                        var index = savedParleys.size
                        val existing = savedParleys.withIndex().firstOrNull { it.value.event.eventId == parley.event.eventId }
                        if (existing != null) {
                            index = existing.index
                            savedParleys.removeAt(index)
                        }
                        savedParleys.add(index, parley)
                        editor.putString(key, Gson().toJson(savedParleys))
                        editor.apply()
                    }
                    val parlayJalveDor = b.jalveDorDialog2
                    val betInfo = b.betInfo
                    // Runs only when at least one selection was written. The parlay dialog is then
                    // given the fragment's current bet info, if there is any.
                    if (betInfo != null) {
                        parlayJalveDor.showBetInfo(betInfo)
                    }
                }
            }
            1 -> {
                b.hideLoadingState()
                UiHelper.showToast(resource.message.toString(), 3, 48)
            }
            3 -> {
                // Status 4 also hides the lottie view before passing the error code on, which the
                // other handlers do not do.
                val lottieView = (b.binding as MainPageBinding?)?.lottieView
                if (lottieView != null) {
                    lottieView.hide()
                }
                CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
            }
        }
    }

    /**
     * The status ordinal is read the same way in every branch: 0 carries data, 1 shows the message
     * as a toast, 2 goes to ApiErrorHandler and 3 hands the error to CommonUtils2.applyLobbyIndex.
     * Branches that omit a case ignore that status.
     */
    // the view models post a Resource or a one-shot ResourceHolder (app.lobby.events.ResourceEvents)
    override fun invoke(value: Any?) {
        // Values from which ResourceEvents.take yields null are ignored completely, with no view
        // change and no request.
        val resource = ResourceEvents.take(value) ?: return
        val b = fragment
        when (type) {
            // Type 0 carries the member balance. Only code "GNR00001" updates stakeAmount and the
            // subtitle, which shows the amount without a currency symbol here; type 1 adds one.
            // The two refusal flags are checked either way, against whatever stakeAmount holds at
            // that moment.
            0 -> {
                when (resource.status - 1) {
                    0 -> {
                        val data = resource.data
                        if (data != null) {
                            val balance = data as ResponseMemberBalance
                            if (balance.code == "GNR00001") {
                                val amount = balance.body.balance
                                b.stakeAmount = amount
                                val textView = (b.binding as MainPageBinding?)?.subtitleText
                                if (textView != null) {
                                    textView.setText(OddsFormatter.formatAmount(amount))
                                }
                            }
                            // A refused single bet opens InsufficientAmountDialog with
                            // StakeMath.calculate applied to the first combo selection's stake, 1
                            // and the shown balance. With no request or no selection the amount
                            // stays null, and its text form is what the dialog receives.
                            if (b.balanceRefused) {
                                b.balanceRefused = false
                                var amount: Double? = null
                                val request = b.singleBetRequest
                                if (request != null) {
                                    val comboSelections = request.comboSelections
                                    if (comboSelections != null) {
                                        val selection = comboSelections.firstOrNull()
                                        if (selection != null) {
                                            amount = StakeMath.calculate(selection.stakeAmount, 1, ShownBalance.of(b.stakeAmount))
                                        }
                                    }
                                }
                                InsufficientAmountDialog(amount.toString(), b).show(b.childFragmentManager, "Insufficient")
                            }
                            // For a refused parlay, the stakes of all combo selections are summed
                            // first, so 10.0 and 5.5 give 15.5, and that sum goes through the same
                            // calculation. Both flags are reset before their dialogs open, so each
                            // refusal shows its dialog once.
                            if (b.parlayBalanceRefused) {
                                b.parlayBalanceRefused = false
                                val request = b.parlayBetRequest
                                val comboSelections = request?.comboSelections
                                val totalStake: Double? = if (request != null && comboSelections != null) {
                                    var sum = 0.0
                                    for (selection in comboSelections) {
                                        sum += selection.stakeAmount
                                    }
                                    sum
                                } else {
                                    null
                                }
                                val amountText = (if (totalStake != null) {
                                    StakeMath.calculate(totalStake, 1, ShownBalance.of(b.stakeAmount))
                                } else {
                                    null
                                }).toString()
                                InsufficientAmountDialog(amountText, b).show(b.childFragmentManager, "Insufficient")
                            }
                        }
                    }
                    1 -> {
                        b.hideLoadingState()
                        UiHelper.showToast(resource.message.toString(), 3, 48)
                    }
                    2 -> Unit
                }
            }
            // Type 1 carries member info. With a body and code "GNR00001", the available balance
            // replaces stakeAmount. The subtitle then shows the currency symbol followed directly
            // by the formatted amount, with no space between them.
            1 -> {
                when (resource.status - 1) {
                    0 -> {
                        val data = resource.data
                        if (data != null) {
                            val info = data as ResponseGetMemberInfo
                            val body = info.body
                            if (body != null && info.code == "GNR00001") {
                                val amount = body.availableBalance
                                b.stakeAmount = amount
                                val textView: TextView? = (b.binding as MainPageBinding?)?.subtitleText
                                if (textView != null) {
                                    textView.setText(String.format("%s%s", UiHelper.getCurrencySymbol(), OddsFormatter.formatAmount(amount)))
                                }
                                body.memberStatus
                            }
                        }
                    }
                    1 -> {
                        b.hideLoadingState()
                        UiHelper.showToast(resource.message.toString(), 3, 48)
                    }
                    2 -> Unit
                    3 -> CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
                }
            }
            // Type 2 is the IM login. A successful login stores tokenIM before any request is
            // made, then checks pending dangerous wagers if any are stored, and loads the event
            // list. A body whose result is false calls loginSbk again, and a null body does
            // nothing.
            2 -> {
                when (resource.status - 1) {
                    0 -> {
                        val response = resource.data as ResponseLoginIMModel?
                        if (response != null && response.code == "GNR00001") {
                            val body = response.body
                            if (body != null) {
                                if (body.result) {
                                    b.getParlayPreferences().putString("tokenIM", body.value)
                                    if (b.getParlayPreferences().hasKey("dangerousBall") && !b.getParlayPreferences().getDangerousBalls().isEmpty()) {
                                        b.requestPendingWagerStatus()
                                    }
                                    b.requestEventList()
                                } else {
                                    b.loginSbk()
                                }
                            }
                        } else {
                            // Any other outcome reads the response code, which is empty when the
                            // response or its code is null. UiHelper.isSessionExpired then decides
                            // between the host MainActivity's session-invalid handling and leaving
                            // this screen by navigating up.
                            var code = ""
                            if (response != null) {
                                val responseCode = response.code
                                if (responseCode != null) {
                                    code = responseCode
                                }
                            }
                            if (UiHelper.isSessionExpired(code)) {
                                val host = b.host
                                if (host != null) {
                                    (host as MainActivity).handleSessionInvalid()
                                }
                            } else {
                                androidx.navigation.fragment.NavHostFragment.findNavController(b).navigateUp()
                            }
                        }
                    }
                    1 -> {
                        b.hideLoadingState()
                        UiHelper.showToast(resource.message.toString(), 3, 48)
                    }
                    3 -> CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
                }
            }
            // Type 3 is the BB login. With code "GNR00001" and a body, the token and both server
            // addresses are stored and all six of the fragment's handlers are emptied, so nothing
            // queued before the login runs. The event list is then loaded again. A null body calls
            // loginSbk, while a null response or any other code is ignored.
            3 -> {
                when (resource.status - 1) {
                    0 -> {
                        val response = resource.data as ResponseLoginBBModel?
                        if (response != null && response.code == "GNR00001") {
                            val body = response.body
                            if (body != null) {
                                b.getParlayPreferences().putString("bbToken", body.token)
                                b.getParlayPreferences().putString("bbApiUrl", body.apiServerAddress)
                                b.getParlayPreferences().putString("bbPushUrl", body.pushServerAddress)
                                b.getFavEventsHandler?.removeCallbacksAndMessages(null)
                                b.refreshHandler?.removeCallbacksAndMessages(null)
                                b.getAllSportCountHandler?.removeCallbacksAndMessages(null)
                                b.badgeHideHandler?.removeCallbacksAndMessages(null)
                                b.parlayBetInfoHandler?.removeCallbacksAndMessages(null)
                                b.pollHandler?.removeCallbacksAndMessages(null)
                                b.requestEventList()
                            } else {
                                b.loginSbk()
                            }
                        }
                    }
                    1 -> {
                        b.hideLoadingState()
                        UiHelper.showToast(resource.message.toString(), 3, 48)
                    }
                    2 -> Unit
                    3 -> CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
                }
            }
            // Type 4 is the parlay bet-info poll. It acts only while a selectedParley entry is
            // stored, which is checked both before and after hiding the loading state.
            4 -> {
                when (resource.status - 1) {
                    0 -> {
                        val data = resource.data
                        if (data != null) {
                            if (b.getParlayPreferences().hasKey("selectedParley")) {
                                val model = data as GetBetInfoModel
                                b.hideLoadingState()
                                // The poll is skipped in several cases: consumeReturnFlags(false)
                                // returns true, either bet-progress flag is set, or the single-bet
                                // dialog is attached. The parlay dialog therefore is not opened
                                // from here while the single one is. Skipping also posts no next
                                // poll.
                                if (!b.consumeReturnFlags(false) && !b.betInProgress && !b.inProgress &&
                                    b.singleJalveDorDialog?.isAdded != true && b.getParlayPreferences().hasKey("selectedParley")
                                ) {
                                    b.betInfo = model
                                    b.parlayBetInfoHandler?.removeCallbacksAndMessages(null)
                                    // Codes other than 100, 380 and 350 toast the last matching
                                    // BetErrorCode message and dismiss the single dialog if it is
                                    // showing. No next poll is posted, so the parlay poll stops.
                                    if (model.statusCode != 100 && model.statusCode != 380 && model.statusCode != 350) {
                                        val statusCode = model.statusCode
                                        var message = ""
                                        for (errorCode in BetErrorCode.values()) {
                                            if (errorCode.code == statusCode) {
                                                message = errorCode.message
                                            }
                                        }
                                        UiHelper.showToast(message, 0, 56)
                                        if (b.isJalveDorShowing) {
                                            b.singleJalveDorDialog?.dismiss()
                                            b.isJalveDorShowing = false
                                        }
                                    } else {
                                        // hasLoaded records whether the parlay dialog is attached.
                                        // A new ParlayJalveDorFragment is shown, with the fragment
                                        // as its listener, only when it is not. With wager
                                        // selection infos present, the model reaches the dialog
                                        // through JalveDorRunnable with 0 after 500 ms, and
                                        // SportBookLobbyTask 6 runs the next poll after 5 s. An
                                        // empty list ends polling.
                                        b.hasLoaded = b.jalveDorDialog2.isAdded
                                        val wagerSelectionInfos = model.wagerSelectionInfos
                                        if (!(wagerSelectionInfos == null || wagerSelectionInfos.isEmpty())) {
                                            if (!b.hasLoaded) {
                                                b.jalveDorDialog2 = ParlayJalveDorFragment()
                                                b.jalveDorDialog2.show(b.childFragmentManager, "ParlayJalveDor")
                                                b.jalveDorDialog2.parlayListener = b
                                            }
                                            Handler(Looper.getMainLooper()).postDelayed(JalveDorRunnable(b, model, 0), 500L)
                                            val handler = Handler(Looper.getMainLooper())
                                            b.parlayBetInfoHandler = handler
                                            handler.postDelayed(SportBookLobbyTask(b, 6), 5000L)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    1 -> {
                        b.hideLoadingState()
                        UiHelper.showToast(resource.message.toString(), 3, 48)
                    }
                    3 -> CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
                }
            }
            // Type 5 is the parlay placement result. It clears the dialog's loading and
            // betInProgress first and keeps the response in placeBetResponse. hideLoadingState
            // runs at the end on every path of this branch, the success path included.
            5 -> {
                when (resource.status - 1) {
                    0 -> {
                        val data = resource.data
                        if (data != null) {
                            val bet = data as ResponsePlaceBet
                            b.jalveDorDialog2.hideLoading()
                            b.betInProgress = false
                            val statusCode = bet.statusCode
                            val info = bet.wagerSelectionInfos?.firstOrNull()
                            b.placeBetResponse = bet
                            // Placed means status 100 and the first selection confirmed (2). The
                            // success fragment receives the bet, the request, the bet info's
                            // selections and the parlay total, and the placement is logged as a
                            // parlay (true).
                            if (statusCode == 100 && info != null && info.betConfirmationStatus == 2) {
                                b.refreshJalveDor()
                                JalveDorSuccessFragment(bet, b.parlayBetRequest, b.betInfo?.wagerSelectionInfos, b.currentParlayBetTotal, b)
                                    .show(b.childFragmentManager, "ParlaySuccessBet")
                                b.logPlaceBet(true, bet, statusCode)
                            } else if (statusCode != 1103 && !(b.stakeAmount < 0.0)) {
                                var messageCode: Int? = null
                                if (info != null) {
                                    val betStatusMessage = info.betStatusMessage
                                    if (betStatusMessage != null) {
                                        messageCode = betStatusMessage.toIntOrNull()
                                    }
                                }
                                if (info != null && info.betConfirmationStatus == 1) {
                                    val wagerIds = b.dangerousWagerIds
                                    if (wagerIds.isNotEmpty()) {
                                        wagerIds.clear()
                                    }
                                    // info is non-null here, so wagerSelectionInfos is too. Every
                                    // wager id of the bet replaces the tracked list: wagers 10, 11
                                    // and 12 all become pending, are stored, and are polled until
                                    // each is settled.
                                    wagerIds.addAll(bet.wagerSelectionInfos!!.map { it.wagerId })
                                    b.getParlayPreferences().addDangerousBalls(wagerIds)
                                    b.requestPendingWagerStatus()
                                    b.parlayDangerousErrorDialog = ParlayDialog(bet, b.parlayBetRequest, b.currentParlayBetTotal, b)
                                    b.parlayDangerousErrorDialog.show(b.childFragmentManager, "DangerousBet")
                                    b.isParlayDangerous = true
                                } else if (messageCode == null || messageCode != 1107) {
                                    if (info != null && info.betConfirmationStatus == BetState.REJECTED.code) {
                                        UiHelper.showToast(UiHelper.getString(R.string.n8sbk_place_bet_rejected), 3, 32)
                                    } else if (bet.statusCode == 1000) {
                                        UiHelper.showToast(UiHelper.getString(R.string.n8sbk_bet_placement_error), 3, 32)
                                        val host = b.host
                                        if (host != null) {
                                            (host as MainActivity).refreshUserData()
                                        }
                                    }
                                } else {
                                    UiHelper.showToast(BetErrorCode.ODDS_CHANGED.message, 3, 32)
                                }
                            } else {
                                // the amount missing is shown against the balance asked again for the
                                // refusal (type 0): the one the slip was opened with may be behind
                                b.parlayBalanceRefused = true
                                b.refreshJalveDor()
                            }
                            b.hideLoadingState()
                        }
                    }
                    1 -> {
                        b.hideLoadingState()
                        UiHelper.showToast(resource.message.toString(), 3, 48)
                    }
                    3 -> CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
                }
            }
            // Type 6 carries the favourite events. Status code 100 stores them, refreshes the odds
            // display and restarts sport-count polling, and only in bbStatus 3 is the visible list
            // rebuilt. Any other code retries through SportBookLobbyTask 15 after 500 ms on the
            // emptied or newly created favourite handler.
            6 -> {
                when (resource.status - 1) {
                    0 -> {
                        val data = resource.data
                        if (data != null) {
                            val model = data as ResponseGetFavEventsModel
                            if (model.statusCode == 100) {
                                b.getParlayPreferences().saveSportFavEvents(model.sports)
                                if (b.isRegistered) {
                                    b.isRegistered = false
                                }
                                b.favEventsModel = model
                                b.refreshOddsDisplay()
                                b.startSportCountPolling()
                                // With bbStatus 3, the pull-to-refresh is finished, pending
                                // callbacks are cancelled, and imEvents is replaced by the
                                // selected sport's favourite events without competition 34055.
                                // Leagues are then requested and shown, and a new favourite
                                // handler posts SportBookLobbyTask 19 after refreshIntervalMs.
                                if (b.bbStatus == 3) {
                                    (b.binding as MainPageBinding?)?.refreshLayout?.finishRefresh()
                                    b.imEvents.clear()
                                    b.cancelPendingCallbacks()
                                    b.imEvents = model.sports
                                        .filter { it.sportId == b.competitionId }
                                        .flatMap { it.events }
                                        .filter { it.competition.competitionId != 34055 } as MutableList<Event>
                                    model.sports.flatMap { it.events }.map { it.competition.competitionId }.toMutableList()
                                    b.requestOnSaleLeagues()
                                    b.showImLeagues()
                                    val handler = Handler(Looper.getMainLooper())
                                    b.getFavEventsHandler = handler
                                    handler.postDelayed(SportBookLobbyTask(b, 19), b.refreshIntervalMs)
                                }
                            } else {
                                val handler = b.getFavEventsHandler
                                if (handler != null) {
                                    handler.removeCallbacksAndMessages(null)
                                } else {
                                    b.getFavEventsHandler = Handler(Looper.getMainLooper())
                                }
                                b.getFavEventsHandler!!.postDelayed(SportBookLobbyTask(b, 15), 500L)
                            }
                        }
                    }
                    1 -> {
                        b.hideLoadingState()
                        UiHelper.showToast(resource.message.toString(), 3, 48)
                    }
                    2 -> Unit
                    3 -> CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
                }
            }
            // Types 7 and 8 answer adding and removing a favourite. On status code 100 the
            // favourite handler is emptied or created, the confirmation is toasted, and favourites
            // are fetched again 500 ms later. Other codes change nothing.
            7 -> {
                when (resource.status - 1) {
                    0 -> {
                        val data = resource.data
                        if (data != null) {
                            val model = data as ResponseAddFavEventModel
                            if (model.statusCode == 100) {
                                val handler = b.getFavEventsHandler
                                if (handler != null) {
                                    handler.removeCallbacksAndMessages(null)
                                } else {
                                    b.getFavEventsHandler = Handler(Looper.getMainLooper())
                                }
                                UiHelper.showToast(UiHelper.getString(R.string.n8sbk_sport_event_fav_added), 1, 32)
                                b.getFavEventsHandler!!.postDelayed(SportBookLobbyTask(b, 13), 500L)
                            }
                        }
                    }
                    1 -> {
                        b.hideLoadingState()
                        UiHelper.showToast(resource.message.toString(), 3, 48)
                    }
                    2 -> Unit
                    3 -> CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
                }
            }
            // Same flow as type 7, with the removal message and SportBookLobbyTask 14 instead of
            // 13.
            8 -> {
                when (resource.status - 1) {
                    0 -> {
                        val data = resource.data
                        if (data != null) {
                            val model = data as ResponseRemoveFavEventModel
                            if (model.statusCode == 100) {
                                val handler = b.getFavEventsHandler
                                if (handler != null) {
                                    handler.removeCallbacksAndMessages(null)
                                } else {
                                    b.getFavEventsHandler = Handler(Looper.getMainLooper())
                                }
                                UiHelper.showToast(UiHelper.getString(R.string.n8sbk_sport_event_fav_removed), 1, 32)
                                b.getFavEventsHandler!!.postDelayed(SportBookLobbyTask(b, 14), 500L)
                            }
                        }
                    }
                    1 -> {
                        b.hideLoadingState()
                        UiHelper.showToast(resource.message.toString(), 3, 48)
                    }
                    2 -> Unit
                    3 -> CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
                }
            }
            // Type 9 carries live stream data. Each entry becomes a StreamVideoGroup with its own
            // mutable copy of the video list, and the groups replace sportList. leagueEventCounts
            // maps each event id to its group, keeping the last group when an event id repeats,
            // and the groups are then saved for the current tab.
            9 -> {
                when (resource.status - 1) {
                    0 -> {
                        val data = resource.data
                        if (data != null) {
                            val liveStreamData = data as ResponseLiveStreamData
                            val streamGroups = ArrayList<StreamVideoGroup>()
                            for (stream in liveStreamData.data) {
                                val sportId = stream.sportId
                                val eventId = stream.eventId
                                val streamVideoList = stream.streamVideoList
                                streamGroups.add(StreamVideoGroup(sportId, eventId, streamVideoList.toMutableList()))
                            }
                            b.sportList = streamGroups
                            b.leagueEventCounts = streamGroups.associateBy { it.eventId }
                            b.getParlayPreferences().saveLiveStreamUrls(b.sportList, AppConfig.currentTab)
                        }
                    }
                    1 -> {
                        b.hideLoadingState()
                        UiHelper.showToast(resource.message.toString(), 3, 48)
                    }
                    3 -> CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
                }
            }
            // Type 10 is the BB event list. isLive is set on any response with data, and code
            // 14010 only calls loginSbk.
            10 -> {
                when (resource.status - 1) {
                    0 -> {
                        val data = resource.data
                        if (data != null) {
                            b.isLive = true
                            val response = data as BBResponse<*>
                            if (response.code == 14010) {
                                b.loginSbk()
                            } else {
                                val listData = response.data as BBGetListDataModel?
                                val records = listData?.records
                                // The list is used only if some record's league sid equals
                                // competitionId. If none matches, a null list shows the empty
                                // state. An empty list shows it only when the adapter is not ready
                                // and this is not the first load. In all other cases the list is
                                // requested again. Example: records only for sport 3 while
                                // competitionId is 1 trigger requestEventList.
                                val hasSelectedSport = records != null && records.any { it.lg.sid == b.competitionId }
                                if (!hasSelectedSport) {
                                    val currentData = response.data as BBGetListDataModel?
                                    if (currentData != null) {
                                        val currentRecords = currentData.records
                                        if ((currentRecords == null || currentRecords.isEmpty()) && !b.adapterReady && !b.isFirstLoad) {
                                            b.showEmptyState(false)
                                        } else {
                                            b.requestEventList()
                                        }
                                    } else {
                                        b.showEmptyState(false)
                                    }
                                } else {
                                    (b.binding as MainPageBinding?)?.refreshLayout?.finishRefresh()
                                    // A usable list ends the first load and hides the loading
                                    // state unless a request is pending. It then stores the list
                                    // and takes pageTotal as currentCount, or 0 without data.
                                    b.isFirstLoad = false
                                    if (!b.hasPendingRequest) {
                                        b.hideLoadingState()
                                    }
                                    val currentData = response.data as BBGetListDataModel?
                                    b.bbListData = currentData
                                    b.currentCount = currentData?.pageTotal ?: 0
                                    // bbStatus 4 turns each record into a GeneralOutright for
                                    // ProductCategory.BB under the selected competitionId, with
                                    // the league name and url, bt and the mapped bet option
                                    // groups, and replaces cachedSportEvents with them. Any other
                                    // bbStatus renders the stored list.
                                    if (b.bbStatus == 4) {
                                        if ((response.data as BBGetListDataModel?) != null) {
                                            val outrightData = response.data as BBGetListDataModel
                                            outrightData.size
                                            val outrightRecords = outrightData.records
                                            val sportId: Int? = b.competitionId
                                            val outrights = outrightRecords.map { record ->
                                                GeneralOutright(
                                                    ProductCategory.BB,
                                                    sportId ?: record.sid,
                                                    record.id,
                                                    record.lg.na,
                                                    record.lg.lurl,
                                                    record.bt,
                                                    BBEventMapper.toBetOptionGroups(record.mg) as List<GeneralBetOptionGroup>
                                                )
                                            }
                                            b.cachedSportEvents = ArrayList(outrights)
                                            b.updateContent()
                                        }
                                    } else {
                                        b.renderEvents()
                                    }
                                }
                            }
                        }
                    }
                    1 -> {
                        b.hideLoadingState()
                        UiHelper.showToast(resource.message.toString(), 3, 48)
                    }
                    2 -> Unit
                    3 -> CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
                }
            }
            // Type 11 is a BB list response. Outside bbStatus 3 it is only passed to
            // handleBBListResponse. In bbStatus 3 the refresh is finished and, on the BB tab, the
            // response is handled and the views are switched. The favourite handler then always
            // re-polls with SportBookLobbyTask 11 after 10 s.
            11 -> {
                when (resource.status - 1) {
                    0 -> {
                        val data = resource.data
                        if (data != null) {
                            val response = data as BBResponse<*>
                            if (b.bbStatus == 3) {
                                (b.binding as MainPageBinding?)?.refreshLayout?.finishRefresh()
                                if (AppConfig.currentTab == ProductCategory.BB && b.bbStatus == 3) {
                                    b.handleBBListResponse(response as BBResponse<BBGetListDataModel>)
                                    // Visibility is read from bbGetListData after
                                    // handleBBListResponse has run. Records present show the
                                    // lottie view and banner list and hide loadingLayout; a null
                                    // list, null records or no records do the reverse.
                                    val favoriteData = b.bbGetListData
                                    val records = favoriteData?.records
                                    val hasRecords: Boolean? = if (favoriteData != null && records != null) !records.isEmpty() else null
                                    val visible = (hasRecords == true)
                                    val loadingLayout = (b.binding as MainPageBinding?)?.loadingLayout
                                    if (loadingLayout != null) {
                                        loadingLayout.showIf(!visible)
                                    }
                                    val lottieView = (b.binding as MainPageBinding?)?.lottieView
                                    if (lottieView != null) {
                                        lottieView.showIf(visible)
                                    }
                                    val bannerList = (b.binding as MainPageBinding?)?.bannerList
                                    if (bannerList != null) {
                                        bannerList.showIf(visible)
                                    }
                                    b.renderEvents()
                                }
                                val handler = b.getFavEventsHandler
                                if (handler != null) {
                                    handler.removeCallbacksAndMessages(null)
                                } else {
                                    b.getFavEventsHandler = Handler(Looper.getMainLooper())
                                }
                                b.getFavEventsHandler!!.postDelayed(SportBookLobbyTask(b, 11), 10000L)
                            } else {
                                b.handleBBListResponse(response as BBResponse<BBGetListDataModel>)
                            }
                        }
                    }
                    1 -> {
                        b.hideLoadingState()
                        UiHelper.showToast(resource.message.toString(), 3, 48)
                    }
                    2 -> Unit
                    3 -> CommonUtils2.applyLobbyIndex(resource.sbkErrorCode, b)
                }
            }
            // Types 12 to 24 each map to one private handler. Those handlers receive the Resource
            // already taken from the value, so none of them calls ResourceEvents.take again.
            12 -> handleBbTodayList(resource)
            13 -> handleBbStatistics(resource)
            14 -> handleCompetitionCount(resource)
            15 -> handleOnSaleLeagues(resource)
            16 -> handleLordeTo(resource)
            17 -> handleOtherLordeTo(resource)
            18 -> handleSportsCount(resource)
            19 -> handleLiveEvents(resource)
            20 -> handleEventsByPage(resource)
            21 -> handleOutrightEvents(resource)
            22 -> handleSingleBetInfo(resource)
            23 -> handleSingleBetPlaced(resource)
            24 -> handlePendingWagerStatus(resource)
            else -> handleSelectedEventInfo(resource)
        }
    }
}
