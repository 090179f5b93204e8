/*
 * Checks that EuroDetailsArgs.fromBundle reads the int stored under "euroMatchId". A bundle
 * without that key must make it throw IllegalArgumentException, so the id is required and never
 * defaulted.
 */
package app.euro.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Euro details screen's arguments: the match id is required. */
@RunWith(RobolectricTestRunner.class)
public class EuroDetailsArgsTest {

    @Test
    public void readsTheMatchIdAndRefusesABundleWithoutIt() {
        Bundle bundle = new Bundle();
        bundle.putInt("euroMatchId", 42);
        assertEquals(42, EuroDetailsArgs.fromBundle(bundle).getEuroMatchId());

        assertThrows(IllegalArgumentException.class, () -> EuroDetailsArgs.fromBundle(new Bundle()));
    }
}
