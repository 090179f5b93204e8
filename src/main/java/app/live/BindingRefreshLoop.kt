/*
 * Each interval, posts GoalState.onDelayElapsed onto the binding root's view queue until the
 * coroutine is cancelled. It skips the post but keeps looping while binding or root is null.
 */
package app.live

import kotlinx.coroutines.delay
import app.live.GoalState

class BindingRefreshLoop(
    private val holder: GoalState,
    private val intervalMillis: Long
) {

    suspend fun refresh() {
        while (true) {
            holder.binding?.root?.post { GoalState.onDelayElapsed(holder) }
            delay(intervalMillis)
        }
    }
}
