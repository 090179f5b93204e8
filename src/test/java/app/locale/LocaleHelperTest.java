/*
 * Checks both LocaleHelper entry points. wrap returns the very same context when no language has
 * been chosen. updateLocale returns a context configured for the given locale and also remembers
 * the choice. A later wrap then applies the remembered choice and resets the JVM default Locale to
 * it, even after the default was changed.
 */
package app.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The language the member picks stays chosen: contexts made later carry it. */
@RunWith(RobolectricTestRunner.class)
public class LocaleHelperTest {
    /**
     * The default is captured at construction and restored after each test, because updateLocale
     * and wrap change the process-wide default.
     */
    private final Locale systemDefault = Locale.getDefault();

    @After
    public void restoreDefault() {
        Locale.setDefault(systemDefault);
    }

    @Test
    public void withNoChoiceContextsStayAsTheyAre() {
        Context app = RuntimeEnvironment.getApplication();
        assertSame(app, LocaleHelper.wrap(app));
    }

    @Test
    public void aChosenLanguageReachesContextsMadeLater() {
        Context app = RuntimeEnvironment.getApplication();
        Context thai = LocaleHelper.updateLocale(app, new Locale("th", "TH"));
        assertEquals("th", thai.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Switching to English first shows that wrap reapplies the stored Thai choice rather than
        // keeping whatever the default is.
        Locale.setDefault(Locale.ENGLISH);
        Context later = LocaleHelper.wrap(app.getApplicationContext());
        assertEquals(new Locale("th", "TH"), later.getResources().getConfiguration().getLocales().get(0));
        assertEquals(new Locale("th", "TH"), Locale.getDefault());
    }
}
