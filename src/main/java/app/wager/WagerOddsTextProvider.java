/*
 * Zero-argument function that WagerStatementItem.bind invokes to build the odds text from its
 * item's ticket.
 */
package app.wager;

import android.text.style.AbsoluteSizeSpan;

import app.util.SpanUtils;
import androidx.core.text.SpannableStringKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util.Views;

/** Builds the odds label: a smaller "@ " prefix followed by the wager odds. */
public final class WagerOddsTextProvider extends Lambda implements Function0 {
    public final WagerStatementItem item;

    @Override
    public final Object invoke() {
        // AbsoluteSizeSpan(int) takes pixels, so 14dp is converted for the current screen density
        // first.
        int textSize = Views.dpToPx(14);
        return SpanUtils.concat(
                SpanUtils.withSpan(SpannableStringKt.toSpannable("@ "), new AbsoluteSizeSpan(textSize)),
                SpannableStringKt.toSpannable(this.item.ticket.getWagerOdds()));
    }

    public WagerOddsTextProvider(WagerStatementItem item) {
        super(0);
        this.item = item;
    }
}
