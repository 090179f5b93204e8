package app.velderio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.BetPreferences;

/** Pending ("dangerous") IM bets: kept once each, and the key the screens poll on goes with the last one settled. */
@RunWith(RobolectricTestRunner.class)
public class PendingWagerStoreTest {

    @Test
    public void theKeyStaysUntilTheLastPendingBetIsSettled() {
        BetPreferences prefs = new BetPreferences(RuntimeEnvironment.getApplication());

        PendingWagerStore.add(prefs, "w1");
        PendingWagerStore.addAll(prefs, Arrays.asList("w1", "w2"));
        assertEquals(Arrays.asList("w1", "w2"), PendingWagerStore.getPendingWagers(prefs));

        PendingWagerStore.remove(prefs, "w1");
        assertTrue(prefs.hasKey(PendingWagerStore.KEY));
        PendingWagerStore.remove(prefs, "w2");
        assertFalse(prefs.hasKey(PendingWagerStore.KEY));
        assertTrue(PendingWagerStore.getPendingWagers(prefs).isEmpty());
    }
}
