/*
 * Shows one match's details, chosen by euroMatchId from the navigation arguments, as a list under
 * two top tabs: people's choice, with Asian handicap, over/under and 1X2 sub-tabs, and statistics,
 * with summary, H2H, lineups and timeline sub-tabs. setupViews wires the recycler, the three
 * filter bars and the header buttons, pauses the home screen's view model and starts the view
 * model's refresh and live-stream jobs for this match. setupObservers hands each view-model stream
 * to a handler. updateContent rebuilds the list from the selected-tab fields and the cached
 * peopleChoice and statistics, so those must be set before it runs. onDestroyView removes the
 * pending refresh runnable and undoes the pause.
 */
package com.v9.app.ui.euro.details

import app.util.hide
import app.util.show
import android.view.LayoutInflater
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.BaseFragment
import app.common.base.ConfigurableDialogFragment
import app.databinding2.LabelBinding
import app.databinding2.SportBookLobbyListener
import com.v9.app.MainActivity
import com.v9.app.data.services.model.response.euro.matchdetails.H2H
import com.v9.app.data.services.model.response.euro.matchdetails.PeopleChoice
import com.v9.app.data.services.model.response.euro.matchdetails.Statistics
import com.v9.app.domain.type.EuroPeopleChoiceTabType
import com.v9.app.domain.type.EuroStatisticTabType
import com.v9.app.domain.type.EuroTabType
import com.v9.app.domain.type.LoginJourneyType
import com.v9.app.domain.type.TimelineEventType
import com.v9.app.ui.home.HomeFragment
import com.selvenia.v9.R
import app.euro.EuroMatchDetailsItem
import com.v9.app.common.view.FilterView
import app.euro.EuroMatchItem
import app.euro.EuroPenaltyItem
import app.euro.EuroPeopleChoiceHeaderItem
import app.euro.details.EuroDetailsArgs
import app.euro.details.EuroDetailsBindingLambda
import app.euro.details.EuroDetailsLambda
import app.euro.details.EuroDetailsViewModel
import app.util.dismissBottomSheet
import app.screen.getScreenSize
import app.ui.support.setOnSingleClickListener
import androidx.lifecycle.asLiveData
import com.xwray.groupie.Section
import com.xwray.groupie.Group
import androidx.databinding.DataBindingUtil
import com.v9.app.data.services.model.response.euro.banner.EuroMatchesDetails
import com.xwray.groupie.GroupieAdapter
import app.ui.lambda.LambdaDispatcher
import login.LoginFragmentArgs
import ui.nodata.NoDataItem
import app.banking3.FragmentObserver
import app.velderio.ui.RefreshCallback
import app.matchdetails.adapter.DetailsBindingItem
import app.matchdetails.adapter.LineupPlayerItem
import app.matchdetails.adapter.PreviousMatchItem
import app.matchdetails.adapter.ShowAllFooter
import app.matchdetails.adapter.TimelineEventItem

/**
 * Screen state lives in plain fields that the handlers and updateContent share, so updateContent
 * must be called again after any tab index or data field changes.
 */
class EuroDetailsFragment : BaseFragment<EuroDetailsViewModel, SportBookLobbyListener>() {
    // region Props
    private val viewModelLazy by navArgs<EuroDetailsArgs>()
    /**
     * Root adapter of rvDetailsEvent; updateContent clears it and refills it on every call.
     */
    val adapter = GroupieAdapter()
    var selectedIndex: Int = -1

    /**
     * Statistics sub-tab content; updateContent re-adds it to the cleared root adapter each time
     * the statistics tab is shown.
     */
    val statsAdapter = Section()
    /**
     * The H2H, history and timeline sections are built once and reused, so their headers are
     * removed before a new one is set.
     */
    val h2hAdapter = Section()
    val historyAdapter = Section()
    val timelineHeaderAdapter = Section()
    val timelineAdapter = Section()

    /**
     * Compared with EuroTabType ids in updateContent; if it matches neither id, the list stays
     * empty.
     */
    var selectedTab: Int = 1
    /**
     * Compared with EuroPeopleChoiceTabType ids to pick which people's choice list is built.
     */
    var peopleChoiceTab: Int = 1
    /**
     * Compared with EuroStatisticTabType ids to pick which statistics list is built.
     */
    var statisticsTab: Int = 1
    /**
     * Written by updatePlayIcon and read back there to choose the close or play icon.
     */
    var isPlaying: Boolean = false

    // State
    var oddsEnabled: Boolean = true
    /**
     * When false, updateHistory shows only the first DEFAULT_STATE + 2 history rows.
     */
    var isExpanded: Boolean = false
    /**
     * Null sends the people's choice tab down the no-data path, leaving the list empty.
     */
    var peopleChoice: PeopleChoice? = null
    /**
     * Null sends the statistics tab down the no-data path; the statistics!! reads below rely on
     * this check.
     */
    var statistics: Statistics? = null
    @JvmField var isReady = false

    /**
     * Removed from the root view's callbacks in onDestroyView so it cannot run after the view is
     * gone.
     */
    var refreshRunnable: Runnable? = null
    // end region

    override fun getLayout() = R.layout.fragment_euro_details
    override fun getAppBarTitle(): Int? = R.string.euro_cup_2024
    override fun isShowBottomNav() = false
    override fun isCloseButton() = true

    override fun setupViews() {
        // Item animations are turned off, so whole-list rebuilds in updateContent do not animate.
        binding?.rvDetailsEvent?.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@EuroDetailsFragment.adapter
        }

        // Pauses the home screen's view model while this screen is shown; onDestroyView sets it
        // back to false, so the two calls must stay paired.
        getHomeFragment()?.let { home ->
            home.getViewModel().setPaused(true)
        }

        // Both jobs are keyed by the match id from the navigation arguments.
        EuroDetailsViewModel.startRefreshLoop(viewModel, getArgs().euroMatchId)
        EuroDetailsViewModel.startLiveStreamJob(viewModel, getArgs().euroMatchId)

        binding?.let { b ->
            b.srEuro.setOnRefreshListener { RefreshCallback(this, 5).onRefresh(b.srEuro) }
            b.euroMatch.ivWatchPlay.setOnSingleClickListener { EuroDetailsLambda(this, 2)(it) }
            b.euroMatch.clBet.setOnSingleClickListener { EuroDetailsLambda(this, 3)(it) }
        }

        // fv1 switches the top tab, fv2 the people's choice sub-tab and fv3 the statistics
        // sub-tab; each list pairs a tab id with its label.
        binding?.let { b ->
            FilterView.submitFilters(
                b.fv1, listOf(
                    EuroTabType.PEOPLE_CHOICE.id to getString(R.string.euro_tab_people_choice),
                    EuroTabType.STATISTIC.id to getString(R.string.euro_statistics)
                ),
                null, EuroDetailsLambda(this, 7), false, false,
                EuroDetailsBindingLambda(this, b, 2), 26
            )
            FilterView.submitFilters(
                b.fv2, listOf(
                    EuroPeopleChoiceTabType.ASIAN_HANDICAP.id to getString(R.string.euro_asian_handicap),
                    EuroPeopleChoiceTabType.OVER_UNDER.id to getString(R.string.euro_over_under),
                    EuroPeopleChoiceTabType.ONE_X_TWO.id to getString(R.string.euro_one_x_two),
                ),
                null, EuroDetailsLambda(this, 8), false, false,
                EuroDetailsLambda(this, 9), 26
            )
            FilterView.submitFilters(
                b.fv3, listOf(
                    EuroStatisticTabType.SUMMARY.id to getString(R.string.euro_summary),
                    EuroStatisticTabType.H2H.id to getString(R.string.euro_h2h),
                    EuroStatisticTabType.LINEUPS.id to getString(R.string.euro_lineups),
                    EuroStatisticTabType.TIMELINE.id to getString(R.string.euro_timeline),
                ),
                null, EuroDetailsLambda(this, 10), false, false,
                EuroDetailsLambda(this, 11), 26
            )
        }

        // True only when the home screen's floating player reports this match as its current
        // event. With no home fragment the result is false.
        val isPlayingEvent = getHomeFragment()?.let { home ->
            home.floatingPipController?.currentEventId() == getArgs().euroMatchId
        } ?: false
        // Passing a null eventId makes updatePlayIcon apply the state without an id check.
        updatePlayIcon(isPlayingEvent, null)
    }

    override fun setupObservers() {
        // The observers are registered only when the binding exists.
        binding?.let { b ->
            // the view model's streams by what each handler reads: the match's banner entry (EuroMatchesDetails), its
            // details (MatchDetailsResponse) and the load state (ApiResult)
            viewModel.bannerFlow.observe(viewLifecycleOwner, FragmentObserver(16, EuroDetailsLambda(this, 4)))

            viewModel.detailsFlow.observe(
                viewLifecycleOwner,
                FragmentObserver(17, EuroDetailsBindingLambda(b, this))
            )

            viewModel.detailsLiveData.observe(
                viewLifecycleOwner,
                FragmentObserver(18, EuroDetailsBindingLambda(this, b, 1))
            )

            viewModel.eventFlow.asLiveData().observe(
                viewLifecycleOwner,
                FragmentObserver(19, EuroDetailsLambda(this, 6))
            )
        }
    }

    // region Override Function
    override fun onDestroyView() {
        // The home view model is resumed here, after the view is torn down, matching the pause in
        // setupViews.
        super.onDestroyView()
        binding?.root?.removeCallbacks(refreshRunnable)
        refreshRunnable = null
        getHomeFragment()?.let { home ->
            home.getViewModel().setPaused(false)
        }
    }

    override fun onPause() {
        super.onPause()
        // The flag stays true the whole time the fragment is paused and is cleared again in
        // onResume.
        viewModel.isRefreshing = true
    }

    override fun onResume() {
        super.onResume()
        viewModel.isRefreshing = false
    }
    // endregion

    // region function handle state

    // Returns true when the user is logged in, otherwise opens the login screen.
    fun checkLoginOrNavigate(): Boolean {
        // A logged-in member gets true right away, with no navigation.
        if (viewModel.isMemberLoggedInUseCase.isLoggedIn()) return true
        // When the screen is hosted in a ConfigurableDialogFragment, the bottom sheet is dismissed
        // first so the login screen is not opened beneath it.
        if (parentFragment is ConfigurableDialogFragment) {
            mainActivity()?.let { dismissBottomSheet(it) }
        }
        // The login screen gets LoginJourneyType.EuroDetails as its login type. If there is no
        // home fragment, nothing is navigated, but the method still returns false.
        getHomeFragment()?.currentNavigationFragment?.navigateTo(
            R.id.loginFragment,
            LoginFragmentArgs(hashMapOf<Any?, Any?>("loginType" to LoginJourneyType.EuroDetails)).toBundle(),
            false,
            true
        )
        return false
    }

    /**
     * Rebuilds the list for the current selectedTab and sub-tab. The adapter is cleared first, so
     * an early return leaves the list empty. The banner entry in bannerFlow is needed, and each
     * item is built from it.
     */
    fun updateContent() {
        adapter.clear()
        val binding = this.binding ?: return
        // (the match's banner entry, as EuroDetailsLambda reads it)
        val details = viewModel.bannerFlow.value as EuroMatchesDetails? ?: return
        // The people's choice branch calls adapter.update with its own sections. The statistics
        // branch instead fills statsAdapter and adds that one group.
        if (selectedTab == EuroTabType.PEOPLE_CHOICE.id) {
            if (peopleChoice == null) {
                binding.noDataLayout.hide()
            } else {
                binding.noDataLayout.show()
            }
            // With no people's choice data, the method stops here and the list stays empty.
            if (peopleChoice == null) return
            if (peopleChoiceTab == EuroPeopleChoiceTabType.ASIAN_HANDICAP.id) {
                val itemList = mutableListOf<Section>()
                // The tab is drawn only when at least one of the full-time or half-time lists has
                // entries. Otherwise the method returns with an empty list.
                if (
                    !peopleChoice?.f_AH.isNullOrEmpty() ||
                    !peopleChoice?.h_AH.isNullOrEmpty()
                ) {
                    // The top EuroMatchItem is added only when there is data. For example, 3
                    // full-time entries and an empty half-time list give 3 sections: this item,
                    // the full-time header and one section holding the 3 rows.
                    itemList.add(
                        Section(
                            EuroMatchItem(EuroDetailsLambda(this, 0))
                        )
                    )
                } else {
                    binding.noDataLayout.hide()
                    return
                }
                // Each period adds its header only when its list is non-empty, so an empty
                // half-time list leaves out its header as well.
                peopleChoice?.f_AH?.let { f_AH ->
                    if (f_AH.isNotEmpty()) {
                        itemList.add(
                            Section(
                                EuroPeopleChoiceHeaderItem(
                                    getString(R.string.euro_full_time),
                                    EuroPeopleChoiceTabType.ASIAN_HANDICAP
                                )
                            )
                        )
                        itemList.add(
                            Section(null, f_AH.map {
                                EuroMatchDetailsItem(
                                    matchDetails = details,
                                    asianHandicap = it,
                                    showBottom = oddsEnabled,
                                    peopleChoiceTabType = EuroPeopleChoiceTabType.ASIAN_HANDICAP
                                )
                            })
                        )
                    }
                }
                peopleChoice?.h_AH?.let { h_AH ->
                    if (h_AH.isNotEmpty()) {
                        itemList.add(
                            Section(
                                EuroPeopleChoiceHeaderItem(
                                    getString(R.string.euro_half_time),
                                    EuroPeopleChoiceTabType.ASIAN_HANDICAP
                                )
                            )
                        )
                        itemList.add(
                            Section(null, h_AH.map {
                                EuroMatchDetailsItem(
                                    matchDetails = details,
                                    asianHandicap = it,
                                    showBottom = oddsEnabled,
                                    peopleChoiceTabType = EuroPeopleChoiceTabType.ASIAN_HANDICAP
                                )
                            })
                        )
                    }
                }
                // update diffs against the adapter that was cleared above, so the sections are
                // simply inserted.
                adapter.update(itemList)
            } else if (peopleChoiceTab == EuroPeopleChoiceTabType.OVER_UNDER.id) {
                val itemList = mutableListOf<Section>()
                // Same layout as the Asian handicap branch, with over/under data and its own
                // EuroMatchItem handler.
                if (
                    !peopleChoice?.f_OU.isNullOrEmpty() ||
                    !peopleChoice?.h_OU.isNullOrEmpty()
                ) {
                    itemList.add(
                        Section(
                            EuroMatchItem(EuroDetailsLambda(this, 1))
                        )
                    )
                } else {
                    binding.noDataLayout.hide()
                    return
                }
                peopleChoice?.f_OU?.let { f_OU ->
                    if (f_OU.isNotEmpty()) {
                        itemList.add(
                            Section(
                                EuroPeopleChoiceHeaderItem(
                                    getString(R.string.euro_full_time),
                                    EuroPeopleChoiceTabType.OVER_UNDER
                                )
                            )
                        )
                        itemList.add(Section(null, f_OU.map {
                            EuroMatchDetailsItem(
                                matchDetails = details,
                                overUnder = it,
                                showBottom = oddsEnabled,
                                peopleChoiceTabType = EuroPeopleChoiceTabType.OVER_UNDER
                            )
                        }))
                    }
                }
                peopleChoice?.h_OU?.let { h_OU ->
                    if (h_OU.isNotEmpty()) {
                        itemList.add(
                            Section(
                                EuroPeopleChoiceHeaderItem(
                                    getString(R.string.euro_half_time),
                                    EuroPeopleChoiceTabType.OVER_UNDER
                                )
                            )
                        )
                        itemList.add(Section(null, h_OU.map {
                            EuroMatchDetailsItem(
                                matchDetails = details,
                                overUnder = it,
                                showBottom = oddsEnabled,
                                peopleChoiceTabType = EuroPeopleChoiceTabType.OVER_UNDER
                            )
                        }))
                    }
                }
                adapter.update(itemList)

            } else if (peopleChoiceTab == EuroPeopleChoiceTabType.ONE_X_TWO.id) {
                val itemList = mutableListOf<Section>()
                // 1X2 holds one object per period rather than a list, so the check is for null,
                // and there is no top EuroMatchItem.
                if (
                    peopleChoice?.f_HXW == null &&
                    peopleChoice?.h_HXW == null
                ) {
                    binding.noDataLayout.hide()
                    return
                }
                // Each present period gives two sections, a header and a single detail item, so
                // both periods give 4 sections.
                peopleChoice?.f_HXW?.let { f_HXW ->
                    itemList.add(
                        Section(
                            EuroPeopleChoiceHeaderItem(
                                getString(R.string.euro_full_time),
                                EuroPeopleChoiceTabType.ONE_X_TWO
                            )
                        )
                    )
                    itemList.add(
                        Section(
                            EuroMatchDetailsItem(
                                matchDetails = details,
                                oneXTwo = f_HXW,
                                showBottom = oddsEnabled,
                                peopleChoiceTabType = EuroPeopleChoiceTabType.ONE_X_TWO
                            )
                        )
                    )
                }
                peopleChoice?.h_HXW?.let { h_HXW ->
                    itemList.add(
                        Section(
                            EuroPeopleChoiceHeaderItem(
                                getString(R.string.euro_half_time),
                                EuroPeopleChoiceTabType.ONE_X_TWO
                            )
                        )
                    )
                    itemList.add(
                        Section(
                            EuroMatchDetailsItem(
                                matchDetails = details,
                                oneXTwo = h_HXW,
                                showBottom = oddsEnabled,
                                peopleChoiceTabType = EuroPeopleChoiceTabType.ONE_X_TWO
                            )
                        )
                    )
                }
                adapter.update(itemList)
            }
        } else if (selectedTab == EuroTabType.STATISTIC.id) {
            // Same no-data handling as the people's choice tab, for statistics.
            if (statistics == null) {
                binding.noDataLayout.hide()
            } else {
                binding.noDataLayout.show()
            }
            if (statistics == null) return
            if (statisticsTab == EuroStatisticTabType.SUMMARY.id) {
                // SUMMARY shows a single EuroMatchItem built from the whole statistics object.
                statsAdapter.update(listOf(EuroMatchItem(statistics!!)))
            } else if (statisticsTab == EuroStatisticTabType.H2H.id) {
                val item2 = statistics!!.h2H
                // The old headers are removed before the new one is set on the reused sections.
                h2hAdapter.removeHeader()
                historyAdapter.removeHeader()

                // The H2H header is built from both the banner entry and the statistics, and the
                // history rows are filled below it.
                h2hAdapter.setHeader(DetailsBindingItem(details, statistics!!))
                updateHistory(item2)

                statsAdapter.update(listOf(h2hAdapter, historyAdapter))
            } else if (statisticsTab == EuroStatisticTabType.LINEUPS.id) {

                // Players with isSub true are left out. A null isSub counts as a starter.
                val hLineups =
                    statistics!!.hLineups?.filter { it.isSub != true } ?: emptyList()
                val aLineups =
                    statistics!!.aLineups?.filter { it.isSub != true } ?: emptyList()

                // Each side with players gets a header item built from the banner entry at
                // position 0, then one row per player numbered from 1 with the last row flagged.
                // The final argument is 1 for home and 0 for away. For 11 starters this gives 12
                // items.
                val homeItems = if (hLineups.isEmpty()) emptyList<LineupPlayerItem>() else {
                    buildList {
                        add(
                            LineupPlayerItem(
                                details, null, true, false, 0, 1
                            )
                        )
                        hLineups.forEachIndexed { index, lineUp ->
                            add(
                                LineupPlayerItem(
                                    null, lineUp, false, hLineups.size == index + 1, index + 1, 1
                                )
                            )
                        }
                    }
                }
                val awayItems = if (aLineups.isEmpty()) emptyList<LineupPlayerItem>() else {
                    buildList {
                        add(
                            LineupPlayerItem(
                                details, null, true, false, 0, 0
                            )
                        )
                        aLineups.forEachIndexed { index, lineUp ->
                            add(
                                LineupPlayerItem(
                                    null, lineUp, false, aLineups.size == index + 1, index + 1, 0
                                )
                            )
                        }
                    }
                }

                // Merging away and home items
                val mergedList = awayItems + homeItems

                // Checking if the merged list is empty
                if (mergedList.isEmpty()) {
                    // Both sides are empty, so a no-data item 40% of the screen height is shown,
                    // for example 800 for a height of 2000. If no context is available the height
                    // is 0.
                    val height = this.binding?.root?.context?.getScreenSize()?.y ?: 0
                    val noDataItem = NoDataItem((height * .4).toInt())
                    statsAdapter.update(listOf(noDataItem))
                } else {
                    statsAdapter.update(mergedList)
                }
            } else if (statisticsTab == EuroStatisticTabType.TIMELINE.id) {
                // A null timeline is treated as empty, which shows the no-data item below the
                // header.
                val events = statistics!!.timeLine ?: emptyList()
                timelineHeaderAdapter.removeHeader()
                timelineAdapter.removeHeader()

                timelineHeaderAdapter.setHeader(EuroMatchItem(details))

                val timelineList = mutableListOf<Group>()
                if (events.isEmpty()) {
                    val height = this.binding?.root?.context?.getScreenSize()?.y ?: 0
                    val noDataItem = NoDataItem((height * .4).toInt())
                    timelineList.add(noDataItem)
                }
                // Finds the first event whose eType matches TimelineEventType.EXTRA_TIME. The
                // result is -1 when there is none, and then no item gets a true flag.
                val indexExtraTime = events.indexOfFirst { event ->
                    event.eType?.let { type -> TimelineEventType.values().firstOrNull { it.type == type } } == TimelineEventType.EXTRA_TIME
                }
                // The flag is true only for events before the extra-time marker. With 5 events and
                // the marker at index 3, items 0 to 2 get true and items 3 and 4 get false.
                val timelineItems = events.mapIndexed { index, timeLine ->
                    TimelineEventItem(timeLine, index, index < indexExtraTime)
                }
                timelineList.addAll(timelineItems)
                timelineAdapter.update(timelineList)

                statsAdapter.update(listOf(timelineHeaderAdapter, timelineAdapter))
            }

            // Only the statistics branch reaches this line; statsAdapter goes back into the root
            // adapter that was cleared above.
            adapter.add(statsAdapter)
        }
    }

    // endregion

    // region function
    fun addPenaltyEvents(
        penaltyItemList: ArrayList<EuroPenaltyItem>,
        isHome: Boolean
    ) {
        // Appends one inflated penalty label per item to the home or away container in the match
        // header, after any views already in it.
        binding?.let { binding ->
            binding.euroMatch.let { header ->
                penaltyItemList.forEach {
                    val layout = if (isHome) header.llHomePenalty else header.llAwayPenalty
                    val context =
                        if (isHome) header.llHomePenalty.context else header.llAwayPenalty.context
                    // Inflated with attachToRoot false so the item can bind its views before
                    // addView places the root.
                    val itemBinding = DataBindingUtil.inflate<LabelBinding>(
                        LayoutInflater.from(context),
                        R.layout.item_event_euro_penalty,
                        layout,
                        false
                    )
                    it.bindPenaltyViews(itemBinding)
                    if (isHome) {
                        header.llHomePenalty.addView(itemBinding.root)
                    } else {
                        header.llAwayPenalty.addView(itemBinding.root)
                    }
                }
            }

        }
    }

    /** Selects the top tab at [tabIndex] (0 people's choice, 1 statistics) as a tap on it does. */
    fun switchTab(smoothScroll: Boolean, tabIndex: Int) {
        // An index outside 0 and 1 does nothing. The same handler fv1 was given is then called
        // with the tab id and an empty label.
        val tabId = listOf(EuroTabType.PEOPLE_CHOICE.id, EuroTabType.STATISTIC.id).getOrNull(tabIndex) ?: return
        val b = binding ?: return
        EuroDetailsBindingLambda(this, b, 2).invoke(tabId to "")
    }

    /**
     * Applies only when eventId is null or matches this match; other events' updates are ignored.
     */
    fun updatePlayIcon(isPlaying: Boolean, eventId: Int?) {
        if (eventId == null || eventId == getArgs().euroMatchId) {
            this.isPlaying = isPlaying
            binding?.euroMatch?.let { header ->
                // Language order: English, Vietnamese, Thai
                val icon = when (viewModel.languageCode.ordinal) {
                    0 -> if (this.isPlaying) R.drawable.euro_ic_watch_en_close else R.drawable.euro_ic_watch_en_play
                    1 -> if (this.isPlaying) R.drawable.euro_ic_watch_vn_close else R.drawable.euro_ic_watch_vn_play
                    2 -> if (this.isPlaying) R.drawable.euro_ic_watch_th_close else R.drawable.euro_ic_watch_th_play
                    else -> return
                }
                header.ivWatchPlay.setImageResource(icon)
            }
        }
    }

    /**
     * Shows all history rows when isExpanded is set, otherwise the first DEFAULT_STATE + 2. For
     * example, 7 matches collapsed show 2 rows, and the footer gets the total of 7 and the limit
     * of 2.
     */
    fun updateHistory(h2h: H2H?) {
        val historyItems = h2h?.history.orEmpty()
        val displayedItems = historyItems.take(if (isExpanded) historyItems.size else DEFAULT_STATE + 2).mapIndexed { index, item -> PreviousMatchItem(item, index) }
        // The ShowAllFooter is always added, even when the history is empty. Its click goes
        // through a LambdaDispatcher that carries the h2h data.
        val fullList = displayedItems.toMutableList<Group>().apply {
            add(
                ShowAllFooter(
                    historyItems.size,
                    DEFAULT_STATE + 2,
                    isExpanded,
                    LambdaDispatcher(this@EuroDetailsFragment, 10, h2h),
                    0
                )
            )
        }
        historyAdapter.update(fullList)
    }

    /**
     * Returns the navigation arguments held in viewModelLazy.
     */
    fun getArgs(): EuroDetailsArgs = viewModelLazy

    /**
     * Uses getParent() first and falls back to the MainActivity's home fragment; returns null when
     * neither is available.
     */
    fun getHomeFragment(): HomeFragment? {
        return getParent() ?: (parentFragment?.activity as? MainActivity)?.getHomeFragment()
    }
    // endregion

    // region CompanionObject
    companion object {
        /**
         * Base for the collapsed history limit in updateHistory, which adds 2 to it.
         */
        const val DEFAULT_STATE = 0
    }
    // endregion
}
