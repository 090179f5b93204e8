/*
 * Drives the statement summary screens through MoneyScreens. Each test seeds the server through
 * app.call or operator, opens a summary and waits with until for its rows. In each row section the
 * JalroToTransactionItem sits at index 1, read only after itemCount exceeds 1. openList taps such
 * a row and reads the BankingTransaction data of the list it opens, and withdraw adds a card and
 * submits a pending withdrawal. Navigation is checked through app.nav's current destination.
 */
package com.v9.app.ui.jalroto

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.banking.MoneyScreens
import app.databinding2.JalroToCountBinding
import app.statement.ui.JalroToProductRowItem
import app.statement.ui.JalroToTransactionItem
import app.wager.WagerTransactionHeaderItem
import app.ui.items.MultiItem
import com.v9.app.data.services.model.response.BankingTransaction
import com.v9.app.domain.type.BankingTransactionType
import com.v9.app.domain.type.Product
import com.v9.app.domain.type.ProductType
import com.v9.app.ui.statement.SDBankingTransactionFragment
import com.v9.app.ui.statement.SDUnSettledProductTransactionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import com.n8.sbk.view.sportbook.SbkScreens
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The statement jobs: the summary shows the member's deposits, withdrawals and claimed promotions, and a tapped row opens
 * their list; its pending withdrawal is cancelled once the member confirms; the unsettled summary shows each product's
 * open stakes, and a tapped product opens its unsettled bets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class StatementTest {
    @get:Rule
    val app = MoneyScreens()

    @Test
    fun theSummarysRowsOpenTheDepositAndWithdrawalLists() {
        app.signIn("stella")
        // Two deposits of 100 and 200 give the deposit list a known pair of amounts.
        app.call("Deposit/submit", "\"paymentOptionId\":1,\"amount\":100")
        app.call("Deposit/submit", "\"paymentOptionId\":1,\"amount\":200")
        withdraw(50)
        val summary = app.open(R.id.statementsSummaryFragment) as JalroToFragment
        app.until { summary.transactionRowOne.itemCount > 1 }
        val deposits = summary.transactionRowOne.getItem(1) as JalroToTransactionItem
        assertEquals(BankingTransactionType.Deposit, deposits.bankingTransactionType)
        // The amounts are sorted so the list's display order does not matter.
        assertEquals(listOf(100.0, 200.0), openList(summary, deposits, 2).map { it.amount }.sorted())

        // After popping back, the summary is taken again from app.shown instead of reusing the
        // earlier reference.
        app.nav.popBackStack()
        app.idle()
        val summary2 = app.shown() as JalroToFragment
        app.until { summary2.transactionRowTwo.itemCount > 1 }
        val withdrawals = summary2.transactionRowTwo.getItem(1) as JalroToTransactionItem
        // single() requires exactly one withdrawal in the list.
        val withdrawal = openList(summary2, withdrawals, 1).single()
        assertEquals(50.0, withdrawal.amount, 0.0)
        assertEquals(BankingTransactionType.Withdrawal, withdrawal.transactionType)
    }

    @Test
    fun theSummarysPromotionRowOpensTheClaimedPromotions() {
        app.signIn("pia")
        // Adds a promotion P1 worth 50, which the member claims through the next call.
        app.server.addPromotion("P1", "Welcome", 50.0, null)
        app.call("Promotion/claimpromotion", "\"promotionID\":\"P1\"")
        val summary = app.open(R.id.statementsSummaryFragment) as JalroToFragment
        // The claims row is found by a count of 1 rather than by a fixed position.
        app.until { (0 until summary.transactionRowThree.itemCount).any { (summary.transactionRowThree.getItem(it) as? JalroToTransactionItem)?.count == 1 } }
        val claims = (0 until summary.transactionRowThree.itemCount).map { summary.transactionRowThree.getItem(it) }
            .filterIsInstance<JalroToTransactionItem>().single { it.count == 1 }
        assertEquals(BankingTransactionType.Promotion, claims.bankingTransactionType)
        val claim = openList(summary, claims, 1).single()
        assertEquals(50.0, claim.amount, 0.0)
        // extra carries the promotion's name.
        assertEquals("Welcome", claim.extra)
    }

    @Test
    fun eachPullReloadsTheDepositList() {
        app.signIn("sam")
        app.call("Deposit/submit", "\"paymentOptionId\":1,\"amount\":100")
        val summary = app.open(R.id.statementsSummaryFragment) as JalroToFragment
        // A lambda reads the item again on each check, since the section may hold a new item after
        // reloading.
        val deposits = { summary.transactionRowOne.getItem(1) as JalroToTransactionItem }
        app.until { summary.transactionRowOne.itemCount > 1 && deposits().count == 1 }
        assertSame(summary.binding!!.refreshLayout, summary.binding!!.recyclerView.parent)
        openList(summary, deposits(), 1)
        val list = app.shown() as SDBankingTransactionFragment

        // deposits made meanwhile show once the member pulls the deposit list down, and the pull ends
        for (amount in listOf(200, 300)) {
            // The row count before each new deposit is what the wait below compares against.
            val rows = list.adapter.itemCount
            app.call("Deposit/submit", "\"paymentOptionId\":1,\"amount\":$amount")
            // A 300 px swipe on the list pulls the refresh layout down.
            SbkScreens.swipe(list.binding!!.rvStatementDetail, 300)
            app.until { list.adapter.itemCount > rows }
            // One second of main-looper time lets the refresh indicator finish before it is
            // checked at rest.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            assertTrue(SbkScreens.atRest(list.binding!!.srTransaction))
        }
    }

    @Test
    fun theSummarysUnsettledCountOpensTheUnsettledSummary() {
        app.signIn("una")
        val summary = app.open(R.id.statementsSummaryFragment) as JalroToFragment
        // Waiting for a loaded count of 0 ensures the date filter has bound before its unsettled
        // area is touched.
        app.until { summary.dateFilter.unsettledCount == 0 }
        SbkScreens.finger((summary.dateFilter.binding as JalroToCountBinding).clSummaryUnsettled)
        app.until { app.nav.currentDestination?.id == R.id.unSettledStatementsSummaryFragment }
    }

    @Test
    fun theSummarysPendingWithdrawalIsCancelledOnceTheMemberConfirms() {
        app.signIn("cleo")
        withdraw(50)
        val summary = app.open(R.id.statementsSummaryFragment) as JalroToFragment
        app.until { summary.transactionRowTwo.itemCount > 1 }
        // a finger on the pending withdrawal's cancel button (a plain red dot), where it shows
        val list = summary.binding!!.recyclerView
        // The tap needs a bound view holder, so the test waits for one at the withdrawal item's
        // adapter position.
        app.until { list.findViewHolderForAdapterPosition(summary.adapter.getAdapterPosition(summary.transactionRowTwo.getItem(1))) != null }
        val pending = list.findViewHolderForAdapterPosition(summary.adapter.getAdapterPosition(summary.transactionRowTwo.getItem(1)))!!
        app.tap(pending.itemView.findViewById<View>(R.id.ivCancel))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Do you want to cancel this withdrawal? The amount goes back to your balance.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Cancelling brings the balance back to 500, its value before the withdrawal.
        app.until { app.server.balance("cleo") == 500.0 }
    }

    /** A withdrawal of [amount] to a new card of the member, pending. */
    private fun withdraw(amount: Int) {
        // The regex takes the digits of bankAccountId from the addbankcard reply; !! fails the
        // test if the reply has none.
        val card = Regex("\"bankAccountId\":(\\d+)").find(app.call("Banking/addbankcard", "\"bankId\":1,\"bankAccountNumber\":\"12345678\""))!!.groupValues[1]
        app.call("Withdrawal/submit", "\"paymentOptionId\":1,\"bankAccountId\":$card,\"amount\":$amount")
    }

    /** Taps [row] of the summary and gives the [count] transactions its list shows. */
    private fun openList(summary: JalroToFragment, row: JalroToTransactionItem, count: Int): List<BankingTransaction> {
        // The row's adapter position, not its section position, is what tapRow needs.
        app.tapRow(summary.binding!!.recyclerView, summary.adapter.getAdapterPosition(row))
        app.until { app.nav.currentDestination?.id == R.id.sdBankingTransactionFragment }
        val list = app.shown() as SDBankingTransactionFragment
        // Only MultiItem rows carrying BankingTransaction data count, so any other rows in the
        // list are skipped.
        val shown = { (0 until list.adapter.itemCount).map { list.adapter.getItem(it) }.filterIsInstance<MultiItem>().map { it.data }.filterIsInstance<BankingTransaction>() }
        // At least count rows are awaited, and all shown rows are returned.
        app.until { shown().size >= count }
        return shown()
    }

    @Test
    fun theUnsettledSummarysSportsRowOpensItsUnsettledBets() {
        app.signIn("uma")
        // Places a stake of 50 on product 1000 in category 1 for this member.
        app.operator("bets", "{\"loginName\":\"uma\",\"productCategoryId\":1,\"productId\":1000,\"stake\":50}")
        val summary = app.open(R.id.unSettledStatementsSummaryFragment) as UnSettledJalroToFragment
        // Four groups means the summary has finished loading; item 0 is the sports row.
        app.until { summary.loadStateAdapter.groupCount == 4 }
        val sports = summary.loadStateAdapter.getItem(0) as JalroToProductRowItem
        assertEquals(ProductType.SPORTS, sports.productType)
        assertEquals(50.0, sports.amount!!, 0.0)
        // The tap uses summaryAdapter's position for the row.
        app.tapRow(summary.binding!!.recyclerView, summary.summaryAdapter.getAdapterPosition(sports))
        app.until { app.nav.currentDestination?.id == R.id.sdUnSettledProductTransactionFragment }
        val list = app.shown() as SDUnSettledProductTransactionFragment
        app.until { (0 until list.adapter.itemCount).any { list.adapter.getItem(it) is WagerTransactionHeaderItem } }
        val bet = (0 until list.adapter.itemCount).map { list.adapter.getItem(it) }.filterIsInstance<WagerTransactionHeaderItem>().single().sportTransaction
        assertEquals(50.0, bet.stake, 0.0)
        assertEquals(Product.IBCVelderio, bet.provider)
    }
}
