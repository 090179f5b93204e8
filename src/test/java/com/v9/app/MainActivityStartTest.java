package com.v9.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: the manifest's application (V9App, which starts Koin) and the launcher activity. Excluded from
 * the test compile (build/app/pom.xml testExcludes) until MainActivity and V9App are in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @Test
    public void theApplicationIsV9AppAndMainActivityStarts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof V9App);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.isFinishing());
    }
}
