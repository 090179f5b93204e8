@file:JvmName("SafeClick")

package app.util

import android.os.SystemClock
import android.view.View

/**
 * A click listener that lets one click through and ignores further clicks on the same view until
 * [interval] milliseconds have passed, so a double tap does not open a screen or send a request twice.
 */
@JvmOverloads
fun View.setOnSafeClickListener(interval: Long = 1000L, onClick: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            onClick(it)
        }
    }
}
