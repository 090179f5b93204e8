package app.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

/** Styled texts built piece by piece (the statement's pending-withdrawal line, the match title's separator). */
public final class SpanUtils {
    private SpanUtils() {
    }

    /** The text with the span over its whole length. */
    public static SpannableString withSpan(CharSequence text, Object span) {
        SpannableString styled = new SpannableString(text);
        styled.setSpan(span, 0, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }

    /** The two texts one after the other, each keeping its spans. */
    public static SpannableString concat(CharSequence first, CharSequence second) {
        return new SpannableString(TextUtils.concat(first, second));
    }
}
