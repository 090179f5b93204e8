/*
 * Checks the IM parlay store in BetPreferences. addParley with false on an empty store is refused
 * and writes no selectedParley key. addParley with true starts the parlay, and later legs join
 * with false. A leg for an event already in the parlay takes that event's place in the list, and
 * clearParleys for IM empties the list and removes the key.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The IM parlay kept in the sportsbook preferences: one leg per event, started only when asked to. */
@RunWith(RobolectricTestRunner.class)
public class BetPreferencesParlayTest {

    /**
     * Builds a leg where only the event id and wager selection id vary. The event id is set on
     * both the EventParlay and the WagerSelectionInfo.
     */
    private static SelectedParley leg(int eventId, String wagerSelectionId) {
        EventParlay event = new EventParlay(eventId, 1, 1, "League", "Home", "Away", true);
        WagerSelectionInfo info = new WagerSelectionInfo(1, 1, eventId, 0.0, 1, 10, 1.9, 1, 0, 1, "", false, "", 1, wagerSelectionId, false);
        JalveDorSelectedDetails details = new JalveDorSelectedDetails(10, 1, "Home", "Away", "", "1.9", false, "1X2", true, 1, "League", true, null);
        return new SelectedParley(event, 10, 1, info, details, "en");
    }

    @Test
    public void aParlayStartsOnlyWhenOpenedAndKeepsOneLegPerEvent() {
        BetPreferences prefs = new BetPreferences(RuntimeEnvironment.getApplication());

        // No parlay is open, so a leg added with false returns false and stores nothing.
        assertFalse(prefs.addParley(leg(7, "a"), false));
        assertFalse(prefs.hasKey("selectedParley"));

        assertTrue(prefs.addParley(leg(7, "a"), true));
        assertTrue(prefs.addParley(leg(8, "b"), false));
        // Event 7 already holds leg a, so leg c replaces it. The count stays 2, with c first and
        // event 8 second.
        assertTrue(prefs.addParley(leg(7, "c"), false));

        assertEquals(2, prefs.getSelectedParleys().size());
        assertEquals("c", prefs.getSelectedParleys().get(0).getWagerSelectionInfo().getWagerSelectionId());
        assertEquals(8, prefs.getSelectedParleys().get(1).getEvent().getEventId());

        // Clearing removes the stored key as well, not only the entries.
        prefs.clearParleys(ProductCategory.IM);
        assertTrue(prefs.getSelectedParleys().isEmpty());
        assertFalse(prefs.hasKey("selectedParley"));
    }
}
