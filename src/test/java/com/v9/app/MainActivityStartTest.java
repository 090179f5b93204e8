package com.v9.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's start: the manifest's application (V9App, which starts Koin) and the launcher activity. Excluded from
 * the test compile (build/app/pom.xml testExcludes) until MainActivity and V9App are in the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = V9App.class)
public class MainActivityStartTest {
    @After
    public void stopKoin() {
        // V9App started the app's Koin; the next test starts its own.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theApplicationIsV9AppAndMainActivityStarts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof V9App);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.isFinishing());
    }
}
