/*
 * A URL span that draws its link in a fixed colour: the default link styling is applied first,
 * then the paint colour is overridden, so the rest of that styling stays.
 */
package app.ui.link;

import android.text.TextPaint;
import android.text.style.URLSpan;

import kotlin.jvm.internal.Intrinsics;

public final class ColoredUrlSpan extends URLSpan {
    public final int color;

    public ColoredUrlSpan(String str, int color) {
        super(str);
        this.color = color;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        super.updateDrawState(textPaint);
        textPaint.setColor(this.color);
    }
}
