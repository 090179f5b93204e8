/*
 * Checks that RefreshTimer calls its listener once per period on the main looper and stops calling
 * after stop. It also checks that schedule gives exactly one later call.
 */
package com.dramenia.sbk.mg.common

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RefreshTimerTest {

    @Test
    fun refreshesEveryPeriodUntilStopped() {
        var calls = 0
        val timer = RefreshTimer()
        timer.setListener(object : RefreshTimer.RefreshListener {
            override fun onRefresh() {
                calls++
            }
        })
        val looper = shadowOf(Looper.getMainLooper())

        timer.start(1000L, false)
        // At 999 ms the first 1000 ms period has not yet elapsed. The next 2001 ms bring the clock
        // to 3000 ms, giving calls at 1000, 2000 and 3000.
        looper.idleFor(Duration.ofMillis(999))
        assertEquals(0, calls)
        looper.idleFor(Duration.ofMillis(2001))
        assertEquals(3, calls)

        timer.stop()
        // After stop, 5000 ms of idling adds no calls.
        looper.idleFor(Duration.ofMillis(5000))
        assertEquals(3, calls)

        timer.schedule(500L)
        looper.idleFor(Duration.ofMillis(5000))
        // schedule(500) fires once: 5000 ms of idling adds one call, not ten.
        assertEquals(4, calls)
    }
}
