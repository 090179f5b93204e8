package chat.linkify;

import android.text.util.Linkify;

import java.util.regex.Matcher;

import app.ui.support.p_2;

/**
 * Leaves a matched link text unchanged as the URL.
 */
public final class UrlTransformFilter implements Linkify.TransformFilter {
    @Override
    public final String transformUrl(Matcher match, String str) {
        p_2.j(match, "match");
        String group = match.group();
        p_2.e(group, "match.group()");
        return group;
    }
}
