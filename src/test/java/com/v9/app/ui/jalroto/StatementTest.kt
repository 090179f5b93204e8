package com.v9.app.ui.jalroto

import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.banking.MoneyScreens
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The statement jobs: the summary shows the member's deposits, and a tapped row opens their list; the unsettled summary
 * shows each product's open stakes, and a tapped product opens its unsettled bets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class StatementTest {
    @get:Rule
    val app = MoneyScreens()

    @Test
    fun theSummarysDepositRowOpensTheDepositList() {
        app.signIn("stella")
        app.call("Banking/addbankcard", "\"bankId\":1,\"bankAccountNumber\":\"12345678\"")
        app.call("Deposit/submit", "\"paymentOptionId\":1,\"amount\":100")
        val summary = app.open(R.id.statementsSummaryFragment) as JalroToFragment
        app.until { summary.transactionRowOne.itemCount > 1 }
        val deposits = summary.transactionRowOne.getItem(1) as JalroToTransactionItem
        assertEquals(BankingTransactionType.Deposit, deposits.bankingTransactionType)
        app.tapRow(summary.binding!!.recyclerView, summary.adapter.getAdapterPosition(deposits))
        app.until { app.nav.currentDestination?.id == R.id.sdBankingTransactionFragment }
        val list = app.shown() as SDBankingTransactionFragment
        app.until { (0 until list.adapter.itemCount).any { (list.adapter.getItem(it) as? MultiItem)?.data is BankingTransaction } }
        val deposit = (0 until list.adapter.itemCount).map { list.adapter.getItem(it) }.filterIsInstance<MultiItem>().single().data as BankingTransaction
        assertEquals(100.0, deposit.amount, 0.0)
        assertEquals(BankingTransactionType.Deposit, deposit.transactionType)
    }

    @Test
    fun theUnsettledSummarysSportsRowOpensItsUnsettledBets() {
        app.signIn("uma")
        app.operator("bets", "{\"loginName\":\"uma\",\"productCategoryId\":1,\"productId\":1000,\"stake\":50}")
        val summary = app.open(R.id.unSettledStatementsSummaryFragment) as UnSettledJalroToFragment
        app.until { summary.loadStateAdapter.groupCount == 4 }
        val sports = summary.loadStateAdapter.getItem(0) as JalroToProductRowItem
        assertEquals(ProductType.SPORTS, sports.productType)
        assertEquals(50.0, sports.amount!!, 0.0)
        app.tapRow(summary.binding!!.recyclerView, summary.summaryAdapter.getAdapterPosition(sports))
        app.until { app.nav.currentDestination?.id == R.id.sdUnSettledProductTransactionFragment }
        val list = app.shown() as SDUnSettledProductTransactionFragment
        app.until { (0 until list.adapter.itemCount).any { list.adapter.getItem(it) is WagerTransactionHeaderItem } }
        val bet = (0 until list.adapter.itemCount).map { list.adapter.getItem(it) }.filterIsInstance<WagerTransactionHeaderItem>().single().sportTransaction
        assertEquals(50.0, bet.stake, 0.0)
        assertEquals(Product.IBCVelderio, bet.provider)
    }
}
