/*
 * Keeps a Linkify match as its own link target: the whole matched text is returned and the url
 * argument is ignored.
 */
package chat.linkify;

import android.text.util.Linkify;

import java.util.regex.Matcher;

import kotlin.jvm.internal.Intrinsics;

public final class UrlTransformFilter implements Linkify.TransformFilter {
    @Override
    public final String transformUrl(Matcher match, String str) {
        Intrinsics.checkNotNullParameter(match, "match");
        String group = match.group();
        Intrinsics.checkNotNullExpressionValue(group, "match.group()");
        return group;
    }
}
