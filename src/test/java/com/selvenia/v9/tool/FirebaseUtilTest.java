/*
 * Checks how FirebaseUtil.logEvent reshapes its parameters before handing them to
 * FirebaseAnalytics. The events are read back in the order they were logged, and the last two
 * entries are compared.
 */
package com.selvenia.v9.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadingTimeGoesOutInSecondsWithTwoDecimalsAndZeroAsABareEvent() {
        Bundle timed = new Bundle();
        timed.putLong(FirebaseUtil.LOADING_TIME, 1234L);
        timed.putString("other", "dropped");
        // 1234 ms under LOADING_TIME, plus an extra key that the logged bundle must not keep.
        FirebaseUtil.logEvent(context, "check_domain", timed);
        // An empty bundle is expected to be logged with null parameters instead of an empty
        // bundle.
        FirebaseUtil.logEvent(context, "check_version", new Bundle());
        // A null context must log nothing, so the last two entries are still the two calls above.
        FirebaseUtil.logEvent(null, "never_logged", timed);

        List<Object[]> events = FirebaseAnalytics.getInstance(context).getLoggedEvents();
        Object[] first = events.get(events.size() - 2);
        Object[] second = events.get(events.size() - 1);
        assertEquals("check_domain", first[0]);
        Bundle sent = (Bundle) first[1];
        // 1234 ms becomes 1.234 s, cut to two decimals, giving 1.23 compared with zero tolerance.
        // A size of 1 shows the "other" key was dropped.
        assertEquals(1.23, sent.getDouble(FirebaseUtil.LOADING_TIME), 0.0);
        assertEquals(1, sent.size());
        assertEquals("check_version", second[0]);
        assertNull(second[1]);
    }
}
