/*
 * Checks the header's two modes and its balance format. Clicking delete switches to
 * JalveDorRemoveAll and hides the close button and the title. Clicking cancel returns to JalveDor
 * with close visible again. The balance keeps two decimals and drops the rest.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.view.View
import android.widget.TextView
import com.dramenia.sbk.mg.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class JalveDorHeaderTest {

    @Test
    fun deleteSwitchesToRemoveAllModeAndCancelSwitchesBack() {
        val header = JalveDorHeader(RuntimeEnvironment.getApplication())
        val close = header.findViewById<View>(R.id.btnClose)
        val title = header.findViewById<View>(R.id.tvTitle)

        header.findViewById<View>(R.id.btnDelete).performClick()
        assertEquals(JalveDorHeader.Type.JalveDorRemoveAll, header.layoutType)
        assertEquals(View.GONE, close.visibility)
        assertEquals(View.GONE, title.visibility)

        header.findViewById<View>(R.id.btnCancel).performClick()
        assertEquals(JalveDorHeader.Type.JalveDor, header.layoutType)
        assertEquals(View.VISIBLE, close.visibility)

        header.setBalance(BigDecimal("10.239"), "CNY")
        // 10.239 shows as 10.23 CNY, so the third decimal is cut off, not rounded.
        assertEquals("10.23 CNY", header.findViewById<TextView>(R.id.tvBalance).text.toString())
    }
}
