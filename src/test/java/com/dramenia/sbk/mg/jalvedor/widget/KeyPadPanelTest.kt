/*
 * Checks that KeyPadPanel sends digit keys and quick-amount keys to their listeners, and that its
 * first quick label gains a plus sign once the panel holds text.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.widget.TextView
import com.dramenia.sbk.mg.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeyPadPanelTest {

    @Test
    fun keysReachTheListenersAndQuickLabelsFollowTheStake() {
        val pad = KeyPadPanel(RuntimeEnvironment.getApplication())
        // Both listeners append to this one list, so the assertion below checks digits and quick
        // amounts in a single order: 7, then 0, then 500 from the second quick key.
        val pressed = mutableListOf<Int>()
        pad.setOnClickNum { pressed.add(it) }
        pad.setOnClickQuick { pressed.add(it) }

        pad.findViewById<TextView>(R.id.num7).performClick()
        pad.findViewById<TextView>(R.id.num0).performClick()
        pad.findViewById<TextView>(R.id.numQuick2).performClick()
        assertEquals(listOf(7, 0, 500), pressed)

        val quick1 = pad.findViewById<TextView>(R.id.numQuick1)
        pad.setText("")
        assertEquals("200", quick1.text.toString())
        // Empty text shows the bare "200"; "15" turns it into "+200", and null then leaves "+200"
        // in place.
        pad.setText("15")
        assertEquals("+200", quick1.text.toString())
        pad.setText(null)
        assertEquals("+200", quick1.text.toString())
    }
}
