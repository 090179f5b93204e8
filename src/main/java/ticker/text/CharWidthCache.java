/*
 * Measures single-character widths with a paint, memoizing each result, and records the font's
 * height and baseline from the paint's metrics.
 */
package ticker.text;

import android.graphics.Paint;
import android.text.TextPaint;

import java.util.HashMap;

public final class CharWidthCache {

    public final Paint paint;// TextPaint
    public final HashMap widthCache = new HashMap(256);

    public float textHeight;
    public float baseline;

    public ScrollDirection scrollDirection = ScrollDirection.ANY;

    public CharWidthCache(TextPaint paint) {
        this.paint = paint;
        this.widthCache.clear();

        Paint.FontMetrics fm = paint.getFontMetrics();

        this.textHeight = fm.bottom - fm.top;
        // Font metric top is negative, so with top -20 and bottom 5 the height is 25 and the
        // baseline offset is 20.
        this.baseline = -fm.top;
    }

    public final float measureChar(char c) {
        // The null character measures as zero and is never cached.
        if (c == 0) {
            return 0.0f;
        }

        HashMap widthCache = this.widthCache;
        Float width = (Float) widthCache.get(Character.valueOf(c));
        if (width != null) {
            return width.floatValue();
        } else {
            float measureText = this.paint.measureText(Character.toString(c));
            widthCache.put(Character.valueOf(c), Float.valueOf(measureText));
            return measureText;
        }
    }
}
