/*
 * Checks BetTypeAdapter2 with the items 0 and 1 and a selection of 1. Binding marks the selected
 * row's label as selected and reports that row to the SelectionCallback. A click on another row
 * moves the selection, which shows once that row is bound again. Each report is recorded as a
 * position and value pair.
 */
package app.velderio.ui

import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.selvenia.v9.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BetTypeAdapter2Test {

    @Test
    fun theSelectedTabIsMarkedAndReportedAndAClickMovesTheSelection() {
        val context = RuntimeEnvironment.getApplication()
        val reported = mutableListOf<Pair<Int, Int>>()
        val adapter = BetTypeAdapter2(listOf(0, 1), 1, 1, object : SelectionCallback {
            override fun onSelectionChanged(position: Int, value: Int) { reported.add(position to value) }
        })
        val parent = FrameLayout(context)
        // Both holders share one FrameLayout parent without being added to it, which is enough for
        // inflation and binding.
        val first = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }
        val second = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 1) }

        assertEquals(context.getString(R.string.n8sbk_details_bet_type_hcp_ou), second.betTypeName.text.toString())
        assertTrue(second.betTypeName.isSelected)
        assertFalse(first.betTypeName.isSelected)
        // Only the selected row reported on bind; binding row 0 added no entry.
        assertEquals(listOf(1 to 1), reported)

        first.betTypeName.performClick()
        // The row is bound again before its state is read, so the check does not depend on the
        // click refreshing the view itself.
        adapter.onBindViewHolder(first, 0)
        assertTrue(first.betTypeName.isSelected)
        // The click reports position 0 with value 0, the item at that position.
        assertEquals(0 to 0, reported.last())
    }
}
