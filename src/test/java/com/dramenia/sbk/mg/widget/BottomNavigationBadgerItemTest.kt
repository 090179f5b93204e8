/*
 * Checks the badge count text of BottomNavigationBadgerItem, that a zero count hides the badge,
 * and that selecting the item switches the button text from the unselected theme colour to the
 * selected one.
 */
package com.dramenia.sbk.mg.widget

import android.graphics.Color
import android.view.View
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BottomNavigationBadgerItemTest {

    @Test
    fun badgeCapsAtNinetyNineAndSelectionTakesTheSelectedColour() {
        // The two colours get distinct values, grey for unselected text and red for selected, so
        // the assertions can tell which one the item used. The theme is loaded before the item is
        // built.
        ThemeController.getInstance().load(mapOf(SbkColor.color_P4_1_OP72.name to "#808080", SbkColor.color_P2_1.name to "#FF0000"))
        val item = BottomNavigationBadgerItem(RuntimeEnvironment.getApplication())

        // 150 is over the cap, so the badge reads "99+".
        item.setBudgetCount(150)
        assertEquals("99+", item.tvBudget.text.toString())
        item.setBudgetCount(0)
        assertEquals(View.GONE, item.tvBudget.visibility)

        assertEquals(Color.parseColor("#808080"), item.tvBtn.currentTextColor)
        item.setSelect(true)
        assertTrue(item.isNavSelected())
        assertEquals(Color.RED, item.tvBtn.currentTextColor)
    }
}
