/*
 * Checks which row JalveDorItemFreeBetSelector shows for the free-bet state of a ManualBetData.
 * One token shows the single row with its amount, and two tokens show the multiple row. An applied
 * token with Remove status shows the remove row instead. The same data object is changed and
 * rebound between steps, so each bind must set every row's visibility again rather than keep the
 * earlier state.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.jalvedor.data.FreeBetSelectorStatus
import com.dramenia.sbk.mg.jalvedor.data.ManualBetData
import com.dramenia.sbk.mg.jalvedor.data.api.FreeBetToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class JalveDorItemFreeBetSelectorTest {

    @Test
    fun theRowShownFollowsTheTokensAndTheRemoveStatus() {
        val selector = JalveDorItemFreeBetSelector(RuntimeEnvironment.getApplication())
        val single = selector.findViewById<View>(R.id.singleToken)
        val multiple = selector.findViewById<View>(R.id.multipleTokens)
        val remove = selector.findViewById<View>(R.id.removeToken)
        val data = ManualBetData().apply {
            currencyCode = "CNY"
            freeBetTokens = listOf(FreeBetToken("Weekend", 1L, false, BigDecimal("25")))
        }

        selector.bind(data)
        assertEquals(View.VISIBLE, single.visibility)
        assertEquals(View.GONE, multiple.visibility)
        // The amount 25 is shown with two decimals followed by the currency code: 25.00 CNY.
        assertEquals("25.00 CNY", (single as ViewGroup).findViewById<TextView>(R.id.amount).text.toString())

        // The list is replaced by a new two-element list, which the next bind reads afresh.
        data.freeBetTokens = data.freeBetTokens + FreeBetToken("Cup", 2L, true, BigDecimal("10"))
        selector.bind(data)
        assertEquals(View.GONE, single.visibility)
        assertEquals(View.VISIBLE, multiple.visibility)

        data.appliedToken = data.freeBetTokens[0]
        data.freeBetSelectorStatus = FreeBetSelectorStatus.Remove
        // Applying the first token with Remove status switches to the remove row even though two
        // tokens still exist.
        selector.bind(data)
        assertEquals(View.VISIBLE, remove.visibility)
        assertEquals(View.GONE, multiple.visibility)
        // With a token applied, isEachWayLocked reports true.
        assertTrue(data.isEachWayLocked())
    }
}
