package com.n8.sbk.view.sportbook

import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.home.HomeFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The sportsbook in the app's own navigation (MainActivity's home graph): the lobby opens without an error and opens a match's details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class SportsbookNavigationTest {
    @get:Rule
    val screens = SbkScreens()

    @Test
    fun aBbMatchOfTheLobbyOpensItsDetails() {
        screens.signInToSportsbook("lou", "secret21", 500.0)
        screens.server.addBbMatch("""{"id":901,"sid":1,"leagueId":5,"leagueName":"Liga","home":"Ann","away":"Bea","live":true,"markets":[
            {"id":9011,"mty":1000,"nm":"1x2","options":[{"ty":1,"nm":"Ann","od":1.9},{"ty":2,"nm":"Bea","od":2.1}]}]}""")
        val home: HomeFragment = screens.startApp().getHomeFragment()!!
        fun screen() = home.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
        // the sports page opens the lobby (launchImVelderio without a match); BB lists its match on the second visit
        home.launchImVelderio(null)
        screens.settle(3000)
        val lobby = screen() as SportBookLobbyFragment
        // the IM lobby's start (its live-stream list among its calls) tells of no error
        assertNull(ShadowToast.getTextOfLatestToast())
        for (provider in listOf(0, 1, 0)) {
            screens.touch(lobby.binding!!.filterSegment!!.buttons[provider])
            screens.settle(3000)
        }

        screens.tap(lobby.binding!!.listView, R.id.clContainer, 3000)
        val details = screen() as GeneralSportDetailsFragment
        val shown = screens.texts(details.view)
        assertTrue(shown.toString(), shown.containsAll(listOf("Ann", "Bea", "1.90", "2.10")))
    }
}
