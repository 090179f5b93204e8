package leagues

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.jalvedor.BasketballEventAdapter
import app.jalvedor.EventFavoriteListener
import app.jalvedor.EventListAdapter
import app.jalvedor.EventListAdapter2
import app.jalvedor.JalveDorController
import app.jalvedor.LeagueViewHolder
import app.jalvedor.MarketActionListener
import app.jalvedor.TennisEventAdapter
import app.util.AppConfig
import app.util.UiHelper
import app.util.showIf
import com.n8.sbk.model.sbkmodel.StreamVideoGroup
import com.n8.sbk.model.sbkmodel.im.Event
import com.n8.sbk.model.sbkmodel.im.StreamVideo
import com.selvenia.v9.R

/**
 * The IM lobby's league list: one row per competition (logo, name, collapse arrow; "load more" on the last row while
 * more pages exist) with the competition's events in a nested list. The event rows' adapter depends on the sport:
 * soccer (1), basketball (2), tennis (3), every other sport the baseball-style rows; one adapter is kept per
 * competition, so their odds and clocks survive rebinds.
 */
class LeagueIMAdapter : JalveDorController() {

    /** Events by competition id, in the order the lobby listed them. */
    var events: Map<Int, List<Event>> = LinkedHashMap()
    /** Competition ids in row order. */
    val items: MutableList<Int> = ArrayList()
    /** Competitions whose events are shown. */
    var expandedIds: MutableList<Int> = ArrayList()
    /** The bet type chosen in the lobby's chip row (a BetTypeOption id). */
    var filterIndex: Int? = null
    /** The sport (IM sport id). */
    var sportType = 0
    /** The lobby's segment (a BetListFilter id: in-play, today, early, favourites). */
    var displayMode = 0
    var showLoadMore = false
    var streams: Map<Int, List<StreamVideo>> = LinkedHashMap()
    val soccerAdapters = LinkedHashMap<Int, EventListAdapter2>()
    val basketballAdapters = LinkedHashMap<Int, BasketballEventAdapter>()
    val tennisAdapters = LinkedHashMap<Int, TennisEventAdapter>()
    val otherAdapters = LinkedHashMap<Int, EventListAdapter>()

    fun setData(
        listener: MarketActionListener,
        sportType: Int,
        displayMode: Int,
        events: Map<Int, List<Event>>,
        streamGroups: Map<*, *>,
        showLoadMore: Boolean
    ) {
        this.listener = listener
        // A basketball row's favourite star toggles the favourite as the other rows do (onLeagueClick(eventId, sport)).
        favoriteListener = EventFavoriteListener { eventId, sportId -> listener.onLeagueClick(eventId, sportId) }
        if (this.sportType != sportType) {
            soccerAdapters.clear()
            basketballAdapters.clear()
            tennisAdapters.clear()
            otherAdapters.clear()
        }
        this.sportType = sportType
        this.displayMode = displayMode
        this.events = events
        this.showLoadMore = showLoadMore
        streams = streamGroups.values.filterIsInstance<StreamVideoGroup>().associate { it.eventId to it.sources }
        items.clear()
        items.addAll(events.keys)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.n8sbk_item_event_header, parent, false)
        return LeagueViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder as LeagueViewHolder
        val competitionId = items[position]
        val leagueEvents = events[competitionId] ?: return
        val first = leagueEvents.firstOrNull() ?: return
        val isExpanded = expandedIds.contains(competitionId)
        UiHelper.loadImage(AppConfig.leagueLogoUrl + competitionId + ".png", row.leagueIcon, 0)
        row.leagueTitle.text = first.competition.competitionName
        row.loadMoreText.showIf(position == items.size - 1 && showLoadMore)
        row.eventsList.showIf(isExpanded)
        row.headerSeparator.showIf(isExpanded)
        row.collapseIcon.rotation = if (isExpanded) 180f else -0f
        row.headerLayout.setOnClickListener {
            // Toggles the competition: removing its id collapses it, adding it expands it.
            if (!expandedIds.remove(competitionId)) {
                expandedIds.add(competitionId)
            }
            notifyItemChanged(position)
            listener?.submitLeagues(expandedIds)
        }
        if (!isExpanded) {
            return
        }
        val adapter = eventAdapter(competitionId, leagueEvents)
        val list = row.eventsList
        if (list.adapter != adapter) {
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = adapter
        }
        list.itemAnimator = null
        adapter.notifyDataSetChanged()
    }

    /** The competition's event adapter for the current sport, made on first use, given the lobby's state. */
    fun eventAdapter(competitionId: Int, leagueEvents: List<Event>): RecyclerView.Adapter<*> = when (sportType) {
        1 -> soccerAdapters.getOrPut(competitionId) { EventListAdapter2().apply { setHasStableIds(true) } }.apply {
            jalveDorCallback = this@LeagueIMAdapter
            oddsBinder = this@LeagueIMAdapter
            selectedIndex = displayMode
            pinnedPosition = filterIndex
            streamVideosByEvent = streams
            events = leagueEvents
        }
        2 -> basketballAdapters.getOrPut(competitionId) { BasketballEventAdapter().apply { setHasStableIds(true) } }.apply {
            selectedMarket = this@LeagueIMAdapter
            displayMode = this@LeagueIMAdapter.displayMode
            selectedMarketTypeId = filterIndex
            streamsByEventId = streams
            events = leagueEvents
        }
        3 -> tennisAdapters.getOrPut(competitionId) { TennisEventAdapter().apply { setHasStableIds(true) } }.apply {
            selectedMarket = this@LeagueIMAdapter
            selectedTab = displayMode
            selectedMarketTypeId = filterIndex
            streamVideos = streams
            events = leagueEvents
        }
        else -> otherAdapters.getOrPut(competitionId) { EventListAdapter().apply { setHasStableIds(true) } }.apply {
            jalveDorController = this@LeagueIMAdapter
            secondaryCallback = this@LeagueIMAdapter
            selectedTypeId = sportType
            displayMode = this@LeagueIMAdapter.displayMode
            selectedOddsType = filterIndex
            streamVideosByEvent = streams
            events = leagueEvents
        }
    }
}
