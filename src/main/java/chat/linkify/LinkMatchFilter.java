/*
 * Filters Linkify matches by the characters on either side of them. Mode 0 tests against
 * ReservedChars.specialChars, and any other mode tests against ReservedChars.mentionChars.
 */
package chat.linkify;

import android.text.util.Linkify;

import kotlin.text.StringsKt;

import app.util2.ReservedChars;

import kotlin.jvm.internal.Intrinsics;

public final class LinkMatchFilter implements Linkify.MatchFilter {
    public final int mode;

    public LinkMatchFilter(int mode) {
        this.mode = mode;
    }

    // Accepts a match only when the characters right before and right after it are not boundary characters.
    @Override
    public final boolean acceptMatch(CharSequence s, int start, int end) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(s, "s");
                int beforeStart = start - 1;
                // An index outside the text counts as no boundary: a match starting at 0 has
                // beforeStart -1 and passes this test.
                boolean beforeNotBoundary = !(0 <= beforeStart && beforeStart <= StringsKt.getLastIndex(s))
                        || !ReservedChars.specialChars.contains(Character.valueOf(s.charAt(beforeStart)));
                if (!beforeNotBoundary) {
                    return false;
                }
                // end is exclusive, so s.charAt(end) is the first character after the match. A
                // match running to the end of the text has end equal to its length and is
                // accepted.
                if (end < 0 || end > StringsKt.getLastIndex(s)) {
                    return true;
                }
                return !ReservedChars.specialChars.contains(Character.valueOf(s.charAt(end)));

            // Same checks as mode 0, using the mention set.
            default:
                Intrinsics.checkNotNullParameter(s, "s");
                beforeStart = start - 1;
                beforeNotBoundary = !(0 <= beforeStart && beforeStart <= StringsKt.getLastIndex(s))
                        || !ReservedChars.mentionChars.contains(Character.valueOf(s.charAt(beforeStart)));
                if (!beforeNotBoundary) {
                    return false;
                }
                if (end < 0 || end > StringsKt.getLastIndex(s)) {
                    return true;
                }
                return !ReservedChars.mentionChars.contains(Character.valueOf(s.charAt(end)));
        }
    }
}
