/*
 * Binds one lottery ticket detail into the statement row layout under Robolectric and reads back
 * the text of each view. The ticket is built directly, wrapped in LotteryTransactionItem and bound
 * at position 0. The assertions fix the exact text format of each view.
 */
package lottery

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding2.BetStatusBindingBase
import com.selvenia.v9.R
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse
import com.v9.app.domain.type.WagerStatementStatusType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A lottery ticket of the statement: its ids, its stake and result amounts, and its status by name. */
@RunWith(RobolectricTestRunner::class)
class LotteryTransactionItemTest {
    @Test
    fun aWonTicketShowsItsIdsAmountsAndStatus() {
        val context = RuntimeEnvironment.getApplication()
        val row = DataBindingUtil.inflate<BetStatusBindingBase>(
            LayoutInflater.from(context), R.layout.item_sd_lottery_content, FrameLayout(context), false)
        // The assertions below use only the first id, the selection with its odds, the two amounts
        // and the status; the other values are never checked.
        val ticket = ProductTransactionSummaryResponse.LotteryTransaction.Detail(
            "B-17", "D-3", "Big", "1.95", "4D", 1500.0, 1425.5, WagerStatementStatusType.Win)

        LotteryTransactionItem(ticket).bind(row, 0)

        assertEquals("Bet ID: B-17", row.tvBetID.text.toString())
        // Selection and odds are joined by " @".
        assertEquals("Big @1.95", row.tvOdds.text.toString())
        // Amounts get a thousands separator and two decimals: 1500.0 becomes 1,500.00 and 1425.5
        // becomes 1,425.50.
        assertEquals("1,500.00", row.tvStakeAmount.text.toString())
        assertEquals("1,425.50", row.tvWinLossAmount.text.toString())
        assertEquals("Win", row.tvWinLossStatus.text.toString())
    }
}
