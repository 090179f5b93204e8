package com.n8.sbk.view.sportbook

import android.os.Handler
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.CompetitionClickListener
import app.velderio.ui.DateSelectedListener
import adapter.EventClickListener
import adapter.LobbyAdapterListener
import app.databinding.OutrightClickListener
import adapter.SportBookLobbyListAdapter
import app.ui.player.BindingFragment
import com.n8.sbk.model.sbkmodel.GeneralFavCount
import com.n8.sbk.model.sbkmodel.GeneralSportCount
import com.n8.sbk.model.sbkmodel.bb.BBStatisticalDataModel
import com.n8.sbk.model.sbkmodel.im.EventParlay
import com.n8.sbk.model.sbkmodel.im.GetAllSportsCountModel
import com.n8.sbk.model.sbkmodel.im.SportBookPopularAdapter
import com.n8.sbk.model.sbkmodel.im.SportCount
import com.n8.sbk.model.sbkmodel.im.responses.ResponseGetFavEventsModel
import com.selvenia.v9.R
import app.util.AppConfig
import common.LobbyConfig
import common.SbkProvider
import common.SegmentChangeListener
import app.util.SportCode
import app.util.SportKind
import app.util.SportType
import app.ui.callback.ViewCallback
import databinding.FragmentSbLobbyBinding
import details.EventDetailsCallback
import details.LiveStreamCallback
import details.MatchDetailsCallback
import app.lobby.events.SportDetailsCallback
import details.StatisticsCallback
import dialog.BetSlipListener
import dialog.ConfirmDialogListener
import dialog.DateDialogListener
import dialog.FilterDialogListener
import jalvedor.GeneralBetParlayDialog
import dialog.LeagueDialogListener
import dialog.MarketDialog
import dialog.OddsDialogListener
import dialog.ParlayDialogListener
import dialog.PromotionDialogListener
import dialog.SortDialogListener
import extensions.gone
import extensions.visible
import extensions.visibleIf
import favorite.FavoriteChangeListener
import analytics.AppHelper
import kotlin.Lazy
import marker.MarketSelectListener
import marker.ScoreboardListener
import app.jalvedor.net.CommonUtils2

class SportBookLobbyFragment :
    BindingFragment<FragmentSbLobbyBinding>(),
    ViewCallback,
    SegmentChangeListener,
    DateSelectedListener,
    LobbyAdapterListener,
    SportBookPopularAdapter.SelectPopularEvent,
    CompetitionClickListener,
    ParlayDialogListener,
    OddsDialogListener,
    EventClickListener,
    BetSlipListener,
    PromotionDialogListener,
    FilterDialogListener,
    DateDialogListener,
    SortDialogListener,
    LeagueDialogListener,
    ConfirmDialogListener,
    FavoriteChangeListener,
    MarketSelectListener,
    SportDetailsCallback,
    OutrightClickListener,
    ScoreboardListener,
    EventDetailsCallback,
    MatchDetailsCallback,
    LiveStreamCallback,
    StatisticsCallback {

    var refreshCount: Int = 0
    var sportSelectionId: Int = 0
    var competitionId = 0
    var selectedPosition: Int = 0
    var allSportCountHandler: Handler? = null

    lateinit var currentAllSports: GetAllSportsCountModel

    var bbStatisticalData: BBStatisticalDataModel? = null
    var favEventsModel: ResponseGetFavEventsModel? = null
    var cachedList: ArrayList<*>? = null
    var currentParlay: EventParlay? = null
    var listAdapter: SportBookLobbyListAdapter? = null
    var lobbyConfig: LobbyConfig? = null
    var isLive: Boolean = false
    var parlayDialog: GeneralBetParlayDialog? = null
    var marketDialog: MarketDialog? = null
    var isFirstLoad: Boolean = false
    var savedLayoutState: Parcelable? = null

    val dataStore: Lazy = Lazy(this)

    var isInitialized = false
    var shouldResetPosition = false
    val pendingList = ArrayList<Any>()
    var eventList: List<*> = emptyList<Any>()
    var sportEvents: ArrayList<*>? = null
    var currentFavList: ArrayList<GeneralFavCount> = ArrayList()
    var sportItems: List<*>? = null

    override fun updateSportList(list: ArrayList<*>?) {
        binding?.segmentControl?.setSubstring(list)
        binding?.segmentControl?.setListener(this@SportBookLobbyFragment)
        binding?.filterSegment?.setListener(this@SportBookLobbyFragment)

        // 在替換資料前，先記住目前清單的捲動位置。
        savedLayoutState = binding?.listView?.layoutManager?.onSaveInstanceState()

        // This fails with a NullPointerException if it is reached while the binding or the segment
        // control is null.
        val sportType = binding?.segmentControl?.selectedIndex!!

        var gamesList: List<*> = emptyList<Any>()
        run lobby@{
            when (AppConfig.currentTab) {
                SbkProvider.BB -> if (bbStatisticalData == null) return@lobby
                // With no count data for the active provider, the block is left early, `gamesList`
                // stays empty and `eventList` is left unchanged.
                SbkProvider.IM -> if (currentAllSports.sportCount.isNullOrEmpty()) return@lobby
            }

            // `consumeReturnFlags(false)` is checked first; when it returns true, the previously
            // built `eventList` is reused and no list is rebuilt from the counts.
            if (consumeReturnFlags(false)) {
                gamesList = eventList
            } else {
                gamesList = when (AppConfig.currentTab) {
                    SbkProvider.BB -> {
                        val data = bbStatisticalData ?: return@lobby
                        val statisticalSportList: ArrayList<GeneralSportCount> = arrayListOf()

                        // The same sport id can appear under several `ty` groups; its counts are
                        // merged into one GeneralSportCount per sport id.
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

                                    // The group type `ty` picks which counter a record feeds: 1
                                    // live, 3 today, 4 early, 7 outright. Any other type still
                                    // inserts the sport, but with no counts added.
                                    when (statisticalListData.ty) {
                                        1 -> count.liveCount += statisticalSportListData.c
                                        3 -> count.todayCount += statisticalSportListData.c
                                        4 -> count.earlyCount += statisticalSportListData.c
                                        7 -> count.outrightCount += statisticalSportListData.c
                                    }

                                    // A sport seen in an earlier `sl` group is already in the list
                                    // and only gets its counts added; inserting it again would
                                    // duplicate it, so only the first sighting is inserted.
                                    if (isAdd) {
                                        // Insert at the sport's configured position, or append
                                        statisticalSportList.add(
                                            classCode.periods?.minus(1)
                                                ?: statisticalSportList.size,
                                            count
                                        )
                                    }
                                }
                        }

                        val filteredList: List<GeneralSportCount> = when (sportType) {
                            0 -> statisticalSportList.filter {
                                it.liveCount != 0
                            }

                            1 -> statisticalSportList.filter {
                                it.todayCount != 0
                            }

                            2 -> {
                                // Selecting the early segment puts a calendar icon at the end of
                                // the description. `compoundDrawables[2]` is that end drawable,
                                // and it is then tinted with the selected colour.
                                binding?.descText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    null, null,
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.n8sbk_ic_icon_calendar
                                    ), null
                                )
                                AppHelper.refresh()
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
                                // The favourites segment is built from `currentFavList` rather
                                // than from the statistical counts, so every count on these
                                // entries is zero and only the id and type are carried.
                                val favSportList = currentFavList.map {
                                    val sportCode = SportKind.values().firstOrNull { sportKind ->
                                        when (AppConfig.currentTab) {
                                            SbkProvider.BB -> sportKind.bbId
                                            SbkProvider.IM -> sportKind.imId
                                        } == it.sportId
                                    } ?: SportKind.UNKNOWN

                                    GeneralSportCount(it.sportId, false, 0, 0, 0, 0, 0, sportCode.ty)
                                }

                                // At most five favourite sports are kept, then ordered by type,
                                // with entries whose type is null placed last.
                                CommonUtils2.limit(5, favSportList)
                                    .sortedWith(compareBy(nullsLast(naturalOrder())) { it.type })
                            }

                            4 -> {
                                // On the outright segment `rcvList` is hidden. Nothing in this
                                // method shows it again.
                                binding?.rcvList?.gone()

                                statisticalSportList.filter {
                                    it.outrightCount != 0
                                }
                            }

                            else -> emptyList()
                        }

                        // The final list keeps only sports whose SportType is enabled, whichever
                        // segment produced it.
                        filteredList.filter { count ->
                            SportType.values().filter { it.isEnabled }.map { it.id }.contains(count.sportId)
                        }
                    }

                    SbkProvider.IM -> {
                        val favSportIds = favEventsModel?.sports?.map { it.sportId } ?: emptyList()

                        val sportCountList = currentAllSports.sportCount
                            ?.filter {
                                // IM side only treats sports 1-3, 7, 11, and 36 as available at lobby level.
                                (1..3).plus(listOf(7, 11, 36)).contains(it.sportId)
                            }
                            ?.filter {
                                // On the favourites segment, only sports that appear in
                                // `favEventsModel` survive; if that model is null, the list
                                // becomes empty.
                                if (sportType == 3) favSportIds.contains(it.sportId) else true
                            }
                            ?.toMutableList()
                            ?: ArrayList<SportCount>()

                        // Sports that stay listed even without events in the selected period
                        val mainSportIds = listOf(SportCode.SOCCER, SportCode.BASKETBALL).map { it.id }

                        val filteredList: List<SportCount> = when (sportType) {
                            // The live, today and early counts only add up groups whose
                            // `eventGroupTypeId` is 1. Soccer and basketball pass these filters
                            // even when that sum is zero.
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
                                AppHelper.refresh()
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

                            4 -> {
                                binding?.rcvList?.gone()

                                sportCountList.filter {
                                    // The outright segment drops a sport whose first competition
                                    // id is 34055, and also any sport whose own `orCount` is zero.
                                    it.orCount != 0 &&
                                        it.competitionList.firstOrNull()?.competitionID != 34055
                                }
                            }

                            else -> emptyList()
                        }

                        val availableSportList = arrayListOf<GeneralSportCount>()

                        // Several SportCount rows with the same sport id are folded into one entry
                        // by adding their counts together. Example: rows giving live counts of 2
                        // and 3 for one sport become a single entry with liveCount 5.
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
                                    // Outright counts are summed over all event group types,
                                    // unlike the other counters, which only use group type 1.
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

                // The description text is shown only when `competitionId` is 2. This runs only on
                // the rebuild path, not when the list is reused.
                binding?.descText?.visibleIf(competitionId == 2)
                eventList = gamesList
            }
        }

        listAdapter?.let { adapter ->
            val selectedIndex = binding?.segmentControl?.selectedIndex!!

            // For IM, favourites come from the stored parlay preferences and are grouped per
            // sport; other providers use `currentFavList` directly.
            val favList: List<GeneralFavCount> = if (AppConfig.currentTab == SbkProvider.IM)
                getParlayPreferences().getFavoriteEvents().map { (sportId, events) ->
                    GeneralFavCount(
                        sportId,
                        events.map { it.eventId }.toMutableList()
                    )
                } else currentFavList

            adapter.setData(gamesList, selectedIndex, this@SportBookLobbyFragment, favList)
        }

        // The layout manager and adapter are attached only once. Replacing them on every refresh
        // would throw away the scroll state saved above.
        if (binding?.listView?.adapter == null) {
            binding?.listView?.apply {
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = listAdapter
            }
        }

        // Change animations are turned off so that repeated data refreshes do not animate each
        // time the list is replaced.
        binding?.listView?.itemAnimator = null

        // This second `consumeReturnFlags` call, with true, decides whether to restore the
        // previous sport selection and reload that segment's events, instead of showing the
        // freshly filtered list.
        if (consumeReturnFlags(true).not()) {
            if (sportSelectionId == 0) {
                // An empty list shows the no-data layout and hides the events list and the loading
                // animation.
                if (gamesList.isEmpty()) {
                    binding?.noDataLayout?.visible()
                    binding?.lottieView?.gone()
                    binding?.rvEvents?.gone()
                } else {
                    binding?.noDataLayout?.gone()
                    binding?.rvEvents?.visible()

                    listAdapter?.let {
                        // `shouldResetPosition` is a one-shot flag. It sends the adapter to
                        // position 0 once and is then cleared, so later refreshes go back to using
                        // `refreshCount`.
                        val position = if (shouldResetPosition) {
                            shouldResetPosition = false
                            0
                        } else {
                            refreshCount
                        }
                        it.updateData(position)
                    }
                }
            } else {
                listAdapter?.updateData(refreshCount)
            }
        } else {
            restoreSportSelection(false)

            listAdapter?.updateData(refreshCount)

            // Each segment reloads from its own source: segment 4 through `refreshEvents2`,
            // segment 3 through the favourite events, and all others through the on-sale leagues.
            when (binding?.segmentControl?.selectedIndex) {
                4 -> refreshEvents2()
                3 -> loadFavoriteEvents(this)
                else -> requestOnSaleLeagues()
            }
        }

        // 內容更新後重新套用先前記住的捲動位置。
        savedLayoutState?.run {
            binding?.listView?.layoutManager?.onRestoreInstanceState(this)
        }
    }
}
