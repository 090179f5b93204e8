/*
 * Builds a VersusTitle for two teams in a Robolectric activity and checks the Spanned it returns.
 * The text must join the names around the separator. Exactly one ForegroundColorSpan must cover
 * that separator, spaces included, and nothing else.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A match title: home, the coloured "vs" separator, away. */
@RunWith(RobolectricTestRunner.class)
public class VersusTitleTest {

    @Test
    public void joinsTheTeamsAroundAColouredSeparator() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        // invoke returns a CharSequence, which the test casts to Spanned to read its spans.
        Spanned title = (Spanned) new VersusTitle(activity, false, "Arsenal", "Chelsea").invoke();

        assertEquals("Arsenal vs Chelsea", title.toString());
        ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // Arsenal has 7 characters, so the span must run from 7 to 11, covering the space, v, s
        // and space.
        assertEquals(" vs ", title.subSequence(title.getSpanStart(spans[0]), title.getSpanEnd(spans[0])).toString());
    }
}
