package com.n8.sbk.view.sportbook

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.util.ProductCategory
import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment
import com.selvenia.v9.R
import com.v9.app.V9App
import app.wager.WagerTransactionHeaderItem
import com.v9.app.ui.home.HomeFragment
import com.v9.app.ui.statement.SDUnSettledProductTransactionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The sportsbook in the app's own navigation (MainActivity's home graph), tapped as a finger does: the lobby opens
 * without an error, a match of the lobby opens its details (back from them, the lobby keeps its segment), a price of
 * the details goes to the slip, a lobby match's star makes it a favourite, as the details' star does until a second
 * tap (their back button leaves them); each pull on the lobby and on a match's details reloads them and ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class SportsbookNavigationTest {
    @get:Rule
    val screens = SbkScreens()

    private fun HomeFragment.screen() = childFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment

    /** MainActivity with the member signed in; the sports page opens the lobby (launchImVelderio without a match). */
    private fun lobby(): HomeFragment {
        val home: HomeFragment = screens.startApp().getHomeFragment()!!
        home.launchImVelderio(null)
        screens.settle(3000)
        // the IM lobby's start (its live-stream list among its calls) tells of no error
        assertNull(ShadowToast.getTextOfLatestToast())
        return home
    }

    // a phone's height: the slip's keypad shows whole
    @Config(qualifiers = "h640dp")
    @Test
    fun theLobbysUnsettledBetsOpenByAFingerAndListAHeldBet() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.operator("bets", "{\"loginName\":\"lou\",\"productCategoryId\":1,\"productId\":1000,\"stake\":50}")
        screens.server.addImEvent(match(101, "Lions", "Premier", true))
        val lobby = lobby().screen() as SportBookLobbyFragment
        // and a single of 300 (the slip's +100 and +200) on the home price of the lobby's match
        val league = lobby.binding!!.bannerList!!.getChildAt(0)
        screens.tapWhereShown(league.findViewById(R.id.tvLeagueTitle))
        screens.tapWhereShown(league.findViewById<RecyclerView>(R.id.rvLeagueEvents).getChildAt(0).findViewById(R.id.tvHomeTeamOdds), millis = 6000)
        val slip = lobby.singleJalveDorDialog!!
        for (stake in listOf("+100", "+200")) screens.tapWhereShown(slip.dialog!!.window!!.decorView, stake, 600)
        val win = slip.binding.totalBet.text.toString()
        screens.tapWhereShown(slip.binding.clPlaceBet, slip.dialog!!.window!!.decorView, 3000)
        // a finger on the header's unsettled bets: its sheet lists the member's open bets
        screens.tapWhereShown(lobby.binding!!.iconLeft, lobby.requireView().rootView, 3000)
        val sheet = screens.sheets(screens.started.get()).filterIsInstance<SDUnSettledProductTransactionFragment>().single()
        val bets = (0 until sheet.adapter.itemCount).map { sheet.adapter.getItem(it) }.filterIsInstance<WagerTransactionHeaderItem>()
        assertEquals(listOf(50.0, 300.0), bets.map { it.sportTransaction.stake })
        // the single's row: what was placed and the win the slip showed
        val single = screens.texts(sheet.view).dropWhile { !it.startsWith("Bet ID: W") }
        assertTrue(single.toString(), single.containsAll(listOf("Soccer | Premier", "Lions vs Rams", "Lions", "-0.5", "@ 0.85", "300.00", win)))
    }

    /** The BB match with [markets] (and its stream's [vs]), opened from the lobby's BB list (BB lists its match on the second visit). */
    private fun bbDetails(markets: String, vs: String = ""): GeneralSportDetailsFragment {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addBbMatch("""{"id":901,"sid":1,"leagueId":5,"leagueName":"Liga","home":"Ann","away":"Bea","live":true,"markets":[$markets]$vs}""")
        val home = lobby()
        val lobby = home.screen() as SportBookLobbyFragment
        for (provider in listOf(0, 1, 0)) {
            screens.touch(lobby.binding!!.filterSegment!!.buttons[provider])
            screens.settle(3000)
        }
        // a finger on the row's home team, where the lobby shows it (the popular carousel above the list)
        screens.tapWhereShown(lobby.binding!!.listView!!.findViewById(R.id.homeTeamName), lobby.requireView().rootView, 3000)
        return home.screen() as GeneralSportDetailsFragment
    }

    // a phone's height: the lobby's header, carousel and rows above the BB list leave it no room in the default 470dp
    @Config(qualifiers = "h640dp")
    @Test
    fun aBbMatchOfTheLobbyOpensItsDetails() {
        val details = bbDetails("""{"id":9011,"mty":1000,"nm":"1x2","options":[{"ty":1,"nm":"Ann","od":1.9},{"ty":2,"nm":"Bea","od":2.1}]}""")
        val shown = screens.texts(details.view)
        assertTrue(shown.toString(), shown.containsAll(listOf("Ann", "Bea", "1.90", "2.10")))
    }

    @Config(qualifiers = "h640dp")
    @Test
    fun aPriceOfTheDetailsGoesToTheSlip() {
        // a market of one option: its price is a row of its own
        val details = bbDetails("""{"id":9012,"mty":1001,"nm":"Winner","options":[{"ty":1,"nm":"Ann","od":1.9}]}""")
        screens.tapWhereShown(details.view!!.findViewById(R.id.tvPrice))

        assertEquals(listOf(901), details.getBetPreferences().getParleysByProvider(ProductCategory.BB).map { it.eventId })
    }

    // a phone's height: the league's sheet takes the window's height less 250 px
    @Config(qualifiers = "h640dp")
    @Test
    fun aFingerOnABbMatchsTeamsListsItsLeaguesMatchesAndAfterTheSheetTheWindowTakesTouches() {
        val details = bbDetails("")
        // a second match of the league (5) and one of another, after the details opened
        for ((id, league) in listOf(902 to 5, 903 to 6)) screens.server.addBbMatch("""{"id":$id,"sid":1,"leagueId":$league,
            "leagueName":"League $league","home":"Team $id","away":"Cy","live":true,"markets":[]}""")
        screens.tapWhereShown(details.binding!!.teamText, details.requireView().rootView, 3000)
        val sheet = details.childFragmentManager.findFragmentByTag("EventsByLeague") as DialogFragment
        val shown = screens.texts(sheet.view)
        assertTrue(shown.toString(), shown.containsAll(listOf("Ann", "Team 902")) && "Team 903" !in shown)
        sheet.dialog!!.onBackPressed()
        screens.settle()
        assertNull(details.childFragmentManager.findFragmentByTag("EventsByLeague"))
        assertEquals(0, screens.started.get().window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    // a phone's size, as the soccer details' stream
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @Test
    fun aFingerOnABbMatchsWatchPlaysItsFirstSource() {
        val sd = "${screens.server.url()}live/901sd.m3u8"
        val details = bbDetails("", ""","vs":{"have":true,"m3u8SD":"$sd","m3u8HD":"${screens.server.url()}live/901hd.m3u8"}""")
        screens.tapWhereShown(details.binding!!.noticeText, details.requireView().rootView, 3000)
        assertTrue(details.binding!!.secondPlayerView.isShown)
        assertEquals(sd, details.liveStreamUtils.exoplayer.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @Test
    fun systemBackFromABbMatchWithItsStreamOpenStopsTheStream() {
        val details = bbDetails("", ""","vs":{"have":true,"m3u8SD":"${screens.server.url()}live/901sd.m3u8"}""")
        screens.tapWhereShown(details.binding!!.noticeText, details.requireView().rootView, 3000)
        screens.started.get().onBackPressedDispatcher.onBackPressed()
        screens.settle(3000)
        assertTrue(screens.started.get().getHomeFragment()!!.screen() is SportBookLobbyFragment)
        // the playlist is asked for no more
        val fetched = screens.server.calls("901sd.m3u8")
        screens.settle(12000)
        assertEquals(fetched, screens.server.calls("901sd.m3u8"))
    }

    /**
     * The IM lobby with its match 101, Lions against Tigers (live, or today's when the member taps [segment] 1) with its
     * market [lines] and running [time], and the match's row of the opened league.
     */
    private fun imMatchRow(segment: Int = 0, lines: String = "", time: String = ""): Pair<HomeFragment, View> {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        // live: the lobby opens on its in-play segment
        screens.server.addImEvent("""{"SportId":1,"SportName":"Soccer","IsLive":${segment == 0},"EventId":101,"HomeTeam":"Lions","AwayTeam":"Tigers",
            "CompetitionId":7,"CompetitionName":"Premier","RBTime":"$time","MarketLines":[$lines]}""")
        val home = lobby()
        val lobby = home.screen() as SportBookLobbyFragment
        if (segment != 0) screens.tapWhereShown(lobby.binding!!.segmentControl!!.buttons[segment], millis = 3000)
        val leagues = lobby.binding!!.bannerList!!
        screens.tapWhereShown(leagues.getChildAt(0).findViewById(R.id.tvLeagueTitle))
        return home to leagues.getChildAt(0).findViewById<RecyclerView>(R.id.rvLeagueEvents).getChildAt(0)
    }

    @Test
    fun backFromAMatchsDetailsTheLobbyKeepsItsSegment() {
        // today's segment (1), picked by the member
        val (home, row) = imMatchRow(1)
        screens.tapWhereShown(row.findViewById(R.id.tvHomeTeamName), millis = 3000)
        assertTrue(home.screen() is SoccerSportDetailsFragment)

        screens.started.get().onBackPressedDispatcher.onBackPressed()
        screens.settle(3000)
        assertEquals(1, (home.screen() as SportBookLobbyFragment).binding!!.segmentControl!!.selectedIndex)
    }

    @Test
    fun aLobbyMatchsStarMakesItAFavourite() {
        val (home, row) = imMatchRow()
        val lobby = home.screen() as SportBookLobbyFragment
        screens.tapWhereShown(row.findViewById(R.id.ivFavStar), millis = 3000)

        assertTrue(home.screen() is SportBookLobbyFragment)
        assertEquals(listOf(101), lobby.getParlayPreferences().getSportFavEvents()[1]?.map { it.eventId })
    }

    @Test
    fun theDetailsStarMakesTheMatchAFavouriteUntilASecondFingerAndBackLeaves() {
        val (home, row) = imMatchRow()
        screens.tapWhereShown(row.findViewById(R.id.tvHomeTeamName), millis = 3000)
        val details = home.screen() as SoccerSportDetailsFragment
        val window = details.requireView().rootView
        // the stand-in's favourites, as the details ask for them after each change
        for (favourites in listOf(listOf(101), null)) {
            screens.tapWhereShown(details.binding!!.closeButton, window, 3000)
            assertEquals(favourites, details.getPreferences().getSportFavEvents()[1]?.map { it.eventId })
        }
        screens.tapWhereShown(details.binding!!.backButton, window, 3000)
        assertTrue(home.screen() is SportBookLobbyFragment)
    }

    // a phone's height: the league's sheet takes the window's height less 250 px
    @Config(qualifiers = "h640dp")
    @Test
    fun aFingerOnTheLeaguesNameListsItsMatchesAndOnOneShowsItAndItsCloseClosesIt() {
        val (home, row) = imMatchRow()
        screens.tapWhereShown(row.findViewById(R.id.tvHomeTeamName), millis = 3000)
        val details = home.screen() as SoccerSportDetailsFragment
        // a second match of the league (7) and one of another, after the details opened
        for ((id, league) in listOf(102 to 7, 103 to 8)) screens.server.addImEvent("""{"SportId":1,"SportName":"Soccer","IsLive":true,
            "EventId":$id,"HomeTeam":"Team $id","AwayTeam":"Rams","CompetitionId":$league,"CompetitionName":"League $league","MarketLines":[]}""")
        screens.tapWhereShown(details.binding!!.rateText, details.requireView().rootView, 3000)
        val sheet = details.childFragmentManager.findFragmentByTag("LeagueEvents")!!.requireView()
        val shown = screens.texts(sheet)
        assertTrue(shown.toString(), shown.containsAll(listOf("Lions", "Team 102")) && "Team 103" !in shown)
        screens.tapWhereShown(sheet, "Team 102", 3000)
        assertEquals("Team 102", details.binding!!.teamText.text.toString())
        // opened again, the sheet closes by a finger on its close
        screens.tapWhereShown(details.binding!!.rateText, details.requireView().rootView, 3000)
        val again = details.childFragmentManager.findFragmentByTag("LeagueEvents")!!.requireView()
        screens.tapWhereShown(again.findViewById(R.id.ivClose), again.rootView, 1000)
        assertNull(details.childFragmentManager.findFragmentByTag("LeagueEvents"))
    }

    @Test
    fun aLiveMatchsClockReadsItsPeriodAndRunsOneSecondATick() {
        val (home, row) = imMatchRow(time = "2H 60:00")
        screens.tapWhereShown(row.findViewById(R.id.tvHomeTeamName), millis = 3000)
        val clock = (home.screen() as SoccerSportDetailsFragment).binding!!.summaryText
        val shown = clock.text.toString()
        // three ticks of 1050 ms
        screens.settle(3150)
        assertEquals("2H 60:%02d".format(shown.substringAfter("2H 60:").toInt() + 3), clock.text.toString())
    }

    @Test
    fun backAtOnceAfterAReloadOfALiveMatchsDetailsShowsTheLobby() {
        var (home, row) = imMatchRow(time = "2H 60:00")
        repeat(2) {
            screens.tapWhereShown(row.findViewById(R.id.tvHomeTeamName), millis = 3000)
            val details = home.screen() as SoccerSportDetailsFragment
            val window = details.requireView().rootView
            // the reload's first answer asks for the rest at once, which is shown half a second after it comes, when back
            // has already left
            screens.tapWhereShown(details.binding!!.iconNinth, window, 800)
            screens.tapWhereShown(details.binding!!.backButton, window, 3000)
            assertTrue(home.screen() is SportBookLobbyFragment)
            // the league, folded again when back shows the lobby, and its match
            val league = (home.screen() as SportBookLobbyFragment).binding!!.bannerList!!.getChildAt(0)
            screens.tapWhereShown(league.findViewById(R.id.tvLeagueTitle))
            row = league.findViewById<RecyclerView>(R.id.rvLeagueEvents).getChildAt(0)
        }
    }

    @Test
    fun theBasketballDetailsStarMakesTheMatchAFavouriteUntilASecondFingerAndBackLeaves() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addImEvent("""{"SportId":2,"SportName":"Basketball","IsLive":true,"EventId":201,"HomeTeam":"Bulls","AwayTeam":"Bears",
            "CompetitionId":9,"CompetitionName":"Hoops","MarketLines":[]}""")
        val home = lobby()
        val lobby = home.screen() as SportBookLobbyFragment
        // the sports' tab, the league and the match's row
        screens.tapWhereShown(lobby.binding!!.tabList!!, "Basketball")
        val league = lobby.binding!!.bannerList!!.getChildAt(0)
        screens.tapWhereShown(league.findViewById(R.id.tvLeagueTitle))
        screens.tapWhereShown(league.findViewById<RecyclerView>(R.id.rvLeagueEvents).getChildAt(0).findViewById(R.id.tvHomeTeamName), millis = 3000)
        val details = home.screen() as BasketBallSportDetailsFragment
        val window = details.requireView().rootView
        // the stand-in's favourites, as the details ask for them after each change
        for (favourites in listOf(listOf(201), null)) {
            screens.tapWhereShown(details.binding!!.iconSecond, window, 3000)
            assertEquals(favourites, details.getPreferences().getSportFavEvents()[2]?.map { it.eventId })
        }
        screens.tapWhereShown(details.binding!!.closeButton, window, 3000)
        assertTrue(home.screen() is SportBookLobbyFragment)
    }

    @Test
    fun backAtOnceAfterAReloadOfAnotherSportsDetailsShowsTheLobby() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addImEvent("""{"SportId":7,"SportName":"Badminton","IsLive":true,"EventId":701,"HomeTeam":"Ann","AwayTeam":"Bea",
            "CompetitionId":9,"CompetitionName":"Open","MarketLines":[]}""")
        val home = lobby()
        val lobby = home.screen() as SportBookLobbyFragment
        screens.tapWhereShown(lobby.binding!!.tabList!!, "Badminton")
        repeat(2) {
            // the league, folded again when back shows the lobby, and its match
            val league = lobby.binding!!.bannerList!!.getChildAt(0)
            screens.tapWhereShown(league.findViewById(R.id.tvLeagueTitle))
            screens.tapWhereShown(league.findViewById<RecyclerView>(R.id.rvLeagueEvents).getChildAt(0).findViewById(R.id.tvHomeTeamName), millis = 3000)
            val details = home.screen() as OtherSportsDetailsFragment
            val window = details.requireView().rootView
            // the reload's answer is shown half a second after it comes, when back has already left
            screens.tapWhereShown(details.binding!!.iconNinth, window, 200)
            screens.tapWhereShown(details.binding!!.closeButton, window, 3000)
            assertTrue(home.screen() is SportBookLobbyFragment)
        }
    }

    @Test
    fun backFromAnotherSportsMatchTheLobbyShowsThatSportsLeagues() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addImEvent(match(101, "Lions", "Premier", true))
        screens.server.addImEvent("""{"SportId":7,"SportName":"Badminton","IsLive":true,"EventId":701,"HomeTeam":"Ann","AwayTeam":"Bea",
            "CompetitionId":9,"CompetitionName":"Open","MarketLines":[]}""")
        val home = lobby()
        val lobby = home.screen() as SportBookLobbyFragment
        // the sports' tabs: Badminton after Soccer
        lobby.binding!!.tabList!!.scrollToPosition(1)
        screens.settle(300)
        screens.tapWhereShown(lobby.binding!!.tabList!!, "Badminton")
        val league = lobby.binding!!.bannerList!!.getChildAt(0)
        screens.tapWhereShown(league.findViewById(R.id.tvLeagueTitle))
        screens.tapWhereShown(league.findViewById<RecyclerView>(R.id.rvLeagueEvents).getChildAt(0).findViewById(R.id.tvHomeTeamName), millis = 3000)
        val details = home.screen() as OtherSportsDetailsFragment
        screens.tapWhereShown(details.binding!!.closeButton, details.requireView().rootView, 6000)
        val shown = screens.texts(lobby.binding!!.bannerList)
        assertTrue(shown.toString(), "Open" in shown && "Premier" !in shown)
    }

    // a phone's size: the video takes the page's width at 16:9, its full screen's square and the markets under it
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @Test
    fun aFingerOnWatchOpensTheMatchsStreamAndOnCloseClosesIt() {
        screens.server.addImStream("""{"EventId":101,"SportId":1,"EventDate":"2024-05-01T20:00:00","StreamVideoList":[{"Name":"HD",
            "Priority":1,"SourceTypeId":1,"Url":"${screens.server.url()}live/101.m3u8"}]}""")
        val (home, row) = imMatchRow(lines = """{"BetTypeId":1,"BetTypeName":"Handicap","MarketlineId":1011,"WagerSelections":[
            {"SelectionId":1,"SelectionName":"Lions","Handicap":-0.5,"Odds":1.85,"WagerSelectionId":"101-1"}]}""")
        screens.tapWhereShown(row.findViewById(R.id.tvHomeTeamName), millis = 3000)
        val details = home.screen() as SoccerSportDetailsFragment
        val window = details.requireView().rootView
        // the match's stream (the stand-in's live-stream list): Watch shows its video, the stream's close hides it
        screens.tapWhereShown(details.binding!!.noticeText, window, 3000)
        assertTrue(details.binding!!.secondPlayerView.isShown)
        // a finger on the full screen's square switches it on (the video's container takes the page, the markets are not
        // shown), a second off (the markets show again)
        for (on in listOf(true, false)) {
            screens.tapWhereShown(details.binding!!.iconEighth, window, 3000)
            assertEquals(on, details.liveStreamUtils.fullscreen)
            assertEquals(on, details.binding!!.contentLayout.height == details.requireView().height)
            assertEquals(!on, details.binding!!.marketRecycler.isShown)
        }
        screens.tapWhereShown(details.binding!!.eventLayout, window, 3000)
        assertFalse(details.binding!!.secondPlayerView.isShown)
        // Watch after the close shows the video again, and a price taken while it plays opens the slip
        screens.tapWhereShown(details.binding!!.noticeText, window, 3000)
        assertTrue(details.binding!!.secondPlayerView.isShown)
        screens.tapWhereShown(window.findViewById(R.id.clHomeMarketBetType1), window, 3000)
        assertTrue(details.singleJalveDor.isAdded)
    }

    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @Test
    fun aFingerOnASoccerRowsStreamIconOpensTheMatchWithItsStreamPlaying() {
        val url = "${screens.server.url()}live/101.m3u8"
        screens.server.addImStream("""{"EventId":101,"SportId":1,"EventDate":"2024-05-01T20:00:00","StreamVideoList":[{"Name":"HD",
            "Priority":1,"SourceTypeId":1,"Url":"$url"}]}""")
        // the match's row shows its stream's icon (the lobby's live-stream list)
        val (home, row) = imMatchRow()
        screens.tapWhereShown(row.findViewById(R.id.ivLiveStream), millis = 3000)

        assertTrue(home.screen() is SoccerSportDetailsFragment)
        val details = home.screen() as SoccerSportDetailsFragment
        assertEquals(101, details.eventId)
        assertTrue(details.binding!!.secondPlayerView.isShown)
        assertEquals(url, details.liveStreamUtils.exoplayer.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    /**
     * The lobby's [sport] tab with its live match [id] (its handicap prices) and the match's stream at [url] (the lobby's
     * live-stream list), and the match's row of the opened league.
     */
    private fun streamedRow(sportId: Int, sport: String, id: Int, url: String): Pair<HomeFragment, View> {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addImEvent("""{"SportId":$sportId,"SportName":"$sport","IsLive":true,"EventId":$id,"HomeTeam":"Ann","AwayTeam":"Bea",
            "CompetitionId":9,"CompetitionName":"Open","MarketLines":[{"BetTypeId":1,"BetTypeName":"Handicap","MarketlineId":${id}1,
            "WagerSelections":[{"SelectionId":1,"SelectionName":"Ann","Handicap":-0.5,"Odds":1.85,"WagerSelectionId":"$id-1"},
            {"SelectionId":2,"SelectionName":"Bea","Handicap":0.5,"Odds":2.05,"WagerSelectionId":"$id-2"}]}]}""")
        screens.server.addImStream("""{"EventId":$id,"SportId":$sportId,"EventDate":"2024-05-01T20:00:00","StreamVideoList":[{"Name":"HD",
            "Priority":1,"SourceTypeId":1,"Url":"$url"}]}""")
        val home = lobby()
        val lobby = home.screen() as SportBookLobbyFragment
        screens.tapWhereShown(lobby.binding!!.tabList!!, sport)
        val league = lobby.binding!!.bannerList!!.getChildAt(0)
        screens.tapWhereShown(league.findViewById(R.id.tvLeagueTitle))
        return home to league.findViewById<RecyclerView>(R.id.rvLeagueEvents).getChildAt(0)
    }

    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @Test
    fun aFingerOnABasketballRowsStreamIconOpensTheMatchWithItsStreamPlaying() {
        val url = "${screens.server.url()}live/201.m3u8"
        val (home, row) = streamedRow(2, "Basketball", 201, url)
        screens.tapWhereShown(row.findViewById(R.id.ivLiveStream), millis = 3000)

        val details = home.screen() as BasketBallSportDetailsFragment
        assertEquals(201, details.selectedEventId)
        assertTrue(details.binding!!.secondPlayerView.isShown)
        assertEquals(url, details.liveStreamUtils.exoplayer.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @Test
    fun aFingerOnATennisRowsStreamIconOpensTheMatchWithItsStreamPlaying() = streamIconOpensTheOtherSportsDetails(3, "Tennis", 301)

    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @Test
    fun aFingerOnAnotherSportsRowStreamIconOpensTheMatchWithItsStreamPlaying() = streamIconOpensTheOtherSportsDetails(7, "Badminton", 701)

    /** A finger on the stream icon of the [sport] row of match [id] opens the match's details with its stream playing. */
    private fun streamIconOpensTheOtherSportsDetails(sportId: Int, sport: String, id: Int) {
        val url = "${screens.server.url()}live/$id.m3u8"
        val (home, row) = streamedRow(sportId, sport, id, url)
        screens.tapWhereShown(row.findViewById(R.id.ivLiveStream), millis = 3000)

        val details = home.screen() as OtherSportsDetailsFragment
        assertEquals(id, details.eventId)
        assertTrue(details.binding!!.secondPlayerView.isShown)
        assertEquals(url, details.liveStreamUtils.exoplayer.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun afterTheStreamsCloseAndTheAppsReturnOneFingerOnWatchShowsTheVideo() {
        screens.server.addImStream("""{"EventId":101,"SportId":1,"EventDate":"2024-05-01T20:00:00","StreamVideoList":[{"Name":"HD",
            "Priority":1,"SourceTypeId":1,"Url":"${screens.server.url()}live/101.m3u8"}]}""")
        val (home, row) = imMatchRow()
        screens.tapWhereShown(row.findViewById(R.id.tvHomeTeamName), millis = 3000)
        val details = home.screen() as SoccerSportDetailsFragment
        val window = details.requireView().rootView
        screens.tapWhereShown(details.binding!!.noticeText, window, 3000)
        screens.tapWhereShown(details.binding!!.eventLayout, window, 3000)
        // the app to the background and back: the closed stream is not loaded again, Watch still reads Watch
        screens.started.pause().stop().restart().start().resume()
        screens.settle(3000)
        assertFalse(details.liveStreamUtils.exoplayer.playWhenReady)
        assertEquals("Watch", details.binding!!.noticeText.text.toString())
        screens.tapWhereShown(details.binding!!.noticeText, window, 3000)
        assertTrue(details.binding!!.secondPlayerView.isShown)
    }

    /** A soccer match of the IM feed in its short form, with its handicap prices. */
    private fun match(id: Int, home: String, league: String, live: Boolean) = """{"SportId":1,"SportName":"Soccer","IsLive":$live,
        "EventId":$id,"HomeTeam":"$home","AwayTeam":"Rams","CompetitionId":$id,"CompetitionName":"$league","MarketLines":[{"BetTypeId":1,
        "BetTypeName":"Handicap","MarketlineId":${id}1,"WagerSelections":[{"SelectionId":1,"SelectionName":"$home","Handicap":-0.5,
        "Odds":1.85,"WagerSelectionId":"$id-1"},{"SelectionId":2,"SelectionName":"Rams","Handicap":0.5,"Odds":2.05,"WagerSelectionId":"$id-2"}]}]}"""

    @Test
    fun eachPullReloadsTheLobbysLeaguesAndEnds() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addImEvent(match(101, "Lions", "Premier", false))
        val lobby = lobby().screen() as SportBookLobbyFragment
        val layout = lobby.binding!!.refreshLayout!!
        // a match that kicks off lists its league in play once the member pulls the lobby down (before its own reload)
        for ((id, league) in listOf(102 to "Cup", 103 to "Shield")) {
            screens.server.addImEvent(match(id, "Hawks", league, true))
            SbkScreens.swipe(layout, 300)
            screens.settle(2000)
            assertTrue(screens.texts(lobby.binding!!.bannerList).contains(league))
            assertTrue(SbkScreens.atRest(layout))
        }
    }

    /** [millis] of the app's time on a screen that is drawn at each step (the lobby's header moves as it is drawn). */
    private fun drawn(view: View, millis: Long) {
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        repeat((millis / 100).toInt()) {
            view.rootView.draw(frame)
            screens.settle(100)
        }
    }

    @Test
    fun theLobbysHeaderFoldsWhileItsListIsDraggedDownAndComesBackAtItsTop() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        for (id in 101..130) screens.server.addImEvent(match(id, "Hawks", "League $id", true))
        val lobby = lobby().screen() as SportBookLobbyFragment
        val list = lobby.binding!!.bannerList!!
        val carousel = lobby.binding!!.pager
        // a finger drags the list down past the fold (its first 800 px): the header (the carousel) folds; back at the
        // list's top it shows again
        repeat(2) {
            SbkScreens.swipe(list, -500)
            drawn(list, 2000)
            assertFalse(carousel.isShown)
            SbkScreens.swipe(list, 500)
            drawn(list, 2000)
            assertTrue(carousel.isShown)
        }
    }

    /** The details' last request is answered and its answer shown: an answer that comes while a pull is released ends that pull before it asks. */
    private fun answered(details: SoccerSportDetailsFragment) {
        while (true) {
            val job = details.eventInfoJob!!
            if (!job.isCompleted) {
                screens.settle(100)
            } else {
                ShadowLooper.idleMainLooper()
                if (details.eventInfoJob === job) return
            }
        }
    }

    @Test
    fun eachPullReloadsTheSoccerDetailsAndEnds() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addImEvent(match(101, "Lions", "Premier", false))
        val home = lobby()
        val lobby = home.screen() as SportBookLobbyFragment
        // today's match: its details ask the feed again by themselves only after 20 s
        screens.touch(lobby.binding!!.segmentControl!!.buttons[1])
        screens.settle(3000)
        val leagues = lobby.binding!!.bannerList!!
        screens.tapWhereShown(leagues.getChildAt(0).findViewById(R.id.tvLeagueTitle))
        val row = leagues.getChildAt(0).findViewById<RecyclerView>(R.id.rvLeagueEvents).getChildAt(0)
        screens.tapWhereShown(row.findViewById(R.id.tvHomeTeamName), millis = 3000)
        val details = home.screen() as SoccerSportDetailsFragment
        val layout = details.binding!!.refreshLayout
        repeat(2) {
            answered(details)
            val asked = details.eventInfoJob
            // what the finger met, should a pull not reload
            val met = "${layout.state} ${layout.isAttachedToWindow} ${home.screen()?.javaClass?.simpleName} ${layout.findViewById<View>(R.id.rvMarkets).canScrollVertically(-1)}"
            SbkScreens.swipe(layout, 300)
            screens.settle(3000)
            assertNotSame(met, asked, details.eventInfoJob)
            assertTrue(SbkScreens.atRest(layout))
        }
    }
}
