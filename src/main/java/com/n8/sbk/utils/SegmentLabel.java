package com.n8.sbk.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

/**
 * The two-line label of a segment button: its title at 13dp, then the count in parentheses at 10dp,
 * e.g. "Live\n(12)".
 */
public final class SegmentLabel {
    private SegmentLabel() {
    }

    public static SpannableString of(SpannableString title, CharSequence count) {
        SpannableString head = sized(13, new SpannableString(title));
        SpannableString sub = sized(10, new SpannableString(String.format("(%s)", count)));
        return new SpannableString(TextUtils.concat(head, "\n", sub));
    }

    private static SpannableString sized(int dp, SpannableString text) {
        text.setSpan(new AbsoluteSizeSpan(dp, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
