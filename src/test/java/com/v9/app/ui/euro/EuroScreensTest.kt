/*
 * Opens the Euro fixtures, details and top-list screens through the SbkScreens rule, after storing
 * each JSON document at the exact path and query the screen requests. Assertions read the texts on
 * screen through screens.texts rather than model state. Details screens load their match from the
 * banner document first, so waitFor polls with settle between checks. One test starts MainActivity
 * with a pip payload and finds the details sheet it opens.
 */
package com.v9.app.ui.euro

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.n8.sbk.view.sportbook.SbkScreens
import com.selvenia.v9.R
import com.v9.app.MainActivity
import com.v9.app.V9App
import com.v9.app.ui.euro.details.EuroDetailsFragment
import com.v9.app.ui.euro.toplist.EuroTopListFragment
import com.v9.app.ui.fixtures.FixturesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Euro screens as the app opens them, with the events host's and the CDN's documents from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class EuroScreensTest {
    @get:Rule
    val screens = SbkScreens()

    @Test
    fun fixturesShowTheCurrentStagesMatches() {
        val match = """{"fName":"F1","mID":7,"mStatus":"NS","mWinner":"","hIcon":"","aIcon":"","hName":"Spain","aName":"Italy",
            "hGoal":"","aGoal":"","mTime":"2026-06-20T20:00:00"}"""
        // The query string is part of the stored key, so it must match the request exactly.
        screens.server.putFile("/LiveData/fixtures?param.typeId=GS,R16,QF,SF,F",
            """{"cID":24,"currentStage":"QF","data":[{"fType":"QF","isCurrentStage":true,"fixtureDetails":[$match]}]}""")
        val fixtures = screens.open(FixturesFragment::class.java, null).screen!!

        val shown = screens.texts(fixtures.view)
        // The shown texts double as the failure message; stage QF is displayed as QuarterFinal.
        assertTrue(shown.toString(), shown.containsAll(listOf("QuarterFinal", "Spain", "Italy")))
        // the list is the refresh layout's content (pulled, it reloads)
        val binding = (fixtures as FixturesFragment).binding!!
        // The refresh layout directly wrapping the list is what lets a pull reload it.
        assertSame(binding.srlFixtures, binding.rvFixturesEvent.parent)
    }

    @Test
    fun aMatchsDetailsShowItsTeamsFromTheBanner() {
        screens.server.putFile("/LiveData/UpcomingMatches?param.competitionID=387", """{"cID":387,"data":[{"date":"2026-06-20",
            "matches":[{"mID":7,"mStatus":"NS","hIcon":"","aIcon":"","hName":"Spain","aName":"Italy","hGoal":"","aGoal":"",
            "mTime":"2026-06-20T20:00:00","hCorner":0,"aCorner":0,"hRedCard":0,"aRedCard":0,"dlUrlMobile":"https://m.example/match/7",
            "dlUrlDesktop":"","dlUrlApp":"","totalHPC":0,"totalAPC":0}]}]}""")
        // euroMatchId 7 selects mID 7 out of competition 387's banner.
        val details = screens.open(EuroDetailsFragment::class.java, Bundle().apply { putInt("euroMatchId", 7) }).screen!!

        assertTrue(screens.texts(details.view).containsAll(listOf("Spain", "Italy")))
    }

    @Test
    fun aMatchsDetailsOpenWhenItsMobileLinkEndsWithoutAnId() {
        // The mobile link loses its trailing id, yet the details still find the match by
        // euroMatchId.
        screens.server.putFile("/LiveData/UpcomingMatches?param.competitionID=387", BANNER.replace("match/7", "match/"))
        val details = screens.open(EuroDetailsFragment::class.java, Bundle().apply { putInt("euroMatchId", 7) }).screen!!

        assertTrue(screens.texts(details.view).containsAll(listOf("Spain", "Italy")))
    }

    @Test
    fun aPipPayloadOpensTheMatchsDetailsWithItsKickOffAndTabs() {
        screens.server.putFile("/LiveData/UpcomingMatches?param.competitionID=387", BANNER)
        // value is a JSON string nested inside the outer object, carrying event_id 7 and from 0.
        val pip = JSONObject(mapOf("event" to "pip", "value" to JSONObject(mapOf("event_id" to 7, "from" to 0)).toString())).toString()
        val activity = screens.startApp(Intent(screens.context, MainActivity::class.java).putExtra("data", pip))
        // single() requires exactly one details sheet open.
        val details = screens.sheets(activity).filterIsInstance<EuroDetailsFragment>().single()
        waitFor { "Spain" in screens.texts(details.view) }
        val shown = screens.texts(details.view)
        assertTrue(shown.toString(), shown.containsAll(listOf("20 Jun", "Spain", "Italy")))
        // a finger on the sheet's Statistics tab shows the statistics' tabs
        assertFalse(details.binding!!.fv3.isShown)
        screens.tapWhereShown(details.requireView(), "Statistics")
        assertTrue(details.binding!!.fv3.isShown)
    }

    @Test
    fun thePeoplesChoiceSwitchHidesTheOddsOfItsLines() {
        screens.server.putFile("/LiveData/UpcomingMatches?param.competitionID=387", BANNER)
        screens.server.putFile("/LiveData/MatchDetails?param.matchID=7", """{"mID":7,"hIcon":"","aIcon":"","hTeamName":"Spain",
            "aTeamName":"Italy","mStatus":"NS","mTime":"2026-06-20T20:00:00","pplChoice":{"f_AH":[{"orderId":1,"h_hd":"0.5",
            "h_hd_pc":60,"a_hd":"-0.5","a_hd_pc":40}]}}""")
        val details = screens.open(EuroDetailsFragment::class.java, Bundle().apply { putInt("euroMatchId", 7) }).screen!!
        // The view is looked up again on each call because it appears only after the details load.
        fun odds(): View? = details.requireView().findViewById(R.id.clBottom)
        waitFor { odds() != null }
        assertEquals(View.VISIBLE, odds()!!.visibility)

        screens.touch(details.requireView().findViewById<SwitchCompat>(R.id.scTutorial))
        screens.settle()
        // Switching the people's choice toggle hides the odds block of its line.
        assertEquals(View.GONE, odds()!!.visibility)
    }

    @Test
    fun theHeadToHeadFooterShowsAllPreviousMatches() {
        screens.server.putFile("/LiveData/UpcomingMatches?param.competitionID=387", BANNER)
        // Three history entries that differ only by competition name.
        val history = listOf("Cup A", "Cup B", "Cup C").joinToString(",") { """{"competitionName":"$it","homeName":"Spain","awayName":"Italy",
            "homeGoal":1,"awayGoal":0,"matchID":1,"matchTime":"2020-06-20T20:00:00"}""" }
        screens.server.putFile("/LiveData/MatchDetails?param.matchID=7", """{"mID":7,"hIcon":"","aIcon":"","hTeamName":"Spain",
            "aTeamName":"Italy","mStatus":"NS","mTime":"2026-06-20T20:00:00","statistics":{"h2H":{"hWon":3,"tPreM":3,"history":[$history]}}}""")
        val details = screens.open(EuroDetailsFragment::class.java, Bundle().apply { putInt("euroMatchId", 7) }).screen!!
        screens.tap(details.view, "Statistics")
        screens.tap(details.view, "H2H")
        // the previous matches one under the other: the list scrolled to its footer
        val list = details.requireView().findViewById<RecyclerView>(R.id.rvDetailsEvent)
        // More than three items means the history rows and the footer are in the adapter before
        // scrolling to its last position.
        waitFor { list.adapter!!.itemCount > 3 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { "Show all" in screens.texts(details.view) }
        // Collapsed, the footer shows Show all and leaves Cup C off screen.
        assertTrue("Cup C" !in screens.texts(details.view))

        // a finger on the footer's toggle under the previous matches, where it shows
        screens.tapWhereShown(details.requireView().findViewById(R.id.clShowAll))
        screens.settle()
        // what the list shows, a row at a time as the member scrolls through it
        val shown = (0 until list.adapter!!.itemCount).flatMap { list.scrollToPosition(it); screens.settle(100); screens.texts(details.view) }
        assertTrue(shown.toString(), shown.containsAll(listOf("Cup A", "Cup B", "Cup C", "Show less")))
    }

    @Test
    fun theTopListShowsTheTournamentRanking() {
        screens.server.putFile("/CDN/brand_site/euro/top20Tournament.json", """{"isShow":true,"lastUpdatedDateTimeUTC":"2026-06-20T10:00:00",
            "promotionId":{"en-gb":"P1","vi-vn":"P1","th-th":"P1"},"topRankingList":[{"name":"lou***","rankNo":1,"totalWinningMargin":"1,200"},
            {"name":"ann***","rankNo":2,"totalWinningMargin":"900"}]}""")
        val top = screens.open(EuroTopListFragment::class.java, null).screen!!

        val shown = screens.texts(top.view)
        // The update time appears formatted as a day, a short month and a year, next to each
        // ranked name and margin.
        assertTrue(shown.toString(), shown.containsAll(listOf("20 Jun 2026", "lou***", "1,200", "ann***", "900")))
    }

    /** Lets the screen run until [done] holds (the match's details load after its banner entry). */
    private fun waitFor(done: () -> Boolean) {
        // Up to 50 checks with 200 ms settles between them; the final assert fails if done still
        // does not hold.
        repeat(50) { if (done()) return; screens.settle(200) }
        assertTrue(done())
    }

    private companion object {
        /** The Euro banner's upcoming match 7 (Spain - Italy), which the details screen reads. */
        const val BANNER = """{"cID":387,"data":[{"date":"2026-06-20","matches":[{"mID":7,"mStatus":"NS","hIcon":"","aIcon":"",
            "hName":"Spain","aName":"Italy","hGoal":"","aGoal":"","mTime":"2026-06-20T20:00:00","hCorner":0,"aCorner":0,"hRedCard":0,
            "aRedCard":0,"dlUrlMobile":"https://m.example/match/7","dlUrlDesktop":"","dlUrlApp":"","totalHPC":0,"totalAPC":0}]}]}"""
    }
}
