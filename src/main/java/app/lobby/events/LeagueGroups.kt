package app.lobby.events

import com.n8.sbk.model.sbkmodel.GeneralEvent

/**
 * A league's events as the league rows show them (spelled `groupItems`/`ViewUtils.groupByLeague`): league id to its
 * events, leagues in the order their first event comes; with [groupLive] a league's live events come before the others.
 */
fun List<Any>.groupByLeague(groupLive: Boolean): Map<Int, List<GeneralEvent>> {
    val groups = LinkedHashMap<Int, MutableList<GeneralEvent>>()
    for (item in this) {
        val event = item as GeneralEvent
        groups.getOrPut(event.leagueId) { ArrayList() }.add(event)
    }
    if (groupLive) {
        for (events in groups.values) events.sortBy { if (it.isLive) 0 else 1 }
    }
    return groups
}
