/*
 * Checks which drawable PenaltyShootPulseWidget's ImageView shows for each kick status and
 * background, and whether the ripple children animate. A ripple is measured by drawing it onto a
 * small canvas and reading the radius of the first circle it drew. A changed radius therefore
 * shows that the animation ran.
 */
package com.dramenia.sbk.mg.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.ImageView
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.eventcard.PenaltyShootStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PenaltyShootPulseWidgetTest {

    @Test
    fun indicatorShowsTheKickStatus() {
        val widget = PenaltyShootPulseWidget(RuntimeEnvironment.getApplication())
        // Children are told apart by type: the first ImageView is the indicator, and in the ripple
        // tests every child that is not an ImageView is a ripple.
        val icon = (0 until widget.childCount).map { widget.getChildAt(it) }.filterIsInstance<ImageView>().first()

        // With false the current kick gets the light-background icon, and the next test shows true
        // giving the dark one. The status passed in is also kept and read back through status.
        widget.setStatusIndicator(PenaltyShootStatus.CURRENT, false, 2)
        assertEquals(R.drawable.sbk_penalty_indicator_current_lightbg, shadowOf(icon.drawable).createdFromResId)
        assertEquals(PenaltyShootStatus.CURRENT, widget.status)

        widget.setStatusIndicator(PenaltyShootStatus.MISS, false, 2)
        assertEquals(R.drawable.sbk_penalty_indicator_missed, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun currentKickOnTheScoreRowKeepsTheDarkIcon() {
        val widget = PenaltyShootPulseWidget(RuntimeEnvironment.getApplication())
        val icon = (0 until widget.childCount).map { widget.getChildAt(it) }.filterIsInstance<ImageView>().first()

        widget.setStatusIndicator(PenaltyShootStatus.CURRENT, true, 2)
        assertEquals(R.drawable.sbk_penalty_indicator_current_darkbg, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun ripplesGrowWhileTheKickIsCurrent() {
        val widget = PenaltyShootPulseWidget(RuntimeEnvironment.getApplication())
        val ripples = (0 until widget.childCount).map { widget.getChildAt(it) }.filter { it !is ImageView }
        fun radii() = ripples.map { ripple ->
            val canvas = Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
            ripple.draw(canvas)
            shadowOf(canvas).getDrawnCircle(0).radius
        }
        // The first ripple's radius before any status is set is the baseline.
        val startRadius = radii().first()

        widget.setStatusIndicator(PenaltyShootStatus.CURRENT, false, 2)
        // Moves the main looper's clock on by 500 ms and runs what falls due, giving an animation
        // started by CURRENT time to widen the rings.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertTrue(radii().any { it > startRadius })
    }

    @Test
    fun ripplesStopWhenTheKickIsOverAfterTheCurrentStatusWasAppliedTwice() {
        // frames drawn as the clock moves, so a running ripple keeps changing the rings
        ShadowChoreographer.setPaused(true)
        val widget = PenaltyShootPulseWidget(RuntimeEnvironment.getApplication())
        val ripples = (0 until widget.childCount).map { widget.getChildAt(it) }.filter { it !is ImageView }
        fun radii() = ripples.map { ripple ->
            val canvas = Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
            ripple.draw(canvas)
            shadowOf(canvas).getDrawnCircle(0).radius
        }

        // bound while CURRENT, then the same status applied again (as a reattached row does)
        widget.setStatusIndicator(PenaltyShootStatus.CURRENT, false, 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        widget.setStatusIndicator(PenaltyShootStatus.CURRENT, false, 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // INIT with the next kick number ends the current kick. The radii taken right after are
        // compared with those 300 ms later, so a ripple still running, such as one started by the
        // second CURRENT, would make them differ.
        widget.setStatusIndicator(PenaltyShootStatus.INIT, false, 3)
        val stopped = radii()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertEquals(stopped, radii())
    }
}
