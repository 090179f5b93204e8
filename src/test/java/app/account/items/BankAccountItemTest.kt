/*
 * Inflates the real bank account row under Robolectric and binds a BankAccountItem to it, checking
 * the masked number, the deposit and withdrawal tags, and that the reveal click followed by a
 * rebind shows the full number.
 */
package app.account.items

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding2.BankAccountItemBinding
import com.selvenia.v9.R
import com.v9.app.data.services.model.response.banking.BankingInfoResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A saved bank account: its number masked to the last four digits until the eye reveals it; its default tags. */
@RunWith(RobolectricTestRunner::class)
class BankAccountItemTest {
    @Test
    fun theNumberIsMaskedUntilTheEyeRevealsIt() {
        val context = RuntimeEnvironment.getApplication()
        val row = DataBindingUtil.inflate<BankAccountItemBinding>(
            LayoutInflater.from(context), R.layout.item_saved_card_bank, FrameLayout(context), false)
        val account = BankingInfoResponse.BankAccount(true, true, true, 42, "1234567890", "", "Bank A", true, false, 1)
        // Per-account mask state keyed by id; an id missing from the map counts as masked, so the
        // first bind shows the masked number.
        val masked = mutableMapOf<Int, Boolean>()
        // The first lambda flips the state for an id (absent, read as true, becomes false) and the
        // second reads it; the reveal click and the next bind are expected to go through them.
        val item = BankAccountItem(true, account, { id -> masked[id] = !(masked[id] ?: true) }, { id -> masked[id] ?: true }, {}, {})

        item.bind(row, 0)
        // Example: 1234567890 keeps its last four digits, 7890, behind four asterisks.
        assertEquals("****7890", row.tvSavedBankAccount.text.toString())
        assertEquals(View.VISIBLE, row.tvIsDeposit.visibility)
        assertEquals(View.GONE, row.tvIsWithdrawal.visibility)

        // The click only changes the map; the item is bound again so the row shows the new state.
        row.ivReveal.performClick()
        item.bind(row, 0)
        assertEquals("1234567890", row.tvSavedBankAccount.text.toString())
    }
}
