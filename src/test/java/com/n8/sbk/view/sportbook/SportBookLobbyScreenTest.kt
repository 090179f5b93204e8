/*
 * Drives the sportsbook's lobby and details screens under Robolectric against a stubbed feed, and
 * checks what a member would see. Each test signs in through the SbkScreens rule and adds IM
 * events or BB matches to its server. It then opens the lobby or a details fragment, taps views,
 * and lets time pass with settle so that loads, refreshes and navigation finish. Assertions read
 * the text shown on the screen, so layout, odds format and fold state all count. Some tests build
 * an adapter or host activity directly to check one list in isolation.
 */
package com.n8.sbk.view.sportbook

import android.view.View
import androidx.core.os.bundleOf
import app.util.BetListFilter
import app.util.BetTypeTab
import app.util.BetTypeOption
import app.util.ProductCategory
import com.google.gson.Gson
import com.n8.sbk.model.sbkmodel.GeneralDetailModel
import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lobby.events.BetOptionAdapter
import app.lobby.events.BetSectionAdapter
import app.lobby.events.DetailMarker
import app.util.BetOptionStatus
import app.util.SelectionType
import com.n8.sbk.model.sbkmodel.GeneralBetOption
import com.n8.sbk.model.sbkmodel.GeneralBetOptionGroup
import com.selvenia.v9.R
import com.v9.app.V9App
import app.util.BetPreferences
import app.util.OddsFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sportsbook's lobby as a member opens it: the IM feed's leagues and events, and an event's markets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class SportBookLobbyScreenTest {
    /**
     * JUnit reads rules through a public getter, so the annotation sits on the property's getter;
     * every test shares this rule's server and screen helpers.
     */
    @get:Rule
    val screens = SbkScreens()

    /** A match in the feed's short form; live by default, as the lobby opens on its in-play segment. */
    private fun event(id: Int, home: String, away: String, competition: Int, name: String, sport: Int = 1, live: Boolean = true) = """{"SportId":$sport,"SportName":"S$sport",
        "IsLive":$live,"EventId":$id,"HomeTeam":"$home","AwayTeam":"$away","CompetitionId":$competition,"CompetitionName":"$name","MarketLines":[
        {"BetTypeId":1,"BetTypeName":"Handicap","MarketlineId":${id}1,"WagerSelections":[
        {"SelectionId":1,"SelectionName":"$home","Handicap":-0.5,"Odds":1.85,"WagerSelectionId":"$id-1"},
        {"SelectionId":2,"SelectionName":"$away","Handicap":0.5,"Odds":2.05,"WagerSelectionId":"$id-2"}]}]}"""

    @Test
    fun lobbyListsTheFeedsLeaguesAndOpensALeaguesEvents() {
        // Each test signs in first; the lobby and feed calls below are made as this member.
        screens.signInToSportsbook("lou", "secret21", 500.0)
        // Both events are live, so both leagues belong to the in-play segment the lobby opens on.
        screens.server.addImEvent(event(101, "Lions", "Tigers", 7, "Premier"))
        screens.server.addImEvent(event(102, "Hawks", "Owls", 8, "Cup"))
        // The rule's host shows the opened screen; the cast fails the test if the lobby is not
        // what opens.
        val lobby = screens.openSportsbook().screen as SportBookLobbyFragment

        val shown = screens.texts(lobby.view)
        // The message is the whole text list, so a failure shows what was on screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("Premier", "Cup")))
        val leagues = lobby.binding!!.bannerList!!
        // the leagues start folded (the carousel above shows a live match); a finger on the screen opens one
        assertTrue(screens.texts(leagues).none { it == "Lions" })
        // The tap goes through the root view at the header's place on screen, rather than a direct
        // performClick on the header.
        screens.tapWhereShown(leagues.getChildAt(0).findViewById(R.id.clLeagueHeader), lobby.requireView().rootView)
        // Only team names are kept, so clocks and prices do not matter; the order shows the home
        // side before the away side.
        assertEquals(listOf("Lions", "Tigers"), screens.texts(leagues.getChildAt(0)).filter { it in listOf("Lions", "Tigers", "Hawks", "Owls") })
    }

    @Test
    fun anEventOpensItsMarketsInTheDetailsScreenInTheChosenOddsType() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addImEvent(event(101, "Lions", "Tigers", 7, "Premier"))
        // Malay odds, as the IM settings keep them
        GlobalContext.get().get<BetPreferences>().putInt(OddsFormat.Malay.code, "currentOdds")
        val host = screens.openSportsbook()
        val leagues = (host.screen as SportBookLobbyFragment).binding!!.bannerList!!
        screens.tap(leagues.getChildAt(0), R.id.clLeagueHeader)
        // The first row of the unfolded league's event list is the only event, 101.
        leagues.getChildAt(0).findViewById<RecyclerView>(R.id.rvLeagueEvents).getChildAt(0).performClick()
        // Three seconds let the navigation and the event's load finish before the screen is read.
        screens.settle(3000)

        val details = host.screen as SoccerSportDetailsFragment
        // The details screen must carry the id of the event that was tapped.
        assertEquals(101, details.eventId)
        val shown = screens.texts(details.view)
        // decimal 1.85 and 2.05 in Malay odds: 0.85, and -1/1.05
        assertTrue(shown.toString(), shown.containsAll(listOf("Handicap", "0.85", "-0.95")))
    }

    @Test
    fun aMatchsFirstHalfMarketShowsItsPrices() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        // the match's handicap and its first half's double chance
        screens.server.addImEvent(event(101, "Lions", "Tigers", 7, "Premier").removeSuffix("]}") + """,
            {"BetTypeId":8,"BetTypeName":"Double Chance","MarketlineId":1018,"PeriodId":2,"PeriodName":"1H","WagerSelections":[
            {"SelectionId":43,"SelectionName":"1X","Odds":1.3,"WagerSelectionId":"101-43"},
            {"SelectionId":44,"SelectionName":"12","Odds":1.4,"WagerSelectionId":"101-44"},
            {"SelectionId":45,"SelectionName":"X2","Odds":1.6,"WagerSelectionId":"101-45"}]}]}""")
        val shown = screens.texts(openTheFirstMatch().view)
        // The double chance prices are expected as given with two decimals (1.3 shows as "1.30");
        // a selection name with its price proves the 1H line is drawn.
        assertTrue(shown.toString(), shown.containsAll(listOf("Double Chance", "1X", "1.30", "12", "1.40", "X2", "1.60")))
    }

    @Test
    fun theDetailsScreenShowsTheSelectionsOfATotalsAndAnOddEvenMarket() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        // The names carry a "{total}" slot and the specifier "total=1.5" gives its value, so "Over
        // {total}" is expected on screen as "Over 1.5".
        val totals = """{"BetTypeId":66,"BetTypeName":"Home Total","MarketlineId":1012,"WagerSelections":[
            {"SelectionId":310,"SelectionName":"Over {total}","Specifiers":"total=1.5","Odds":1.9,"WagerSelectionId":"101-310"},
            {"SelectionId":311,"SelectionName":"Under {total}","Specifiers":"total=1.5","Odds":1.9,"WagerSelectionId":"101-311"}]}"""
        val oddEven = """{"BetTypeId":22,"BetTypeName":"Odd/Even","MarketlineId":1013,"WagerSelections":[
            {"SelectionId":97,"SelectionName":"Odd","Odds":1.9,"WagerSelectionId":"101-97"},
            {"SelectionId":98,"SelectionName":"Even","Odds":1.9,"WagerSelectionId":"101-98"}]}"""
        // "]}]}" occurs only once, at the end of the event, so the two lines go into MarketLines
        // right after the handicap line.
        screens.server.addImEvent(event(101, "Lions", "Tigers", 7, "Premier").replace("]}]}", "]}, $totals, $oddEven]}"))
        val details = openTheFirstMatch()
        val shown = screens.texts(details.view)
        assertTrue(shown.toString(), shown.containsAll(listOf("Over 1.5", "Under 1.5")))
        val markets = details.binding!!.marketRecycler
        // The odd/even line is the last market and may lie below the screen; a RecyclerView draws
        // only rows in view, so the list scrolls to it first.
        markets.scrollToPosition(markets.adapter!!.itemCount - 1)
        screens.settle(300)
        val goals = screens.texts(details.view)
        assertTrue(goals.toString(), goals.containsAll(listOf("Odd", "Even")))
    }

    @Test
    fun theDetailsScreenShowsAHandicapScoreOfTwoDigitsAndASelectionWithoutAScore() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        // The first two selections carry "hcp=10:0"; the third has no specifier at all.
        val handicapScore = """{"BetTypeId":35,"BetTypeName":"Handicap 1X2","MarketlineId":1014,"WagerSelections":[
            {"SelectionId":126,"SelectionName":"Lions","Specifiers":"hcp=10:0","Odds":1.2,"WagerSelectionId":"101-126"},
            {"SelectionId":128,"SelectionName":"Draw (主 10:0)","Specifiers":"hcp=10:0","Odds":9.0,"WagerSelectionId":"101-128"},
            {"SelectionId":127,"SelectionName":"Tigers","Odds":12.0,"WagerSelectionId":"101-127"}]}"""
        screens.server.addImEvent(event(101, "Lions", "Tigers", 7, "Premier").replace("]}]}", "]}, $handicapScore]}"))
        val shown = screens.texts(openTheFirstMatch().view)
        // "10:0" is expected as "+10", also inside the draw's name, and the selection without a
        // specifier still shows its own name.
        assertTrue(shown.toString(), shown.containsAll(listOf("Handicap 1X2", "+10", "(主 +10)", "Tigers")))
    }

    @Test
    fun aMatchPricedOnItsCornerLineStillOpensAsItself() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        // the match and its corner event (the same event group, type 2) with the corner line
        screens.server.addImEvent(event(101, "Lions", "Tigers", 7, "Premier").replace("\"EventId\":101", "\"EventId\":101,\"EventGroupId\":500"))
        // A second event, 201, in the same group and league with group type 2; its only line is
        // the corner line.
        screens.server.addImEvent("""{"SportId":1,"SportName":"S1","IsLive":true,"EventId":201,"EventGroupId":500,"EventGroupTypeId":2,
            "HomeTeam":"Lions","AwayTeam":"Tigers","CompetitionId":7,"CompetitionName":"Premier","MarketLines":[
            {"BetTypeId":2,"BetTypeName":"Corner","MarketlineId":2011,"WagerSelections":[
            {"SelectionId":3,"SelectionName":"Over","Handicap":9.5,"Odds":1.7,"WagerSelectionId":"201-3"},
            {"SelectionId":4,"SelectionName":"Under","Handicap":9.5,"Odds":2.2,"WagerSelectionId":"201-4"}]}]}""")
        val host = screens.openSportsbook()
        val lobby = host.screen as SportBookLobbyFragment
        // the corner bet type, as its chip picks it
        lobby.applyFilterIndex(BetTypeOption.CORNER.id)
        val leagues = lobby.binding!!.bannerList!!
        screens.tap(leagues.getChildAt(0), R.id.clLeagueHeader)
        val row = leagues.getChildAt(0).findViewById<RecyclerView>(R.id.rvLeagueEvents).getChildAt(0)
        // The match row must show a home price when the corner bet type is chosen, even though the
        // match has no corner line of its own.
        assertTrue(row.findViewById<View>(R.id.tvHomeTeamOdds).isShown)
        row.performClick()
        screens.settle(3000)

        // Tapping the row must open the match 101 itself, not the corner event 201 that priced it.
        assertEquals(101, (host.screen as SoccerSportDetailsFragment).eventId)
    }

    /** The sportsbook's lobby, its first league unfolded, and a finger on its first match. */
    private fun openTheFirstMatch(): SoccerSportDetailsFragment {
        // This follows the same steps as the first tests: open the lobby, unfold the first league,
        // tap its first row and wait three seconds.
        val host = screens.openSportsbook()
        val leagues = (host.screen as SportBookLobbyFragment).binding!!.bannerList!!
        screens.tap(leagues.getChildAt(0), R.id.clLeagueHeader)
        leagues.getChildAt(0).findViewById<RecyclerView>(R.id.rvLeagueEvents).getChildAt(0).performClick()
        screens.settle(3000)
        return host.screen as SoccerSportDetailsFragment
    }

    @Test
    fun anotherSportsMatchOpensInItsOwnDetailsScreen() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addImEvent(event(101, "Lions", "Tigers", 7, "Premier"))
        screens.server.addImEvent(event(201, "Bulls", "Bears", 9, "Hoops", sport = 2))
        val host = screens.openSportsbook()
        val lobby = host.screen as SportBookLobbyFragment
        val sports = lobby.binding!!.tabList!!
        // One sport tab for each sport in the feed: soccer and sport 2.
        assertEquals(2, sports.adapter!!.itemCount)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // second tab is scrolled into view first.
        sports.scrollToPosition(1)
        screens.settle(300)
        val basketball = sports.findViewHolderForAdapterPosition(1)!!.itemView
        // Sport 2 is expected to be labelled Basketball.
        assertTrue(screens.texts(basketball).contains("Basketball"))

        screens.tapWhereShown(basketball.findViewById(R.id.clSportType))
        val leagues = lobby.binding!!.bannerList!!
        assertTrue(screens.texts(leagues).contains("Hoops"))
        screens.tap(leagues.getChildAt(0), R.id.clLeagueHeader)
        leagues.getChildAt(0).findViewById<RecyclerView>(R.id.rvLeagueEvents).getChildAt(0).performClick()
        screens.settle(3000)

        // The cast fails unless a sport 2 match opens the basketball details screen rather than
        // the soccer one.
        val details = host.screen as BasketBallSportDetailsFragment
        val shown = screens.texts(details.view)
        // in Hong Kong odds, the app's own until the member picks another
        assertTrue(shown.toString(), shown.containsAll(listOf("Bulls", "Bears", "0.85", "1.05")))
    }

    @Test
    fun aBasketballMatchWithQuarterScoresButNoClockListsInItsLeague() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addImEvent(event(101, "Lions", "Tigers", 7, "Premier"))
        // between two quarters the feed gives the quarter's score and no clock
        screens.server.addImEvent(event(201, "Bulls", "Bears", 9, "Hoops", sport = 2).replace("\"IsLive\"",
            "\"RBTime\":null,\"RelatedScores\":[{\"EventGroupTypeId\":4,\"HomeScore\":20,\"AwayScore\":18}],\"IsLive\""))
        val lobby = screens.openSportsbook().screen as SportBookLobbyFragment
        val sports = lobby.binding!!.tabList!!
        sports.scrollToPosition(1)
        screens.settle(300)
        screens.tapWhereShown(sports.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.clSportType))
        val leagues = lobby.binding!!.bannerList!!
        screens.tap(leagues.getChildAt(0), R.id.clLeagueHeader)
        // The match must still be listed when the clock is null and only a related score is given.
        assertTrue(screens.texts(leagues.getChildAt(0)).containsAll(listOf("Bulls", "Bears")))
    }

    @Test
    fun theLeagueFilterKeepsTheChosenLeagues() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addImEvent(event(101, "Lions", "Tigers", 7, "Premier"))
        screens.server.addImEvent(event(102, "Hawks", "Owls", 8, "Cup"))
        val lobby = screens.openSportsbook().screen as SportBookLobbyFragment
        // the competitions the filter offers come with the lobby's first refresh
        screens.settle(11000)

        // a finger on the filter icon, where the lobby shows it
        screens.tapWhereShown(lobby.binding!!.iconRight!!, lobby.requireView().rootView, 500)
        // The dialog is found by the tag "LeagueFilter" in the lobby's child fragments; its decor
        // view holds the dialog's texts.
        val filter = (lobby.childFragmentManager.findFragmentByTag("LeagueFilter") as DialogFragment).dialog!!.window!!.decorView
        // Texts of one character are dropped. "2 selected" shows that both leagues start chosen,
        // and the league names follow in name order.
        assertEquals(listOf("2 selected", "Cup", "Premier"), screens.texts(filter).filter { it.length > 1 })
        // With both leagues chosen, tapping Cup leaves only Premier chosen.
        screens.tap(filter, "Cup")
        screens.tapWhereShown(filter.findViewById(R.id.btnConfirm), filter, 3000)

        // After confirming, the lobby lists only the league still chosen.
        assertEquals(listOf("Premier"), screens.texts(lobby.binding!!.bannerList))
    }

    @Test
    fun theLeagueFilterShowsAgainAfterARotationAndKeepsTheChosenLeagues() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addImEvent(event(101, "Lions", "Tigers", 7, "Premier"))
        screens.server.addImEvent(event(102, "Hawks", "Owls", 8, "Cup"))
        // A controller is built here instead of using the rule's host, because recreate is called
        // on the controller.
        val host = Robolectric.buildActivity(SbkHostActivity::class.java).setup()
        host.get().openSportsbook()
        screens.settle(11000)
        val lobby = host.get().screen as SportBookLobbyFragment
        screens.tapWhereShown(lobby.binding!!.iconRight!!, lobby.requireView().rootView, 500)

        // a rotation: the system builds the activity, the lobby and its filter again from their saved state
        host.recreate()
        screens.settle()
        // A new lobby instance is read from the new activity; the filter must come back as a child
        // of this one.
        val again = host.get().screen as SportBookLobbyFragment
        val filter = (again.childFragmentManager.findFragmentByTag("LeagueFilter") as DialogFragment).dialog!!.window!!.decorView
        assertEquals(listOf("2 selected", "Cup", "Premier"), screens.texts(filter).filter { it.length > 1 })
        screens.tap(filter, "Cup")
        screens.tapWhereShown(filter.findViewById(R.id.btnConfirm), filter, 3000)
        assertEquals(listOf("Premier"), screens.texts(again.binding!!.bannerList))
    }

    /** The general details screen of an IM event of sport 3, Ann against Bea. */
    private fun generalDetails(): GeneralSportDetailsFragment {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addImEvent(event(301, "Ann", "Bea", 11, "Open", sport = 3))
        // as the lobby opens it (openGeneralDetails): the event as JSON under "generalNavData"
        val model = GeneralDetailModel(ProductCategory.IM, BetListFilter.values()[0], 301, 3, 3, 11)
        return screens.open(GeneralSportDetailsFragment::class.java, bundleOf("generalNavData" to Gson().toJson(model))).screen as GeneralSportDetailsFragment
    }

    @Test
    fun theGeneralDetailsScreenShowsItsEventsMarkets() {
        val details = generalDetails()

        val shown = screens.texts(details.view)
        // Prices in Hong Kong form, as the helper's 1.85 and 2.05 become 0.85 and 1.05.
        assertTrue(shown.toString(), shown.containsAll(listOf("Ann", "Bea", "0.85", "1.05")))
    }

    @Test
    fun aMarketLineWithoutSelectionsLeavesItsRowEmpty() {
        // a market's option rows as the details' market list hands them over: the row layout is the first line's
        // option count, here none (a line whose selections are gone), then a line with its price
        val price = GeneralBetOption(9011, 1000, null, 1, SelectionType.HOME, "1x2", "Ann", "Ann", null, 1.9, false, "1.90", false, false)
        val rows = BetOptionAdapter().apply {
            // The first group has no options, so the row layout built for it has no price cells;
            // the second group holds the one price.
            betOptionsGroup = listOf(GeneralBetOptionGroup(9012, null, BetOptionStatus.OPEN, true, emptyList()),
                GeneralBetOptionGroup(9011, null, BetOptionStatus.OPEN, true, listOf(price)))
        }
        val activity = Robolectric.buildActivity(SbkHostActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = rows
        }
        activity.setContentView(list)
        screens.settle(300)

        // Only the second line's price and name are expected. The empty line adds no text, and the
        // price comes before the name in list order.
        assertEquals(listOf("1.90", "Ann"), screens.texts(list))
    }

    @Test
    fun theBetTypeTabsFollowTheMarketTypesOfEachReload() {
        // the details screen's tabs: "all" and one per market type, handed over again on each reload of the event
        val tabs = BetSectionAdapter()
        val activity = Robolectric.buildActivity(SbkHostActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = tabs
        }
        activity.setContentView(list)
        // The tab sets shrink from three to one and then grow to two, so tabs left over from a
        // longer set would show up in the text.
        for (shown in listOf(listOf(BetTypeTab.ALL, BetTypeTab.HANDICAP_OU, BetTypeTab.CORNER), listOf(BetTypeTab.ALL),
                listOf(BetTypeTab.ALL, BetTypeTab.CORNER))) {
            // ALL stays selected each time; the marker object has no members of its own.
            tabs.updateSelection(shown, BetTypeTab.ALL, object : DetailMarker {})
            screens.settle(300)
            // The shown labels must match the given tabs exactly, in order, after each update.
            assertEquals(shown.map { it.label }, screens.texts(list))
        }
    }

    @Test
    fun aFingerOnTheDetailsScreensHeaderListsTheLeaguesEvents() {
        val details = generalDetails()
        screens.tapWhereShown(details.binding!!.headerLayout, details.requireView().rootView)
        assertTrue(details.childFragmentManager.findFragmentByTag("EventsByLeague") != null)
    }

    @Test
    fun aPullReloadsTheDetailsScreensEvent() {
        val details = generalDetails()
        // Before any pull, no text in the screen may contain the refresh layout's class name.
        assertTrue(screens.texts(details.view).none { "SmartRefreshLayout" in it })

        // each pull (before the screen's own reload): the markets ask the feed again, show its new answer and the pull ends
        repeat(2) {
            // The event object is kept so the next check can test for a new instance by identity.
            val shown = details.eventInfo
            SbkScreens.swipe(details.binding!!.marketRecycler, 300)
            screens.settle(1000)
            // assertNotSame compares references, so an equal but new answer from the feed still
            // passes.
            assertNotSame(shown, details.eventInfo)
            // The refresh layout must be back at rest, meaning the pull's spinner has ended.
            assertTrue(SbkScreens.atRest(details.binding!!.refreshLayout))
        }
    }

    @Test
    fun theLobbyListsItsLeaguesAgainAfterADetailsScreen() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addImEvent(event(101, "Lions", "Tigers", 7, "Premier"))
        val host = screens.openSportsbook()
        val leagues = (host.screen as SportBookLobbyFragment).binding!!.bannerList!!
        screens.tap(leagues.getChildAt(0), R.id.clLeagueHeader)
        leagues.getChildAt(0).findViewById<RecyclerView>(R.id.rvLeagueEvents).getChildAt(0).performClick()
        screens.settle(3000)
        // Back from the details screen goes to the lobby in the same host.
        host.onBackPressedDispatcher.onBackPressed()
        // The wait lets the lobby come back and reload before its text is read.
        screens.settle(3000)

        val lobby = host.screen as SportBookLobbyFragment
        val shown = screens.texts(lobby.view)
        // The league must be listed again, not an empty lobby.
        assertTrue(shown.toString(), shown.contains("Premier"))
    }

    /** The details screen of a live match of sport 7, Ann against Bea, opened from the lobby's sport tab. */
    private fun otherSportsDetails(): OtherSportsDetailsFragment {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        // A soccer event keeps soccer's tab first, so sport 7 sits at position 1.
        screens.server.addImEvent(event(101, "Lions", "Tigers", 7, "Premier"))
        // the lobby starts on its in-play segment, which lists the sports with live matches besides soccer and basketball
        screens.server.addImEvent(event(701, "Ann", "Bea", 12, "Open", sport = 7))
        val host = screens.openSportsbook()
        val lobby = host.screen as SportBookLobbyFragment
        val sports = lobby.binding!!.tabList!!
        sports.scrollToPosition(1)
        screens.settle(300)
        // Here the tap goes straight to the tab's view instead of through the screen at its
        // position.
        screens.tap(sports.findViewHolderForAdapterPosition(1)!!.itemView, R.id.clSportType)
        val leagues = lobby.binding!!.bannerList!!
        screens.tap(leagues.getChildAt(0), R.id.clLeagueHeader)
        leagues.getChildAt(0).findViewById<RecyclerView>(R.id.rvLeagueEvents).getChildAt(0).performClick()
        screens.settle(3000)

        // The cast fails unless a sport 7 match opens this details screen.
        return host.screen as OtherSportsDetailsFragment
    }

    @Test
    fun anOtherSportsMatchShowsItsMarkets() {
        val details = otherSportsDetails()
        val shown = screens.texts(details.view)
        assertTrue(shown.toString(), shown.containsAll(listOf("Ann", "Bea", "0.85", "1.05")))
    }

    @Test
    fun aMarketsHeaderFoldsAndUnfoldsItsPrices() {
        val details = otherSportsDetails()
        // The header is looked up on each call, since the market list may rebind its views after a
        // tap.
        val header = { details.requireView().findViewById<View>(R.id.tvMarketCategory) }
        screens.tapWhereShown(header())
        // After the first tap no price of 0.85 is shown; the second tap must bring it back.
        assertTrue(screens.texts(details.view).none { it == "0.85" })
        screens.tapWhereShown(header())
        assertTrue(screens.texts(details.view).contains("0.85"))
    }

    @Test
    fun aLiveMatchShowsInTheLobbysCarousel() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addImEvent(event(101, "Lions", "Tigers", 7, "Premier"))
        val lobby = screens.openSportsbook().screen as SportBookLobbyFragment

        // The live match is expected in the pager with its league and both teams.
        val carousel = screens.texts(lobby.binding!!.pager)
        assertTrue(carousel.toString(), carousel.containsAll(listOf("Premier", "Lions", "Tigers")))
    }

    @Test
    fun theInPlayAndTodaySegmentsListTheirOwnMatches() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        // 101 is not live, 102 is live, and 701 of sport 7 is not live.
        screens.server.addImEvent(event(101, "Lions", "Tigers", 7, "Premier", live = false))
        screens.server.addImEvent(event(102, "Hawks", "Owls", 8, "Cup"))
        screens.server.addImEvent(event(701, "Ann", "Bea", 12, "Open", sport = 7, live = false))
        val lobby = screens.openSportsbook().screen as SportBookLobbyFragment
        // the lobby starts on the in-play segment: soccer (always listed) with its match in play, no match of sport 7 in play
        assertEquals(1, lobby.binding!!.tabList!!.adapter!!.itemCount)
        // Only the live match's league, Cup, is listed in play.
        assertEquals(listOf("Cup"), screens.texts(lobby.binding!!.bannerList))

        screens.touch(lobby.binding!!.segmentControl!!.buttons[1])
        screens.settle(3000)
        // The second segment button sets bbStatus to 1.
        assertEquals(1, lobby.bbStatus)
        // In that segment, sport 7's non-live match adds a second sport tab.
        assertEquals(2, lobby.binding!!.tabList!!.adapter!!.itemCount)
        // That segment lists only Premier, the league of the non-live soccer match.
        assertEquals(listOf("Premier"), screens.texts(lobby.binding!!.bannerList))
    }

    @Test
    fun theSegmentsListTheirOwnMatchesOnceTheLeaguesAreKnown() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addImEvent(event(101, "Lions", "Tigers", 7, "Premier", live = false))
        screens.server.addImEvent(event(102, "Hawks", "Owls", 8, "Cup"))
        val lobby = screens.openSportsbook().screen as SportBookLobbyFragment
        // the competitions come with the lobby's first refresh
        screens.settle(11000)

        // Today, In-play, Today, In-play: each lists its own match at once
        for ((segment, league) in listOf(1 to "Premier", 0 to "Cup", 1 to "Premier", 0 to "Cup")) {
            screens.touch(lobby.binding!!.segmentControl!!.buttons[segment])
            screens.settle(1000)
            assertEquals(listOf(league), screens.texts(lobby.binding!!.bannerList))
        }
    }

    @Test
    fun theSortToggleListsTheLeaguesByNameAndBackByTime() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addImEvent(event(101, "Lions", "Tigers", 7, "Premier"))
        screens.server.addImEvent(event(102, "Hawks", "Owls", 8, "Cup"))
        val lobby = screens.openSportsbook().screen as SportBookLobbyFragment
        // The first order is Premier before Cup.
        assertEquals(listOf("Premier", "Cup"), screens.texts(lobby.binding!!.bannerList))
        // a finger on the header's toggle: by league, then by time again
        for (order in listOf(listOf("Cup", "Premier"), listOf("Premier", "Cup"))) {
            // Each tap on the action bar flips the order: first by name (Cup before Premier), then
            // back.
            screens.tapWhereShown(lobby.binding!!.actionBar!!, lobby.requireView().rootView, 3000)
            assertEquals(order, screens.texts(lobby.binding!!.bannerList))
        }
    }

    private val bbMatch = """{"id":901,"sid":1,"leagueId":5,"leagueName":"Liga","home":"Ann","away":"Bea","live":true,"markets":[
        {"id":9011,"mty":1000,"nm":"1x2","options":[{"ty":1,"nm":"Ann","od":1.9},{"ty":2,"nm":"Bea","od":2.1}]}]}"""

    @Test
    fun aBbMatchShowsItsMarketsInTheGeneralDetailsScreen() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addBbMatch(bbMatch)
        // as the BB lobby opens it; the screen logs in to BB when the feed asks it to (14010)
        val model = GeneralDetailModel(ProductCategory.BB, BetListFilter.values()[0], 901, 1, 1, 5)
        val details = screens.open(GeneralSportDetailsFragment::class.java, bundleOf("generalNavData" to Gson().toJson(model))).screen!!

        val shown = screens.texts(details.view)
        // The prices are expected with two decimals as given, 1.90 and 2.10.
        assertTrue(shown.toString(), shown.containsAll(listOf("Ann", "Bea", "1.90", "2.10")))
    }

    /** The lobby on the BB provider with its [match]. */
    private fun bbLobby(match: String = bbMatch): SportBookLobbyFragment {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addImEvent(event(101, "Lions", "Tigers", 7, "Premier"))
        screens.server.addBbMatch(match)
        val lobby = screens.openSportsbook().screen as SportBookLobbyFragment
        val providers = lobby.binding!!.filterSegment!!.buttons
        // BB's sport counts are polled with the api address a BB login keeps: a member's first BB visit logs in, the
        // next one lists the matches
        for (provider in listOf(0, 1, 0)) {
            screens.touch(providers[provider])
            screens.settle(3000)
        }
        return lobby
    }

    @Test
    fun theBbProvidersMatchesListInTheLobby() {
        val lobby = bbLobby()

        // The shared AppConfig tab must end on the BB category.
        assertEquals(ProductCategory.BB, app.util.AppConfig.currentTab)
        val shown = screens.texts(lobby.binding!!.listView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Liga", "Ann", "Bea")))
    }

    @Test
    fun theBbProvidersSportTabsListABasketballMatchAlone() {
        // basketball's place in the sport list is second, with no soccer before it
        val lobby = bbLobby(bbMatch.replace("\"sid\":1", "\"sid\":3"))

        assertTrue(screens.texts(lobby.binding!!.tabList).contains(lobby.getString(R.string.n8sbk_sport_type_basketball)))
    }

    @Test
    fun aLeagueFoldsByItsHeaderAfterTheExpandAllArrow() {
        val lobby = bbLobby()
        // the arrow collapses all, then expands all (the layout gives the arrow no size: its click)
        repeat(2) {
            // performClick is used because the layout gives the arrow no size, so a tap at its
            // place on screen would hit nothing.
            lobby.binding!!.promoLayout!!.performClick()
            screens.settle()
        }
        // a finger on the league's header folds it
        screens.tapWhereShown(lobby.binding!!.listView.findViewById(R.id.clLeagueHeader), lobby.requireView().rootView)

        val shown = screens.texts(lobby.binding!!.listView)
        // The league's name stays shown while its match's home side is gone.
        assertTrue(shown.toString(), "Liga" in shown && "Ann" !in shown)
    }

    @Test
    fun aBbMatchsStarMakesItAFavourite() {
        val lobby = bbLobby()
        // a finger on the star: the touch goes up to the view that takes it
        var star = lobby.binding!!.listView.findViewById<View>(R.id.ivFavorite)
        // Walks up the parents until a clickable view is found. If it reaches a parent that is not
        // a View, the cast gives null and the test fails with this message.
        while (!star.isClickable) star = star.parent as? View ?: throw AssertionError("no view takes the star's touch")
        screens.touch(star)
        screens.settle()

        // single fails unless exactly one favourite count has sport 1, and that count must list
        // only match 901.
        assertEquals(listOf(901), lobby.getParlayPreferences().getFavCounts(ProductCategory.BB).single { it.sportId == 1 }.eventMatchIds)
    }
}
