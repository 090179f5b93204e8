/*
 * Binds a single ReferralItem through a GroupieAdapter, as a list would, and checks that the text
 * "007" reaches the countdownText view unchanged, leading zeros included.
 */
package app.campaign2

import android.widget.FrameLayout
import android.widget.TextView
import app.bankaccount.form.ReferralItem
import com.selvenia.v9.R
import com.xwray.groupie.GroupieAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The campaign banner's packs-remaining row (CampaignResultHandler's on-going stage) as its list binds it. */
@RunWith(RobolectricTestRunner::class)
class CampaignPacksRemainingRowTest {
    @Test
    fun theRowShowsTheRemainingCount() {
        val adapter = GroupieAdapter().apply { add(ReferralItem("007", 1)) }
        // The FrameLayout only serves as the parent for creating the view; the view type comes
        // from the adapter, so the item's own layout is inflated.
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))
        // The empty payload list asks for a full bind.
        adapter.onBindViewHolder(holder, 0, mutableListOf())
        assertEquals("007", holder.itemView.findViewById<TextView>(R.id.countdownText).text.toString())
    }
}
