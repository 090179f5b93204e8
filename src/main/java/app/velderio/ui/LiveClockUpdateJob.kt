/*
 * Runs a one-second loop over the lobby fragment's tab map. Each displayed event that has a live
 * clock gets one tick, and its new time text is written into its bound row.
 */
package app.velderio.ui

import app.databinding.LobbyItemBinding
import app.lobby.events.formatClockTime
import com.n8.sbk.view.sportbook.SportBookLobbyFragment
import com.xwray.groupie.databinding.GroupieViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Advances every shown live clock by one second per tick and replaces the time part of the event's date text.
suspend fun CoroutineScope.updateLiveClocks(fragment: SportBookLobbyFragment) {
    while (isActive) {
        fragment.tabMap.entries.forEach { (eventId, bindingTab) ->
            try {
                fragment.displayedEvents.firstOrNull { it.eventId == eventId }?.let { event ->
                    event.liveClock?.run {
                        // Only the last space-separated word is dropped, so "a b 45:10" becomes "a
                        // b" and the ticked time is appended again.
                        val timeStr = event.eventDateTime.split(" ").dropLast(1).joinToString(" ")
                        // A clockwise clock counts up; any other clock counts down.
                        seconds += if (isClockWise) 1 else -1
                        event.eventDateTime = "%s %s".format(timeStr, seconds.formatClockTime())
                        (bindingTab as GroupieViewHolder<*>?)?.run { (binding as LobbyItemBinding).tvEventTime.text = event.eventDateTime }
                    }
                }
            } catch (e:Throwable) {
                // Any failure for an entry, such as a failed cast, removes it from the map, so it
                // is not ticked again.
                fragment.tabMap.remove(eventId)
            }
        }
        delay(1000L)
    }
}
