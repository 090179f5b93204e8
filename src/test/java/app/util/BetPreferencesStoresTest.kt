/*
 * Checks two lists kept in BetPreferences. The dangerous-ball list takes single and batch adds and
 * removes entries by value. Once its last entry goes, its dangerousBall key is deleted. The BB
 * parlay slip changes only through toggleParlayBet, which keeps one selection per event: a new
 * selection on a listed event takes that event's place, and toggling the same selection again
 * removes it and returns false.
 */
package app.util

import com.n8.sbk.model.sbkmodel.GeneralBetOptionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The lobby's stores in the sportsbook preferences: wagers waiting on a dangerous moment, the BB parlay slip. */
@RunWith(RobolectricTestRunner::class)
class BetPreferencesStoresTest {

    /**
     * A BB option where only eventId and selectionId vary, the two values the slip assertions
     * compare.
     */
    private fun option(eventId: Int, selectionId: Int) = GeneralBetOptionData(
        sBKProvider = ProductCategory.BB, marketId = 1, eventId = eventId, typeId = 1, selectionId = selectionId,
        sportId = 1, selectionName = "", betTeamName = null, displayName = "", handicap = null, leagueName = "",
        teamsName = "", odds = 1.9, allowParlay = true, displayOdds = "1.9", isHandicap = false, isOverUnder = false
    )

    @Test
    fun dangerousWagersAreTrackedUntilTheLastIsResolved() {
        val prefs = BetPreferences(RuntimeEnvironment.getApplication())
        prefs.addDangerousBall("w1")
        prefs.addDangerousBalls(listOf("w2", "w3"))
        prefs.removeDangerousBall("w2")
        // Order follows insertion: w1 from the single add, then w3, once w2 is removed.
        assertEquals(listOf("w1", "w3"), prefs.dangerousBalls)

        prefs.removeDangerousBall("w1")
        prefs.removeDangerousBall("w3")
        assertTrue(prefs.dangerousBalls.isEmpty())
        // Removing the last entry deletes the stored key rather than keeping an empty list.
        assertFalse(prefs.hasKey("dangerousBall"))
    }

    @Test
    fun aPickTogglesItsSelectionAndKeepsOneLegPerEvent() {
        val prefs = BetPreferences(RuntimeEnvironment.getApplication())
        assertTrue(prefs.toggleParlayBet(option(7, 1), ProductCategory.BB))
        assertTrue(prefs.toggleParlayBet(option(8, 1), ProductCategory.BB))
        // Event 7 already holds selection 1, so selection 2 replaces it in first position and the
        // slip keeps two legs.
        assertTrue(prefs.toggleParlayBet(option(7, 2), ProductCategory.BB))
        assertEquals(listOf(7 to 2, 8 to 1), prefs.getParleysByProvider(ProductCategory.BB).map { it.eventId to it.selectionId })

        // The same event and selection again: the leg is removed, the call returns false, and only
        // event 8 is left.
        assertFalse(prefs.toggleParlayBet(option(7, 2), ProductCategory.BB))
        assertEquals(listOf(8), prefs.getParleysByProvider(ProductCategory.BB).map { it.eventId })
    }
}
