/*
 * Updates the elapsed-time text of attached event rows once per second while the coroutine scope
 * is active. On each pass, every attached holder's event gets its live clock moved by one second
 * in either direction, and the date text's last word is swapped for the new time.
 */
package app.lobby.events

import com.n8.sbk.model.sbkmodel.GeneralEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class LiveClockTicker(
    private val scope: CoroutineScope,
    private val adapter: LeagueAdapter
) {
    suspend fun run() {
        while (scope.isActive) {
            (adapter.attachedHolders as MutableMap<Int, EventViewHolder2>).entries.forEach { (position, holder) ->
                try {
                    // Rows without an event at that position or without a live clock are skipped.
                    val generalEvent = adapter.events.getOrNull(position) as GeneralEvent? ?: return@forEach
                    val liveClock = generalEvent.liveClock ?: return@forEach
                    // replace the trailing clock part of the date text with the updated time
                    val startDate = generalEvent.eventDateTime.split(" ").dropLast(1).joinToString(" ")
                    // A clockwise clock counts up; otherwise it counts down.
                    liveClock.seconds = liveClock.seconds + if (liveClock.isClockWise) 1 else -1
                    val durationText = "$startDate ${liveClock.seconds.formatClockTime()}"
                    generalEvent.eventDateTime = durationText
                    holder.tvDurationTime.text = generalEvent.eventDateTime
                } catch (e: Throwable) {
                    // A row that throws is detached from further updates.
                    adapter.attachedHolders.remove(position)
                }
            }
            delay(1000)
        }
    }
}
