package jalvedor

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.util.BetPreferences
import app.util.ProductCategory
import app.velderio.ui.AmountListener
import app.velderio.ui.InsufficientAmountDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData
import com.n8.sbk.view.sportbook.BasketBallSportDetailsFragment
import com.n8.sbk.view.sportbook.OtherSportsDetailsFragment
import com.n8.sbk.view.sportbook.OutrightDetailsFragment
import com.n8.sbk.view.sportbook.SbkHostActivity
import com.n8.sbk.view.sportbook.SbkScreens
import com.n8.sbk.view.sportbook.SportBookLobbyFragment
import com.n8.sbk.view.sportbook.general.GeneralOutrightDetailsFragment
import com.n8.sbk.view.sportbook.SoccerSportDetailsFragment
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The bet slips as a member uses them in MainActivity (the slips cast their activity to it), tapped by a finger where
 * they show: a match opened from the sportsbook's lobby shows its prices, a picked price opens the single slip, its
 * keypad takes the stake and the bet is paid from the member's backend balance; two picks make a parlay; the
 * stand-in's answers drive the result dialogs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class BetSlipTest {
    @get:Rule
    val screens = SbkScreens()

    private fun event(id: Int, home: String, away: String, openParlay: Boolean = true, sport: Int = 1) = """{"SportId":$sport,"SportName":"Soccer",
        "EventId":$id,"IsLive":true,"OpenParlay":$openParlay,"HomeTeam":"$home","AwayTeam":"$away","CompetitionId":7,"CompetitionName":"Premier","MarketLines":[
        {"BetTypeId":1,"BetTypeName":"Handicap","MarketlineId":${id}1,"WagerSelections":[
        {"SelectionId":1,"SelectionName":"$home","Handicap":-0.5,"Odds":1.85,"WagerSelectionId":"$id-1"},
        {"SelectionId":2,"SelectionName":"$away","Handicap":0.5,"Odds":2.05,"WagerSelectionId":"$id-2"}]}]}"""

    /** MainActivity starts (the splash reaches the sports page) with the member signed in and two matches on the feed. */
    private fun start(balance: Double, vararg more: String): HomeFragment {
        screens.signInToSportsbook("lou", "secret21", balance)
        more.forEach { screens.server.addImEvent(it) }
        screens.server.addImEvent(event(101, "Lions", "Tigers"))
        screens.server.addImEvent(event(102, "Hawks", "Owls"))
        screens.server.addImEvent(event(103, "Bees", "Wasps", openParlay = false))
        return screens.startApp().getHomeFragment()!!
    }

    private fun screen(home: HomeFragment) =
        home.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment

    /** The sportsbook's lobby as the sports page opens it, the member holding [balance]. */
    private fun lobby(balance: Double) = lobby(start(balance))

    /** The sportsbook's lobby: the sports page opens it, or a details screen went back to it. */
    private fun lobby(home: HomeFragment): SportBookLobbyFragment {
        if (screen(home) !is SportBookLobbyFragment) {
            home.launchImVelderio(null)
            screens.settle(3000)
        }
        return screen(home) as SportBookLobbyFragment
    }

    /** The match rows of the lobby's first league, unfolded by a finger on its header where they are not shown. */
    private fun matches(lobby: SportBookLobbyFragment): RecyclerView {
        val league = lobby.binding!!.bannerList!!.getChildAt(0)
        val matches = league.findViewById<RecyclerView>(R.id.rvLeagueEvents)
        if (matches.childCount == 0) screens.tapWhereShown(league.findViewById(R.id.clLeagueHeader), lobby.requireView().rootView)
        return matches
    }

    /** The sportsbook's lobby and a finger on the match of [homeTeam] in its league's rows: the match's details screen. */
    private fun openMatch(home: HomeFragment, homeTeam: String): SoccerSportDetailsFragment {
        val lobby = lobby(home)
        val matches = matches(lobby)
        val match = (0 until matches.childCount).map { matches.getChildAt(it) }.single { homeTeam in screens.texts(it) }
        screens.tapWhereShown(reach(match.findViewById(R.id.tvHomeTeamName)), lobby.requireView().rootView, 3000)
        return screen(home) as SoccerSportDetailsFragment
    }

    /** A finger on the price [cell] where the details screen shows it: the single slip opens. */
    private fun pick(details: Fragment, cell: Int) =
        screens.tapWhereShown(reach(details.requireView().findViewById(cell)), details.requireView().rootView, 3000)

    /**
     * [view] scrolled into its window, as a finger scrolls a list or a slip to it (the parlay slip's scroll part does
     * not scroll to a child by itself).
     */
    private fun reach(view: View): View {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        var scroller = view.parent as? View
        while (scroller != null && scroller !is NestedScrollView) scroller = scroller.parent as? View
        if (scroller != null) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val frame = IntArray(2).also { scroller.getLocationInWindow(it) }
            // up to a view above the scroll part's top, or down to one below its end
            scroller.scrollBy(0, minOf(at[1] - frame[1], maxOf(0, at[1] + view.height - frame[1] - scroller.height)))
        }
        screens.settle(100)
        return view
    }

    /** The [stake] typed key by key on the keypad where [slip] (a slip's window, or a parlay's stake row in it) shows it. */
    private fun type(slip: View, stake: String, window: View = slip) {
        val keys = listOf(R.id.keypad0, R.id.keypad1, R.id.keypad2, R.id.keypad3, R.id.keypad4, R.id.keypad5, R.id.keypad6,
            R.id.keypad7, R.id.keypad8, R.id.keypad9)
        for (key in stake) {
            screens.tapWhereShown(reach(slip.findViewById(if (key == '.') R.id.keypadDecimal else keys[key - '0'])), window, 300)
        }
    }

    private fun window(dialog: DialogFragment): View = dialog.dialog!!.window!!.decorView

    private fun shown(host: Fragment, tag: String): DialogFragment? = host.childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** A finger on the slip's control [id] (place bet, add to parlay) where the slip's window shows it. */
    private fun press(slip: View, id: Int, millis: Long) = screens.tapWhereShown(reach(slip.findViewById(id)), slip, millis)

    /** The single slip of the match's home price with the stake typed on its keypad. */
    private fun singleSlip(details: SoccerSportDetailsFragment, stake: String): View {
        pick(details, R.id.clHomeMarketBetType1)
        val slip = window(details.singleJalveDor)
        type(slip, stake)
        return slip
    }

    @Test
    fun aPickedPriceIsPlacedAsASingleBetFromTheMembersBalance() {
        val details = openMatch(start(500.0), "Lions")
        val slip = singleSlip(details, "25")
        val shown = screens.texts(slip)
        // the price in Hong Kong odds, the app's own until the member picks another
        assertTrue(shown.toString(), shown.containsAll(listOf("500.00", "Lions vs Tigers", "0.85", "Stake limit 1.00~100,000.00", "25")))
        // the handicap line as the feed gives it: Lions give half a goal
        assertEquals(listOf("Lions", "-0.5"), shown.subList(1, 3))
        val prices = screens.texts(details.view)
        assertEquals(prices.toString(), listOf("-0.5", "0.85", "+0.5", "1.05"), prices.takeLast(4))
        // the payout on top of the stake at Hong Kong odds: 25 x 0.85
        assertEquals("21.25", details.singleJalveDor.binding.totalBet.text.toString())

        press(slip, R.id.clPlaceBet, 3000)
        assertEquals(475.0, screens.server.balance("lou"), 0.0)
        val result = screens.texts(window(shown(details, "SuccessBet")!!))
        assertTrue(result.toString(), result.containsAll(listOf("Lions vs Tigers", "@0.85", "25.00", "46.25")))
        assertEquals(475.0, details.balance, 0.0)
    }

    @Test
    fun theQuickStakeKeysAddTheAmountsTheyShow() {
        val details = openMatch(start(500.0), "Lions")
        val slip = singleSlip(details, "")
        for ((key, label) in listOf(R.id.keypadStake100 to "+100", R.id.keypadStake200 to "+200")) {
            reach(slip.findViewById(key))
            screens.tapWhereShown(slip, label, 300)
        }
        assertEquals("300", details.singleJalveDor.binding.etStake.text.toString())
    }

    /** A finger on the home price of the lobby's match [row] (its league unfolded): that price's single slip. */
    private fun lobbySlip(lobby: SportBookLobbyFragment, row: Int): View {
        screens.tapWhereShown(reach(matches(lobby).getChildAt(row).findViewById(R.id.tvHomeTeamOdds)), lobby.requireView().rootView, 6000)
        return window(lobby.singleJalveDorDialog!!)
    }

    @Test
    fun aPriceInTheLobbysRowIsPlacedAsASingleBet() {
        val lobby = lobby(500.0)
        // the match's row prices the lobby's bet type (Handicap)
        assertEquals(listOf("-0.5", "0.85", "+0.5", "1.05"), screens.texts(matches(lobby).getChildAt(0)).takeLast(4))
        // a finger on its home price: the single slip of that price, as on the details screen (it stays over the
        // lobby's refresh of its bet info)
        val slip = lobbySlip(lobby, 0)
        val opened = screens.texts(slip)
        assertTrue(opened.toString(), opened.containsAll(listOf("Lions vs Tigers", "0.85", "Stake limit 1.00~100,000.00")))
        type(slip, "30")
        press(slip, R.id.clPlaceBet, 3000)
        assertEquals(470.0, screens.server.balance("lou"), 0.0)
        assertTrue(screens.texts(window(shown(lobby, "SuccessBet")!!)).containsAll(listOf("Lions vs Tigers", "30.00", "55.50")))

        // another row's single places too; a third's stake over the balance shows the amount missing
        shown(lobby, "SuccessBet")!!.dismiss()
        for ((row, stake) in listOf(1 to "30", 2 to "600")) {
            val next = lobbySlip(lobby, row)
            type(next, stake)
            press(next, R.id.clPlaceBet, 3000)
        }
        assertEquals(440.0, screens.server.balance("lou"), 0.0)
        assertEquals(listOf("The minimum amount is ₫160.00", "Confirm"), screens.texts(window(shown(lobby, "Insufficient")!!)))
    }

    /** The parlay slip of the first match's home price and the second match's away price, with [stake] staked. */
    private fun parlaySlip(home: HomeFragment, stake: String = "10"): SoccerSportDetailsFragment {
        val first = openMatch(home, "Lions")
        pick(first, R.id.clHomeMarketBetType1)
        press(window(first.singleJalveDor), R.id.frameAddToJalvedor, 1000)
        home.requireActivity().onBackPressedDispatcher.onBackPressed()
        screens.settle(2000)
        // with a parlay kept, a price of the next match joins it and the parlay button opens the parlay slip
        val second = openMatch(home, "Hawks")
        pick(second, R.id.clAwayMarketBetType1)
        screens.touch(second.binding!!.oddsLayout)
        screens.settle(3000)
        val legs = screens.texts(window(second.parlayJalveDor))
        assertTrue(legs.toString(), legs.containsAll(listOf("2", "Lions vs Tigers", "1.85", "Hawks vs Owls", "2.05", "Doubles")))
        // the stake row is bound again after each key
        for (key in stake) type(second.parlayJalveDor.binding.rvBetKeyboards.getChildAt(0), key.toString(), window(second.parlayJalveDor))
        return second
    }

    @Test
    fun twoPicksArePlacedAsAParlay() {
        val second = parlaySlip(start(500.0))
        val slip = window(second.parlayJalveDor)
        assertEquals("37.92", second.parlayJalveDor.binding.totalBet.text.toString())

        press(slip, R.id.clPlaceBet, 3000)
        assertEquals(490.0, screens.server.balance("lou"), 0.0)
        assertEquals(2, screens.server.imBets().values.single().getAsJsonArray("selections").size())
        val result = screens.texts(window(shown(second, "ParlaySuccessBet")!!))
        assertTrue(result.toString(), result.containsAll(listOf("Lions vs Tigers", "Hawks vs Owls", "10.00", "₫37.92")))
    }

    @Test
    fun aParlayLegWhosePriceComesBackIsNoLongerGreyedOut() {
        val slip = parlaySlip(start(500.0)).parlayJalveDor
        val rows = slip.binding.rvParlayInfo
        fun leagueColours() = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvLeagueName).currentTextColor }
        val open = leagueColours()
        val prices = slip.parlayAdapter.wagerSelectionInfos
        // the legs bound without their prices show as closed markets (greyed out), then bound again with them
        slip.parlayAdapter.wagerSelectionInfos = emptyList<Any>()
        slip.parlayAdapter.notifyDataSetChanged()
        screens.settle(100)
        assertNotEquals(open, leagueColours())
        slip.parlayAdapter.wagerSelectionInfos = prices
        slip.parlayAdapter.notifyDataSetChanged()
        screens.settle(100)
        assertEquals(open, leagueColours())
    }

    @Test
    fun aStakeOverTheBalanceShowsTheAmountMissing() {
        val details = openMatch(start(20.0), "Lions")
        val slip = singleSlip(details, "25")
        press(slip, R.id.clPlaceBet, 2000)

        assertTrue(shown(details, "Insufficient") is InsufficientAmountDialog)
        assertEquals(listOf("The minimum amount is ₫5.00", "Confirm"), screens.texts(window(shown(details, "Insufficient")!!)))
        assertTrue(screens.server.imBets().isEmpty())
    }

    /** A screen that shows the amount missing as the details screens do, counting the member's confirms. */
    class AmountScreen : Fragment(), AmountListener {
        var confirmed = 0
        override fun onAmountConfirmed() {
            confirmed++
        }
    }

    @Test
    fun theAmountMissingShowsAgainAfterARotation() {
        val host = Robolectric.buildActivity(SbkHostActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, AmountScreen(), "screen").commitNow()
        val screen = host.get().supportFragmentManager.findFragmentByTag("screen") as AmountScreen
        InsufficientAmountDialog("5", screen).show(screen.childFragmentManager, "Insufficient")
        screens.settle()
        // a rotation: the system builds the activity, the screen and its dialog again from their saved state
        host.recreate()
        screens.settle()
        val again = host.get().supportFragmentManager.findFragmentByTag("screen") as AmountScreen
        val dialog = window(shown(again, "Insufficient")!!)
        // no member signed in: the amount without a currency symbol
        assertEquals(listOf("The minimum amount is 5.00", "Confirm"), screens.texts(dialog))
        screens.tapWhereShown(dialog, "Confirm")
        assertEquals(1, again.confirmed)
    }

    @Test
    fun aBalanceFallenBehindTheSlipShowsTheAmountMissing() {
        val details = openMatch(start(100.0), "Lions")
        val slip = singleSlip(details, "40")
        // a bet elsewhere takes 80 of the balance while the slip is open
        screens.operator("bets", """{"loginName":"lou","productCategoryId":2,"productId":1,"stake":80}""")
        press(slip, R.id.clPlaceBet, 3000)

        assertEquals(listOf("The minimum amount is ₫20.00", "Confirm"), screens.texts(window(shown(details, "Insufficient")!!)))
    }

    @Test
    fun aBalanceFallenBehindTheLobbysSlipShowsTheAmountMissing() {
        val lobby = lobby(100.0)
        val slip = lobbySlip(lobby, 0)
        type(slip, "40")
        // a bet elsewhere takes 80 of the balance while the slip is open
        screens.operator("bets", """{"loginName":"lou","productCategoryId":2,"productId":1,"stake":80}""")
        press(slip, R.id.clPlaceBet, 3000)

        assertEquals(listOf("The minimum amount is ₫20.00", "Confirm"), screens.texts(window(shown(lobby, "Insufficient")!!)))
    }

    @Test
    fun aBalanceFallenBehindTheParlaySlipShowsTheAmountMissing() {
        val second = parlaySlip(start(100.0), "40")
        screens.operator("bets", """{"loginName":"lou","productCategoryId":2,"productId":1,"stake":70}""")
        press(window(second.parlayJalveDor), R.id.clPlaceBet, 3000)

        assertEquals(listOf("The minimum amount is ₫10.00", "Confirm"), screens.texts(window(shown(second, "Insufficient")!!)))
    }

    @Test
    fun aBalanceFallenBehindTheLobbysParlaySlipShowsTheAmountMissing() {
        val lobby = lobby(100.0)
        // the first row's price kept for a parlay, the second row's joins it, the badge opens the parlay slip
        press(lobbySlip(lobby, 0), R.id.frameAddToJalvedor, 1000)
        screens.tapWhereShown(reach(matches(lobby).getChildAt(1).findViewById(R.id.tvHomeTeamOdds)), lobby.requireView().rootView, 3000)
        screens.tapWhereShown(lobby.binding!!.errorLayout!!, lobby.requireView().rootView, 3000)
        val slip = window(lobby.jalveDorDialog2)
        for (key in "40") type(lobby.jalveDorDialog2.binding.rvBetKeyboards.getChildAt(0), key.toString(), slip)
        screens.operator("bets", """{"loginName":"lou","productCategoryId":2,"productId":1,"stake":70}""")
        press(slip, R.id.clPlaceBet, 3000)

        assertEquals(listOf("The minimum amount is ₫10.00", "Confirm"), screens.texts(window(shown(lobby, "Insufficient")!!)))
    }

    @Test
    fun aBalanceFallenBehindTheBasketballSlipShowsTheAmountMissing() {
        val home = start(100.0, event(201, "Bulls", "Bears", sport = 2))
        val lobby = lobby(home)
        // the sports' tabs list Basketball first; a finger on it lists its matches
        screens.tapWhereShown(lobby.binding!!.tabList!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.clSportType))
        screens.tapWhereShown(reach(matches(lobby).getChildAt(0).findViewById(R.id.tvHomeTeamName)), lobby.requireView().rootView, 3000)
        val details = screen(home) as BasketBallSportDetailsFragment
        screens.tapWhereShown(details.requireView(), "0.85", 3000)
        val slip = window(details.insufficientBalanceSheet)
        type(slip, "40")
        screens.operator("bets", """{"loginName":"lou","productCategoryId":2,"productId":1,"stake":80}""")
        press(slip, R.id.clPlaceBet, 3000)

        assertEquals(listOf("The minimum amount is ₫20.00", "Confirm"), screens.texts(window(shown(details, "Insufficient")!!)))
    }

    @Test
    fun aBalanceFallenBehindAnotherSportsSlipShowsTheAmountMissing() {
        val details = otherSportsSlip(start(100.0), "40")
        screens.operator("bets", """{"loginName":"lou","productCategoryId":2,"productId":1,"stake":80}""")
        press(window(details.jalveDorDialog), R.id.clPlaceBet, 3000)

        assertEquals(listOf("The minimum amount is ₫20.00", "Confirm"), screens.texts(window(shown(details, "Insufficient")!!)))
    }

    @Test
    fun aHeldBetShowsItsRefusal() {
        val details = openMatch(start(500.0), "Lions")
        screens.server.holdImBets(true)
        press(singleSlip(details, "25"), R.id.clPlaceBet, 3000)
        val pending = shown(details, "DangerousBet")!!
        assertEquals(475.0, screens.server.balance("lou"), 0.0)
        assertTrue(screens.texts(window(pending)).containsAll(listOf("Lions vs Tigers", "25.00")))

        // the details screen polls the held bet's status until the feed decides it
        screens.server.confirmImBet(screens.server.imBets().keys.single(), false)
        screens.settle(6000)
        assertEquals("Your bet was rejected.", screens.texts(window(pending)).first())
        assertEquals(500.0, screens.server.balance("lou"), 0.0)
    }

    /**
     * A held bet's pending dialog on the host screen (the first text: what it shows before the feed decides): the feed
     * accepts the bet, which the host's poll of its status shows, then settles it as won.
     */
    private fun acceptThenSettle(host: Fragment, pendingText: String) {
        val pending = window(shown(host, "DangerousBet")!!)
        assertEquals(pendingText, screens.texts(pending).first())
        val wager = screens.server.imBets().keys.single()
        screens.server.confirmImBet(wager, true)
        screens.settle(6000)
        assertEquals("Your bet has been placed", screens.texts(pending).first())
        screens.server.settleImBet(wager, true)
        shown(host, "DangerousBet")!!.dismiss()
    }

    @Test
    fun aHeldBetIsAcceptedThenSettled() {
        val details = openMatch(start(500.0), "Lions")
        screens.server.holdImBets(true)
        press(singleSlip(details, "40"), R.id.clPlaceBet, 3000)
        acceptThenSettle(details, "Premier")
        // the next slip shows the balance with the payout: 500 - 40 + 40 x 1.85
        assertEquals("534.00", screens.texts(singleSlip(details, "")).first())
    }

    @Test
    fun aHeldParlayIsAcceptedThenSettled() {
        val second = parlaySlip(start(500.0))
        screens.server.holdImBets(true)
        press(window(second.parlayJalveDor), R.id.clPlaceBet, 3000)
        acceptThenSettle(second, "Dangerous bet")
        // the parlay slip, opened again, shows the balance with the payout: 500 - 10 + 10 x 1.85 x 2.05 (to the cent)
        screens.touch(second.binding!!.oddsLayout)
        screens.settle(3000)
        assertEquals("527.92", screens.texts(window(second.parlayJalveDor))[1])
    }

    @Test
    fun anOutrightIsPlacedFromTheOutrightScreen() {
        val outright = openOutright(start(500.0))
        assertTrue(screens.texts(outright.view).containsAll(listOf("Premier winner", "Winner", "Lions", "3.50", "Tigers", "4.00")))

        screens.tap(outright.view, "Lions", 3000)
        val slip = window(outright.jalveDorDialog!!)
        type(slip, "40")
        press(slip, R.id.clPlaceBet, 3000)
        assertEquals(460.0, screens.server.balance("lou"), 0.0)
        val result = screens.texts(window(shown(outright, "SuccessBet")!!))
        assertTrue(result.toString(), result.containsAll(listOf("Winner", "Lions", "@ 3.50", "40.00", "140.00")))
    }

    /** The outright screen of a Basketball outright the feed offers, opened from the lobby's outright mode. */
    private fun openOutright(home: HomeFragment): OutrightDetailsFragment {
        screens.server.addImOutright("""{"SportId":2,"SportName":"Basketball","EventId":501,"OutrightEventName":"Premier winner","CompetitionId":7,
            "CompetitionName":"Premier","MarketLines":[{"BetTypeId":40,"BetTypeName":"Winner","MarketlineId":5011,"WagerSelections":[
            {"SelectionId":1,"SelectionName":"Lions","Odds":3.5,"WagerSelectionId":"501-1"},
            {"SelectionId":2,"SelectionName":"Tigers","Odds":4.0,"WagerSelectionId":"501-2"}]}]}""")
        // the sports page opens the lobby; in its outright mode (bbStatus 4, which the lobby's reset takes from a fifth
        // segment its two-button row lacks) a sport picked in the sport tabs lists its outrights
        val lobby = lobby(home)
        lobby.bbStatus = 4
        val sports = lobby.binding!!.tabList!!
        sports.scrollToPosition(1)
        screens.settle(300)
        screens.tap(sports.findViewHolderForAdapterPosition(1)!!.itemView, R.id.clSportType, 3000)
        // the outrights come from the feed stand-in: a loaded machine answers later
        repeat(20) { if (lobby.binding!!.bannerList!!.findViewById<View>(R.id.cvEventOutright) == null) screens.settle(500) }
        screens.tapWhereShown(lobby.binding!!.bannerList!!.findViewById(R.id.cvEventOutright), lobby.requireView().rootView, 3000)
        return screen(home) as OutrightDetailsFragment
    }

    @Test
    fun aShortBalanceOnTheOutrightSlipUnlocksItsClose() {
        val outright = openOutright(start(30.0))
        screens.tap(outright.view, "Lions", 3000)
        val slip = window(outright.jalveDorDialog!!)
        type(slip, "40")
        press(slip, R.id.clPlaceBet, 3000)
        assertEquals(listOf("The minimum amount is ₫10.00", "Confirm"), screens.texts(window(shown(outright, "Insufficient")!!)))
        assertTrue(outright.jalveDorDialog!!.binding.ivClose.isEnabled)
    }

    @Test
    fun aClosedOutrightMarketKeepsTheOutrightRowOnTheSlip() {
        val outright = openOutright(start(500.0))
        screens.tap(outright.view, "Lions", 3000)
        val slip = window(outright.jalveDorDialog!!)
        // as a bet info of status 380 (market not available) leaves the slip: its label, the stake locked
        outright.jalveDorDialog!!.singleBetInfoAdapter.updateLabel("Market not available", true)
        screens.settle(300)
        assertTrue(screens.texts(slip).toString(), screens.texts(slip).containsAll(listOf("Lions", "Winner", "Premier winner")))
    }

    @Test
    fun theOutrightScreenBuiltAgainFromItsSavedStateShowsItsOutright() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        // as the lobby hands the tapped outright over: its JSON in the preferences
        GlobalContext.get().get<BetPreferences>().putString("sbkSelectedOutright", """{"EventId":501,"OutrightEventName":"Premier winner",
            "EventDate":"2030-05-01T20:00:00-04:00","Competition":{"CompetitionId":7,"CompetitionName":"Premier"},"MarketLines":[
            {"BetTypeId":40,"BetTypeName":"Winner","MarketlineId":5011,"WagerSelections":[
            {"SelectionId":1,"SelectionName":"Lions","Odds":3.5,"WagerSelectionId":"501-1"}]}]}""")
        val host = Robolectric.buildActivity(SbkHostActivity::class.java).setup()
        host.get().open(OutrightDetailsFragment::class.java, bundleOf("selectedSport" to 2))
        screens.settle()
        // a rotation: the system builds the activity and its screens again from their saved state
        host.recreate()
        screens.settle()
        assertTrue(screens.texts(host.get().screen!!.view).containsAll(listOf("Premier winner", "Lions")))
    }

    @Test
    fun theGeneralOutrightScreenBuiltAgainFromItsSavedStateShowsItsOutright() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        GlobalContext.get().get<BetPreferences>().putString("sbkSelectedOutright", """{"Provider":"IM","SportId":2,"CompetitionId":7,
            "CompetitionName":"Premier","EventDate":1903999999000,"BetSelectionGroup":[]}""")
        val host = Robolectric.buildActivity(SbkHostActivity::class.java).setup()
        host.get().open(GeneralOutrightDetailsFragment::class.java, bundleOf("selectedSport" to 2))
        screens.settle()
        // a rotation: the screen is built again after its constructor removed the key
        host.recreate()
        screens.settle()
        assertTrue(screens.texts(host.get().screen!!.view).contains("Premier"))
    }

    @Test
    fun theSecondProvidersSlipOpensWithTheBalance() {
        val lobby = lobby(500.0)
        // a BB price of a lobby row (BB rows show none: their market types are lost)
        lobby.onBetOptionSelected2(GeneralBetOptionData(sBKProvider = ProductCategory.BB, marketId = 9011, eventId = 901, typeId = 1,
            selectionId = 1, sportId = 1, selectionName = "Ann", betTeamName = "Ann", displayName = "Ann", handicap = null,
            leagueName = "Liga", teamsName = "Ann vs Bea", odds = 1.9, allowParlay = true, displayOdds = "1.90", isHandicap = false,
            isOverUnder = false), ProductCategory.BB)
        screens.settle(3000)
        assertTrue(screens.texts(window(lobby.jalveDorDialog!!)).contains("500.00"))
    }

    // a phone's height: the lobby's header, carousel and rows above the BB list leave it no room in the default 470dp
    @Config(qualifiers = "h640dp")
    @Test
    fun twoBbPicksAndTheLobbysBadgeOpensTheParlaySlipWithBoth() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        for ((id, team) in listOf(901 to "Ann", 902 to "Cara")) screens.server.addBbMatch("""{"id":$id,"sid":1,"leagueId":5,"leagueName":"Liga",
            "home":"$team","away":"Bea","live":true,"markets":[{"id":${id}1,"mty":1001,"nm":"Winner","options":[{"ty":1,"nm":"$team","od":1.9}]}]}""")
        val home = screens.startApp().getHomeFragment()!!
        val lobby = lobby(home)
        // the BB tab (it lists its matches on the second visit); each match's details (its row under the league), its price, and back
        for (provider in listOf(0, 1, 0)) screens.tapWhereShown(lobby.binding!!.filterSegment!!.buttons[provider], lobby.requireView().rootView, 3000)
        listOf("Ann", "Cara").forEachIndexed { at, team ->
            val rows = lobby.binding!!.listView!!
            rows.scrollToPosition(at + 1)
            screens.settle(300)
            val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { team in screens.texts(it) }
            screens.tapWhereShown(row.findViewById(R.id.homeTeamName), lobby.requireView().rootView, 3000)
            screens.tapWhereShown(screen(home)!!.requireView().findViewById(R.id.tvPrice))
            home.requireActivity().onBackPressedDispatcher.onBackPressed()
            screens.settle(3000)
        }
        screens.tapWhereShown(lobby.binding!!.errorLayout!!, lobby.requireView().rootView, 3000)
        val legs = screens.texts(window(lobby.parlayBetDialog))
        assertTrue(legs.toString(), legs.containsAll(listOf("Ann vs Bea", "Cara vs Bea")))
        // the stake typed on the combination's keypad, its total and the win at 1.90 x 1.90: 20 x 2.61
        val slip = window(lobby.parlayBetDialog)
        screens.settle(1500) // the keys are pressed between two of the slip's 3-second refreshes, which rebind its row
        for (key in "20") type(slip.findViewById<View>(R.id.jalveDorKeyboard).parent as View, key.toString(), slip)
        assertTrue(screens.texts(slip).toString(), screens.texts(slip).containsAll(listOf("3.61", "20", "20.00", "52.20")))
    }

    @Config(qualifiers = "h640dp")
    @Test
    fun anAwayBbPriceOpensASingleSlipAtItsOwnOdds() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addBbMatch("""{"id":903,"sid":1,"leagueId":5,"leagueName":"Liga","home":"Cara","away":"Dina","live":true,"markets":[
            {"id":9031,"mty":1000,"nm":"Winner","options":[{"ty":1,"nm":"Cara","od":1.7},{"ty":2,"nm":"Dina","od":2.3}]}]}""")
        val home = screens.startApp().getHomeFragment()!!
        val lobby = lobby(home)
        // the BB tab, the match's details, its away price and back: the badge opens that price's single slip (win 25 x 1.30)
        for (provider in listOf(0, 1, 0)) screens.tapWhereShown(lobby.binding!!.filterSegment!!.buttons[provider], lobby.requireView().rootView, 3000)
        screens.tapWhereShown(lobby.binding!!.listView!!, "Cara")
        screens.tapWhereShown(screen(home)!!.requireView(), "2.30")
        home.requireActivity().onBackPressedDispatcher.onBackPressed()
        screens.settle(3000)
        screens.tapWhereShown(lobby.binding!!.errorLayout!!, lobby.requireView().rootView, 3000)
        val slip = window(lobby.jalveDorDialog!!)
        type(slip, "25")
        assertTrue(screens.texts(slip).toString(), screens.texts(slip).containsAll(listOf("@2.30", "32.50")))
    }

    @Test
    fun aStakeUnderTheMinimumPlacesNothing() {
        val details = openMatch(start(500.0), "Lions")
        val slip = singleSlip(details, "0.5")
        assertEquals(false, details.singleJalveDor.binding.clPlaceBet.isSelected)
        press(slip, R.id.clPlaceBet, 2000)

        assertTrue(screens.server.imBets().isEmpty())
        assertTrue(details.singleJalveDor.isAdded)
    }

    @Test
    fun aSlipWhoseMarketClosedPlacesNothingAfterItsRowIsCollapsed() {
        val details = openMatch(start(500.0), "Lions")
        val slip = singleSlip(details, "25")
        val single = details.singleJalveDor
        // the feed pushes the selection as no longer on sale (380), then the slip's swiped row is collapsed
        single.onWagerStatusChanged(single.latestWagerInfo!!.copy(status = 380), details.requestWagerSelection)
        single.singleBetInfoAdapter.outrightClickListener.invoke()

        assertEquals(false, single.binding.clPlaceBet.isSelected)
        assertEquals(0.5f, single.binding.clPlaceBet.alpha)
        press(slip, R.id.clPlaceBet, 2000)
        assertTrue(screens.server.imBets().isEmpty())
    }

    @Test
    fun aMatchNotOpenForParlayKeepsNoLeg() {
        val details = openMatch(start(500.0), "Bees")
        pick(details, R.id.clHomeMarketBetType1)
        press(window(details.singleJalveDor), R.id.frameAddToJalvedor, 1000)

        assertTrue(details.getPreferences().selectedParleys.isEmpty())
        assertEquals(View.GONE, details.binding!!.oddsLayout.visibility)
    }

    /** A match of another sport from the sportsbook's lobby (the sports page's launchImVelderio without a match): its single slip with [stake]. */
    private fun otherSportsSlip(home: HomeFragment, stake: String): OtherSportsDetailsFragment {
        screens.server.addImEvent(event(701, "Ann", "Bea").replace("\"SportId\":1", "\"SportId\":7,\"IsLive\":true"))
        val lobby = lobby(home)
        val sports = lobby.binding!!.tabList!!
        sports.scrollToPosition(1)
        screens.settle(300)
        screens.tap(sports.findViewHolderForAdapterPosition(1)!!.itemView, R.id.clSportType)
        val leagues = lobby.binding!!.bannerList!!
        screens.tap(leagues.getChildAt(0), R.id.clLeagueHeader)
        leagues.getChildAt(0).findViewById<RecyclerView>(R.id.rvLeagueEvents).getChildAt(0).performClick()
        screens.settle(3000)
        val details = screen(home) as OtherSportsDetailsFragment

        pick(details, R.id.clHomeMarketBetTypeDefault)
        type(window(details.jalveDorDialog), stake)
        return details
    }

    @Test
    fun aPriceOfAnotherSportsMatchIsPlacedAsASingleBet() {
        val details = otherSportsSlip(start(500.0), "25")
        press(window(details.jalveDorDialog), R.id.clPlaceBet, 3000)
        assertEquals(475.0, screens.server.balance("lou"), 0.0)
    }

    @Test
    fun addToParlayOnAnotherSportsSlipKeepsTheLeg() {
        val details = otherSportsSlip(start(500.0), "")
        // past the slip's 5 s bet info poll
        press(window(details.jalveDorDialog), R.id.frameAddToJalvedor, 7000)

        assertEquals("Added into parlay", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(701), details.getPreferences().selectedParleys.map { it.event.eventId })
        assertNull(shown(details, "Jalvedor"))
        // the parlay button now shows, and a finger on it opens the parlay slip
        screens.tapWhereShown(details.binding!!.oddsLayout, details.requireView().rootView, 3000)
        assertTrue(details.parlayJalveDorDialog.isAdded)
    }

    @Test
    fun aSecondMatchsPriceJoinsTheParlayAndTheParlayButtonCountsIt() {
        val home = start(500.0)
        screens.server.addImEvent(event(702, "Cy", "Di", sport = 7))
        val first = otherSportsSlip(home, "")
        press(window(first.jalveDorDialog), R.id.frameAddToJalvedor, 7000)
        home.requireActivity().onBackPressedDispatcher.onBackPressed()
        screens.settle(2000)
        // the sport's tab and the league's other match
        val lobby = lobby(home)
        screens.tapWhereShown(lobby.binding!!.tabList!!, "Badminton")
        screens.tapWhereShown(reach(matches(lobby).getChildAt(1).findViewById(R.id.tvHomeTeamName)), lobby.requireView().rootView, 3000)
        val second = screen(home) as OtherSportsDetailsFragment
        // with a leg kept, a finger on its price adds its leg at once
        pick(second, R.id.clHomeMarketBetTypeDefault)

        assertEquals(2, second.getPreferences().selectedParleys.size)
        assertEquals("2", second.parlayBadge.text.toString())
    }

    @Test
    fun aHeldBetsStakeIsOffTheBalanceTheNextSlipChecks() {
        val details = otherSportsSlip(start(60.0), "40")
        screens.server.holdImBets(true)
        press(window(details.jalveDorDialog), R.id.clPlaceBet, 3000)
        shown(details, "DangerousBet")!!.dismiss()

        // the feed took the held bet's 40: the next slip's 40 is 20 short
        pick(details, R.id.clHomeMarketBetTypeDefault)
        type(window(details.jalveDorDialog), "40")
        press(window(details.jalveDorDialog), R.id.clPlaceBet, 3000)
        assertEquals(listOf("The minimum amount is ₫20.00", "Confirm"), screens.texts(window(shown(details, "Insufficient")!!)))
    }
}
