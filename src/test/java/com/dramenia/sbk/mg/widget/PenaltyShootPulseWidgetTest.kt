package com.dramenia.sbk.mg.widget

import android.widget.ImageView
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.eventcard.PenaltyShootStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PenaltyShootPulseWidgetTest {

    @Test
    fun indicatorShowsTheKickStatus() {
        val widget = PenaltyShootPulseWidget(RuntimeEnvironment.getApplication())
        val icon = (0 until widget.childCount).map { widget.getChildAt(it) }.filterIsInstance<ImageView>().first()

        widget.setStatusIndicator(PenaltyShootStatus.CURRENT, false, 2)
        assertEquals(R.drawable.sbk_penalty_indicator_current_lightbg, shadowOf(icon.drawable).createdFromResId)
        assertEquals(PenaltyShootStatus.CURRENT, widget.status)

        widget.setStatusIndicator(PenaltyShootStatus.MISS, false, 2)
        assertEquals(R.drawable.sbk_penalty_indicator_missed, shadowOf(icon.drawable).createdFromResId)
    }
}
