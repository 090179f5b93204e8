/*
 * Checks two stores in BetPreferences. Saved live streams come back as a map from each group's
 * first number to a map from its second number to that group's videos, kept per ProductCategory.
 * updateWagerSelections copies odds and odds type onto each saved parlay leg whose wager selection
 * id matches a current selection. Legs without a match keep their values, and nothing is written
 * while no parlay is stored.
 */
package app.util

import com.n8.sbk.model.sbkmodel.StreamVideoGroup
import com.n8.sbk.model.sbkmodel.im.EventParlay
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails
import com.n8.sbk.model.sbkmodel.im.SelectedParley
import com.n8.sbk.model.sbkmodel.im.StreamVideo
import com.n8.sbk.model.sbkmodel.im.WagerSelection
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the soccer details screen keeps in the sportsbook preferences: saved live streams, the parlay legs' odds. */
@RunWith(RobolectricTestRunner::class)
class BetPreferencesLiveStreamsTest {

    @Test
    fun savedStreamsAreGroupedBySportThenEvent() {
        val prefs = BetPreferences(RuntimeEnvironment.getApplication())
        val video = StreamVideo("main", 1, 1, "https://localhost/a.m3u8")
        // Three groups: two under the first number 1 (one of them with no videos) and one under 2,
        // all saved for IM.
        prefs.saveLiveStreamUrls(
            listOf(StreamVideoGroup(1, 10, mutableListOf(video)), StreamVideoGroup(1, 11, mutableListOf()),
                StreamVideoGroup(2, 20, mutableListOf(video))), ProductCategory.IM
        )
        val streams = prefs.getLiveStreams(ProductCategory.IM)
        assertEquals(setOf(1, 2), streams.keys)
        // Event 11's group has an empty video list, yet its key is still kept.
        assertEquals(setOf(10, 11), streams[1]!!.keys)
        assertEquals("https://localhost/a.m3u8", streams[2]!![20]!![0].url)
        // Streams were saved under IM only, so the BB store reads back empty.
        assertTrue(prefs.getLiveStreams(ProductCategory.BB).isEmpty())
    }

    @Test
    fun theOpenParlaysLegsTakeTheCurrentOddsOfTheirSelections() {
        val prefs = BetPreferences(RuntimeEnvironment.getApplication())
        // One current selection with odds 2.5, odds type 2 and id a as its last argument.
        val current = listOf(WagerSelection(null, 2.5, emptyList(), 2, 1, "Home", null, "a"))
        prefs.updateWagerSelections(current)
        // With no parlay stored, the update writes no selectedParley key.
        assertFalse(prefs.hasKey("selectedParley"))

        // Two legs, on events 7 and 8 with ids a and b, both at odds 1.9 and odds type 1. Each
        // addParley passes true, so the parlay is open from the first leg.
        for ((eventId, id) in listOf(7 to "a", 8 to "b")) {
            val info = WagerSelectionInfo(1, 1, eventId, 0.0, 1, 10, 1.9, 1, 0, 1, "", false, "", 1, id, false)
            val details = JalveDorSelectedDetails(10, 1, "Home", "Away", "", "1.9", false, "1X2", true, 1, "League", true, null)
            prefs.addParley(SelectedParley(EventParlay(eventId, 1, 1, "League", "Home", "Away", true), 10, 1, info, details, "en"), true)
        }
        prefs.updateWagerSelections(current)
        // Leg a takes 2.5 and type 2 from the matching selection. Leg b, with no match, keeps 1.9
        // and 1, and the order is unchanged.
        assertEquals(listOf(2.5 to 2, 1.9 to 1), prefs.selectedParleys.map { it.wagerSelectionInfo.odds to it.wagerSelectionInfo.oddsType })
    }
}
