package com.n8.sbk.view.sportbook

import androidx.recyclerview.widget.RecyclerView
import app.util.ProductCategory
import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The sportsbook in the app's own navigation (MainActivity's home graph), tapped as a finger does: the lobby opens
 * without an error, a match of the lobby opens its details, a price of the details goes to the slip, a lobby match's
 * star makes it a favourite.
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

    /** The BB match with [markets], opened from the lobby's BB list (BB lists its match on the second visit). */
    private fun bbDetails(markets: String): GeneralSportDetailsFragment {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addBbMatch("""{"id":901,"sid":1,"leagueId":5,"leagueName":"Liga","home":"Ann","away":"Bea","live":true,"markets":[$markets]}""")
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

    @Test
    fun aBbMatchOfTheLobbyOpensItsDetails() {
        val details = bbDetails("""{"id":9011,"mty":1000,"nm":"1x2","options":[{"ty":1,"nm":"Ann","od":1.9},{"ty":2,"nm":"Bea","od":2.1}]}""")
        val shown = screens.texts(details.view)
        assertTrue(shown.toString(), shown.containsAll(listOf("Ann", "Bea", "1.90", "2.10")))
    }

    @Test
    fun aPriceOfTheDetailsGoesToTheSlip() {
        // a market of one option: its price is a row of its own
        val details = bbDetails("""{"id":9012,"mty":1001,"nm":"Winner","options":[{"ty":1,"nm":"Ann","od":1.9}]}""")
        screens.tapWhereShown(details.view!!.findViewById(R.id.tvPrice))

        assertEquals(listOf(901), details.getBetPreferences().getParleysByProvider(ProductCategory.BB).map { it.eventId })
    }

    @Test
    fun aLobbyMatchsStarMakesItAFavourite() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        // live: the lobby opens on its in-play segment
        screens.server.addImEvent("""{"SportId":1,"SportName":"Soccer","IsLive":true,"EventId":101,"HomeTeam":"Lions","AwayTeam":"Tigers",
            "CompetitionId":7,"CompetitionName":"Premier","MarketLines":[]}""")
        val home = lobby()
        val lobby = home.screen() as SportBookLobbyFragment
        val leagues = lobby.binding!!.bannerList!!
        screens.tapWhereShown(leagues.getChildAt(0).findViewById(R.id.tvLeagueTitle))
        val row = leagues.getChildAt(0).findViewById<RecyclerView>(R.id.rvLeagueEvents).getChildAt(0)
        screens.tapWhereShown(row.findViewById(R.id.ivFavStar), millis = 3000)

        assertTrue(home.screen() is SportBookLobbyFragment)
        assertEquals(listOf(101), lobby.getParlayPreferences().getSportFavEvents()[1]?.map { it.eventId })
    }
}
