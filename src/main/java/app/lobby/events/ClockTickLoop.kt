/*
 * Advances a match clock by one step each second while the coroutine is active, rewriting the last
 * word of the shared time text and copying the result into the fragment's hint and summary views.
 */
package app.lobby.events

import com.n8.sbk.model.sbkmodel.ClockingTimer
import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.runClockTick(
    timeText: Ref.ObjectRef<String>,
    clockTimer: ClockingTimer,
    fragment: GeneralSportDetailsFragment,
) {
    while (isActive) {
        // everything before the last token (the previously shown time)
        val prefix = timeText.element.split(" ").dropLast(1).joinToString(" ")
        clockTimer.seconds += if (clockTimer.isClockWise) 1 else -1
        // With a one-word text the prefix is empty, so the new text begins with a space.
        timeText.element = String.format("%s %s", prefix, clockTimer.seconds.formatClockTime())
        fragment.binding?.hintText?.text = timeText.element
        fragment.binding?.summaryText?.text = timeText.element
        delay(1000L)
    }
}
