package app.util2;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The agent's markdown hyperlinks ({@code [title](url)}) in a message: found, shown as their titles linked to their
 * urls in the hyperlink colour, or read without them.
 */
public final class LinkUtils {
    private static final Pattern MARKDOWN_LINK = Pattern.compile("\\[([^\\]]+)\\]\\(([^)\\s]+)\\)");

    private LinkUtils() {
    }

    /** The markdown links of the text, in order, as written. */
    public static ArrayList<String> findLinks(String text) {
        ArrayList<String> links = new ArrayList<>();
        Matcher matcher = MARKDOWN_LINK.matcher(text == null ? "" : text);
        while (matcher.find()) {
            links.add(matcher.group());
        }
        return links;
    }

    /** The text with each of these links shown as its title, linked to its url and coloured. */
    public static SpannableStringBuilder buildLinkedText(int color, String text, List links) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher matcher = MARKDOWN_LINK.matcher(text);
        int last = 0;
        while (matcher.find()) {
            if (!links.contains(matcher.group())) {
                continue;
            }
            builder.append(text, last, matcher.start());
            int start = builder.length();
            builder.append(matcher.group(1));
            builder.setSpan(new URLSpan(matcher.group(2)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        return builder.append(text, last, text.length());
    }

    /** The text as read aloud: each link replaced by its title. */
    public static String stripLinks(String text) {
        return text == null ? "" : MARKDOWN_LINK.matcher(text).replaceAll("$1");
    }
}
