/*
 * Drives one RecyclerView in either of two modes, fixed by the constructor used: league groups,
 * each with a collapsible nested event list, or parlay bet options whose odds and handicap changes
 * get highlighted. Most fields mean different things in each mode, so every bind casts them to the
 * types of the current mode. In league mode, updateAdapter supplies the groups and the listener,
 * and each expanded group reuses one cached LeagueAdapter per league id. In parlay mode, each bind
 * compares the item with a stored copy from the previous bind at the same position, highlights any
 * change and then replaces that copy.
 */
package app.lobby.events

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData
import com.n8.sbk.model.sbkmodel.GeneralEvent
import com.selvenia.v9.R
import app.util.hide as gone
import app.util.showIf as setVisibleOrGone
import app.util.showIf
import app.util.show as visible
import app.sbk.util2.OddsFormatter
import app.util.ProductCategory
import app.sbk.util.SbkUtils
import app.util.UiHelper
import jalvedor.BackgroundTasks
import java.io.Serializable
import jalvedor.JalveDorDialog

/**
 * The casts are unchecked because the shared fields are typed Any? or hold untyped collections.
 */
@Suppress("UNCHECKED_CAST")
class JalveDorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: league headers with nested event lists, 1: parlay bet options
    val mode: Int
    /**
     * League mode only: when true, the last group shows a "load more" button.
     */
    var showLoadMore: Boolean = false
    /**
     * League mode holds a RecycledViewPool created on first bind; parlay mode casts this to
     * JalveDorDialog, which is told about updates and removals.
     */
    var viewPoolOrListener: Any? = null
    /**
     * League mode maps league id to its events, in display order; parlay mode maps selection key
     * to the Handler used for odds highlights.
     */
    var leagueGroupsOrOddsHandlers: MutableMap<Any?, Any?>
    /**
     * League mode holds the ids of collapsed leagues; parlay mode holds the bet options on
     * display, one per position.
     */
    var collapsedIdsOrItems: ArrayList<Any?>
    /**
     * League mode caches the child LeagueAdapter per league id; parlay mode maps selection key to
     * the Handler that resets a handicap highlight.
     */
    val childAdaptersOrHandicapHandlers: LinkedHashMap<Any?, Any?>
    /**
     * League mode holds the listener cast to LeagueEventListener or SportDetailsCallback; parlay
     * mode holds the ProductCategory.
     */
    var eventListenerOrProvider: Any? = null
    /**
     * League mode reads this as the selected event id; parlay mode holds the snapshot list of what
     * each position showed on its last bind.
     */
    var selectedIdOrPreviousItems: Serializable? = null

    constructor() : super() {
        mode = 0
        leagueGroupsOrOddsHandlers = LinkedHashMap()
        collapsedIdsOrItems = ArrayList()
        childAdaptersOrHandicapHandlers = LinkedHashMap()
    }

    /**
     * Parlay mode starts with an empty snapshot list, and every bind reads the snapshot at its own
     * position, so that list must be at least as long as the items.
     */
    constructor(sbkProvider: ProductCategory) : super() {
        mode = 1
        eventListenerOrProvider = sbkProvider
        collapsedIdsOrItems = ArrayList()
        selectedIdOrPreviousItems = ArrayList<GeneralBetOptionData>()
        leagueGroupsOrOddsHandlers = LinkedHashMap()
        childAdaptersOrHandicapHandlers = LinkedHashMap()
    }

    /** Mode 0: the league groups to show (league id to its events), who hears "load more", and whether it shows. */
    fun updateAdapter(listener: Any?, showLoadMore: Boolean, groups: Map<Int, List<GeneralEvent>>) {
        eventListenerOrProvider = listener
        this.showLoadMore = showLoadMore
        // The copy keeps the caller's iteration order, which getItemId and onBindViewHolder use to
        // map positions to league ids.
        leagueGroupsOrOddsHandlers = LinkedHashMap(groups)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = when (mode) {
        0 -> leagueGroupsOrOddsHandlers.size
        else -> collapsedIdsOrItems.size
    }

    override fun getItemId(position: Int): Long {
        val id = when (mode) {
            // League ids and market ids serve as stable ids.
            0 -> (leagueGroupsOrOddsHandlers.keys.toList()[position] as Number).toInt()
            else -> (collapsedIdsOrItems[position] as GeneralBetOptionData).marketId
        }
        return id.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val leagueHolder = holder as LeagueViewHolder
                if (viewPoolOrListener == null) {
                    val pool = RecyclerView.RecycledViewPool()
                    viewPoolOrListener = pool
                    pool.setMaxRecycledViews(getItemViewType(position), leagueGroupsOrOddsHandlers.size)
                }
                val leagueId = (leagueGroupsOrOddsHandlers.keys.toList()[position] as Number).toInt()
                val owner = leagueHolder.adapter
                // Binding stops if the league id has no event list.
                val leagueEvents = owner.leagueGroupsOrOddsHandlers[leagueId] as List<GeneralEvent>? ?: return
                SbkUtils.loadImage(leagueHolder.leagueIconView, leagueEvents.firstOrNull()?.leagueIcon)
                val firstEvent = leagueEvents.first()
                val isExpanded = !owner.collapsedIdsOrItems.contains(leagueId)
                // With three groups and showLoadMore true, only position 2 shows the button.
                val isBottomGroup = (position == owner.itemCount - 1) && owner.showLoadMore
                val loadMoreButton = leagueHolder.loadMoreView
                loadMoreButton.setVisibleOrGone(isBottomGroup)
                val recyclerLayout = leagueHolder.eventsRecyclerView
                recyclerLayout.setVisibleOrGone(isExpanded)
                leagueHolder.headerSeparator.showIf(isExpanded, true)
                // The arrow points up (180°) while expanded and down while collapsed.
                leagueHolder.collapseIconView.rotation = if (!isExpanded) -0f else 180f
                leagueHolder.leagueTitleView.text = firstEvent.leagueName
                if (isBottomGroup) {
                    loadMoreButton.setOnClickListener {
                        (owner.eventListenerOrProvider as LeagueEventListener?)?.onFetchMoreLeagueMatches()
                    }
                }
                // Toggles the league: if remove finds no id, the league was expanded and is now
                // added as collapsed; the rebind then applies the new state.
                leagueHolder.headerLayout.setOnClickListener {
                    val clickedLeagueId = owner.leagueGroupsOrOddsHandlers.keys.toList()[position]
                    if (!owner.collapsedIdsOrItems.remove(clickedLeagueId)) {
                        owner.collapsedIdsOrItems.add(clickedLeagueId)
                    }
                    owner.notifyItemChanged(position)
                }
                if (isExpanded) {
                    val childAdapters = owner.childAdaptersOrHandicapHandlers
                    // Stable ids are switched on only for a newly created adapter, because
                    // RecyclerView refuses that change once an adapter has observers.
                    val isNewAdapter = childAdapters[leagueId] == null
                    val adapter = childAdapters[leagueId] as LeagueAdapter?
                        ?: LeagueAdapter(owner.eventListenerOrProvider as SportDetailsCallback?)
                    if (isNewAdapter) {
                        adapter.setHasStableIds(true)
                    }
                    val selectedEventId = owner.selectedIdOrPreviousItems as Int?
                    adapter.favCounts = ArrayList<Any?>()
                    // Passes the event list, position and selected id to LoadEventsAction, plus a
                    // callback that refreshes the child list.
                    BackgroundTasks.runInBackground(
                        LoadEventsAction(adapter, leagueEvents, position, selectedEventId),
                        { adapter.notifyDataSetChanged() }
                    )
                    val manager: LinearLayoutManager?
                    if (recyclerLayout.adapter != null && recyclerLayout.adapter == adapter) {
                        manager = recyclerLayout.layoutManager as LinearLayoutManager?
                    } else {
                        manager = LinearLayoutManager(recyclerLayout.context)
                        recyclerLayout.layoutManager = manager
                        recyclerLayout.adapter = adapter
                    }
                    manager?.isItemPrefetchEnabled = true
                    // Prefetches as many rows as the league has events.
                    manager?.initialPrefetchItemCount = leagueEvents.size
                    // No item animator, so the repeated full refreshes of the nested list are not
                    // animated.
                    recyclerLayout.itemAnimator = null
                    childAdapters[leagueId] = adapter
                }
            }
            else -> {
                val parlayHolder = holder as EventViewHolder
                // Returns if the position has no item.
                val data = collapsedIdsOrItems.getOrNull(position) as GeneralBetOptionData? ?: return
                val owner = parlayHolder.adapter
                val previous = (owner.selectedIdOrPreviousItems as List<GeneralBetOptionData>)[position]
                // For example, event 42 and selection 7 give the key "42-7", which ties handlers
                // and the odds view to one selection.
                val selectionKey = "${data.eventId}-${data.selectionId}"
                val marketId = data.marketId
                val isMarketClosed = data.isMarketClosed
                // Comparison is numeric, so "1.90" against "1.9" triggers no highlight, though the
                // strings differ.
                if (previous.displayOdds != data.displayOdds && !isMarketClosed) {
                    val oldOdds: Double? = previous.displayOdds.toDouble()
                    val newOdds = data.displayOdds.toDouble()
                    if (oldOdds != newOdds && oldOdds != null) {
                        val handler = owner.leagueGroupsOrOddsHandlers[selectionKey] as Handler?
                            ?: Handler(Looper.getMainLooper())
                        BackgroundTasks.runInBackground(null, OddsChangeHighlighter(handler, parlayHolder.adapter, selectionKey, newOdds, oldOdds, parlayHolder))
                    }
                }
                val handicapText = parlayHolder.betPointsView
                if (previous.handicap != data.handicap) {
                    val oldHandicap = previous.handicap
                    val newHandicap = data.handicap
                    // A highlight needs both handicap values, and the new one must not be blank.
                    if (oldHandicap != newHandicap && oldHandicap != null && newHandicap != null) {
                        val handicapHandlers = owner.childAdaptersOrHandicapHandlers
                        val handler = handicapHandlers[selectionKey] as Handler? ?: Handler(Looper.getMainLooper())
                        if (!newHandicap.isBlank()) {
                            // Pending resets are dropped, so a second change within five seconds
                            // restarts the five-second highlight.
                            handler.removeCallbacksAndMessages(null)
                            handicapHandlers[selectionKey] = handler
                            handicapText.setBackgroundColor(
                                ContextCompat.getColor(handicapText.context, R.color.n8sbk_jalvedor_bet_point_change_bg)
                            )
                            handicapText.setTextColor(ContextCompat.getColor(handicapText.context, R.color.n8sbk_text_white_1))
                            handler.postDelayed(DelayedViewUpdate(parlayHolder, 0), 5000L)
                        }
                    }
                }
                if (previous.marketId != data.marketId) {
                    previous.marketId = data.marketId
                }
                // Falls back to displayName when betTeamName is null or blank.
                parlayHolder.betTeamNameView.text =
                    if (!data.betTeamName.isNullOrBlank()) data.betTeamName else data.displayName
                // Handicap text appears only for handicap or over/under markets.
                handicapText.text = if (!data.isHandicap && !data.isOverUnder) null else data.handicap
                parlayHolder.betTypeNameView.text = OddsFormatter.formatSelectionName(
                    data.imBetData?.betTypeId,
                    data.selectionName
                )
                parlayHolder.leagueNameView.text = data.leagueName
                parlayHolder.teamNameView.text = data.teamsName
                val oddsText = parlayHolder.oddsView
                if (isMarketClosed) {
                    // keep the last shown odds of this selection while the market is closed
                    if (oddsText.text.trim().isEmpty() || oddsText.tag != selectionKey) {
                        oddsText.text = String.format("@%s", data.displayOdds)
                    }
                } else {
                    oddsText.text = String.format("@%s", data.displayOdds)
                }
                // The tag records which selection this odds view now shows, for the closed-market
                // check on the next bind.
                oddsText.tag = selectionKey
                val scoreText = parlayHolder.eventScoreView
                // The score, such as "(2-1)", shows only in play with a non-blank score.
                if (data.inPlay) {
                    if (!data.teamsScore.isNullOrBlank()) {
                        scoreText.text = String.format("(%s)", data.teamsScore)
                        scoreText.visible()
                    } else {
                        scoreText.gone()
                    }
                } else {
                    scoreText.gone()
                }
                val marketStatusText = parlayHolder.errorWarningView
                marketStatusText.setVisibleOrGone(isMarketClosed)
                marketStatusText.text = if (isMarketClosed) {
                    UiHelper.getString(
                        if (data.isMarketDiffed) R.string.n8sbk_market_diffed else R.string.n8sbk_market_close
                    )
                } else ""
                (owner.selectedIdOrPreviousItems as MutableList<GeneralBetOptionData>)[position] = data.copy()
                (owner.viewPoolOrListener as JalveDorDialog?)?.onBetOptionUpdated(marketId, data)
                // The click removes using the position and data captured at this bind.
                parlayHolder.closeMarketLayout.setOnClickListener {
                    (owner.viewPoolOrListener as JalveDorDialog?)?.removeBetOption(position, data)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (mode) {
            0 -> {
                // The view is inflated without a parent, so its root layout params are lost and
                // are set here to full width and wrapped height.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.n8sbk_item_event_header, null)
                view.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                LeagueViewHolder(this, view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.n8sbk_item_parlay_info, null)
                view.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                EventViewHolder(this, view)
            }
        }
}
