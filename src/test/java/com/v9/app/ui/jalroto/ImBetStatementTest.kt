package com.v9.app.ui.jalroto

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.databinding2.JalroToCountBinding
import app.statement.ui.JalroToProductRowItem
import app.wager.WagerTransactionHeaderItem
import com.n8.sbk.view.sportbook.SbkScreens
import com.google.gson.JsonParser
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.domain.type.Product
import com.v9.app.ui.banking.MoneyScreens
import com.v9.app.ui.statement.SDUnSettledProductTransactionFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The member's IM sportsbook bets in the statements: a bet placed on the IM feed is counted as unsettled and as one to
 * cash out on the summary, and the cash-out list shows it: cashed out there, it pays its price and leaves the list; once the
 * feed settles it, the summary lists it as settled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class ImBetStatementTest {
    @get:Rule
    val app = MoneyScreens()

    /** A bet of [stake] on the IM feed, as the bet slip places it with the feed's token of the member's Product/loginim. */
    private fun placeImBet(stake: Int): String {
        app.server.addImEvent("""{"SportId":1,"SportName":"Soccer","EventId":101,"HomeTeam":"Lions","AwayTeam":"Tigers","CompetitionId":7,
            "CompetitionName":"Premier","MarketLines":[{"BetTypeId":1,"BetTypeName":"Handicap","MarketlineId":1011,"WagerSelections":[
            {"SelectionId":1,"SelectionName":"Lions","Handicap":-0.5,"Odds":1.85,"WagerSelectionId":"101-1"}]}]}""")
        val token = JsonParser.parseString(app.call("Product/loginim", "")).asJsonObject.getAsJsonObject("body").get("value").asString
        val bet = java.net.URL(app.server.url() + "api/mobile/PlaceBet").openConnection() as java.net.HttpURLConnection
        bet.requestMethod = "POST"
        bet.doOutput = true
        bet.outputStream.use { it.write("""{"Token":"$token","WagerSelectionInfos":[{"WagerSelectionId":"101-1"}],
            "ComboSelections":[{"ComboSelection":0,"StakeAmount":$stake}]}""".toByteArray()) }
        return JsonParser.parseString(bet.inputStream.use { String(it.readBytes()) }).asJsonObject
            .getAsJsonArray("WagerSelectionInfos")[0].asJsonObject.get("WagerId").asString
    }

    @Test
    fun aPlacedImBetIsUnsettledAndCanBeCashedOut() {
        app.signIn("ivy")
        val wager = placeImBet(25)
        val summary = app.open(R.id.statementsSummaryFragment) as JalroToFragment
        app.until { summary.dateFilter.unsettledCount == 1 && summary.dateFilter.cashOutCount == 1 }

        SbkScreens.finger((summary.dateFilter.binding as JalroToCountBinding).clCashOut)
        app.until { app.nav.currentDestination?.id == R.id.sdUnSettledProductTransactionFragment }
        val list = app.shown() as SDUnSettledProductTransactionFragment
        app.until { (0 until list.adapter.itemCount).any { list.adapter.getItem(it) is WagerTransactionHeaderItem } }
        val bet = (0 until list.adapter.itemCount).map { list.adapter.getItem(it) }.filterIsInstance<WagerTransactionHeaderItem>().single().sportTransaction
        assertEquals(wager, bet.betId)
        assertEquals(Product.IMVelderio, bet.provider)
        assertEquals(true, bet.isCashOutAble)

        // the member cashes it out at the feed's price (its stake) and confirms
        val rows = list.binding!!.rvStatementDetail
        SbkScreens.finger((0 until rows.childCount).firstNotNullOf { rows.getChildAt(it).findViewById<View>(R.id.tvCashOut) })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.until { app.server.balance("ivy") == 500.0 && (0 until list.adapter.itemCount).none { list.adapter.getItem(it) is WagerTransactionHeaderItem } }
    }

    @Test
    fun aSettledImBetLeavesTheUnsettledBetsAndShowsItsWinLoss() {
        app.signIn("ivo")
        val wager = placeImBet(20)
        val before = app.open(R.id.statementsSummaryFragment) as JalroToFragment
        app.until { before.dateFilter.unsettledCount == 1 }

        app.server.settleImBet(wager, true)
        val summary = app.open(R.id.statementsSummaryFragment) as JalroToFragment
        val settled = { (0 until summary.settledRow.itemCount).map { summary.settledRow.getItem(it) }.filterIsInstance<JalroToProductRowItem>() }
        app.until { settled().any { it.product == Product.IMVelderio } }
        // won at 1.85: 20 x 0.85
        assertEquals(17.0, settled().single { it.product == Product.IMVelderio }.amount!!, 0.0)
        app.until { summary.dateFilter.unsettledCount == 0 && summary.dateFilter.cashOutCount == 0 }
    }

    @Test
    fun theSummaryOfAMemberWhoseSessionRanOutAsksTheImFeedOnce() {
        app.signIn("ian")
        app.server.expire(app.token)
        app.open(R.id.statementsSummaryFragment)
        app.until { app.server.calls("Product/loginim") > 0 }
        // the feed's login is refused: the summary leaves the IM feed alone while it stays open
        repeat(50) { Thread.sleep(20); app.idle() }
        assertEquals(listOf(1, 0), listOf(app.server.calls("Product/loginim"), app.server.calls("GetBetList")))
    }
}
