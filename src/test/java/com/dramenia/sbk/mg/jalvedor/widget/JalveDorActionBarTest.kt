/*
 * Checks that the place type sets whether the place-bet button is enabled, and that its click
 * listener is throttled. Under QuickNormal, PlaceBetDisable disables the button, while
 * AcceptChanges enables it and hides the amount view. Two quick clicks count once. A click after
 * the main looper advances 1001 ms counts again.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.view.View
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.jalvedor.data.PlaceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class JalveDorActionBarTest {

    @Test
    fun placeTypeDrivesTheButtonAndClicksAreThrottled() {
        val bar = JalveDorActionBar(RuntimeEnvironment.getApplication())
        val placeBet = bar.findViewById<View>(R.id.btnPlaceBet)
        val amount = bar.findViewById<View>(R.id.placeBetAmount)

        bar.layoutType = JalveDorActionBar.LayoutType.QuickNormal
        bar.placeType = PlaceType.PlaceBetDisable
        assertFalse(placeBet.isEnabled)
        bar.placeType = PlaceType.AcceptChanges
        assertTrue(placeBet.isEnabled)
        assertEquals(View.GONE, amount.visibility)

        var clicks = 0
        bar.setOnClickPlaceBet { clicks++ }
        placeBet.performClick()
        placeBet.performClick()
        // The second click comes with no looper time elapsed, so it is dropped.
        assertEquals(1, clicks)
        // 1001 ms of looper time pass before the third click, which is accepted.
        ShadowLooper.idleMainLooper(1001, TimeUnit.MILLISECONDS)
        placeBet.performClick()
        assertEquals(2, clicks)
    }
}
