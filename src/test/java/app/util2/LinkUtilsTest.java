/*
 * Checks LinkUtils on text holding two markdown-style links. findLinks returns each whole
 * bracket-and-parenthesis token in order. buildLinkedText replaces each token with its title and
 * puts a URLSpan to its address on it. stripLinks gives the same plain text without spans.
 */
package app.util2;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkUtilsTest {

    @Test
    public void markdownLinksShowTheirTitlesLinkedToTheirUrls() {
        String text = "See [our terms](https://x.example/terms) and [help](https://x.example/help).";
        ArrayList<String> links = LinkUtils.findLinks(text);
        assertEquals(Arrays.asList("[our terms](https://x.example/terms)", "[help](https://x.example/help)"), links);

        SpannableStringBuilder shown = LinkUtils.buildLinkedText(0xFF0000FF, text, links);
        assertEquals("See our terms and help.", shown.toString());
        URLSpan[] spans = shown.getSpans(0, shown.length(), URLSpan.class);
        // Offsets follow the shortened text: in "See our terms and help." the word help runs from
        // 18 to 22. That is where the second span must sit.
        assertEquals("https://x.example/help", spans[1].getURL());
        assertEquals("help", shown.subSequence(shown.getSpanStart(spans[1]), shown.getSpanEnd(spans[1])).toString());

        assertEquals("See our terms and help.", LinkUtils.stripLinks(text));
    }
}
