/*
 * Checks that LocaleAwareActivity calls recreate on resume only when the default Locale changed
 * while it was paused. Screen counts recreate calls instead of really recreating, so the same
 * instance can be inspected after each resume. The JVM default Locale is restored after the test
 * so other tests see the original.
 */
package app.locale;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A locale-aware screen recreates itself when the app language changed while it was paused. */
@RunWith(RobolectricTestRunner.class)
public class LocaleAwareActivityTest {
    private final Locale before = Locale.getDefault();

    public static class Screen extends LocaleAwareActivity {
        int recreated;

        @Override
        public void onCreate(Bundle bundle) {
            // An AppCompat theme is set before super.onCreate, because AppCompat activities cannot
            // be created without one.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            super.onCreate(bundle);
        }

        @Override
        public void recreate() {
            // Counting instead of calling super keeps the activity alive, so controller.get()
            // still returns this instance with its count.
            recreated++;
        }
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    @Test
    public void recreatesOnlyAfterTheLanguageChanged() {
        // Setting English before setup fixes the locale the activity starts with; the change to
        // Vietnamese later is then the only difference it can see.
        Locale.setDefault(Locale.ENGLISH);
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        controller.pause().resume();
        assertEquals(0, controller.get().recreated);

        controller.pause();
        Locale.setDefault(new Locale("vi"));
        controller.resume();
        assertEquals(1, controller.get().recreated);
    }
}
