/*
 * Draws a horizontal three-part percentage bar across its bounds: a red share, a grey share for
 * the rest, and a blue share. Each part is a separate rounded rectangle with a 4 dp radius.
 * Callers set redPercent and bluePercent, and draw reads them every time it runs.
 */
package app.matchdetails.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.selvenia.v9.R;

public final class PercentBarDrawable extends Drawable {

    public final Paint paint;
    public int redPercent;
    public int bluePercent;
    public final float cornerRadius;
    public final Context context;

    public PercentBarDrawable(Context context) {
        this.context = context;
        this.redPercent = 0;
        this.bluePercent = 0;

        paint = new Paint();
        paint.setAntiAlias(true);

        // Converts 4 dp to pixels with the display density, e.g. 12 px at density 3.
        cornerRadius = context.getResources().getDisplayMetrics().density * 4f;
    }

    // Red from the left, grey for the remainder, blue after the grey segment.
    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // Widths are truncated to whole pixels. Example: width 200, red 30 and blue 20 give red
        // from 0 to 60, grey 100 px from 60 to 160, and blue from 160 to 200.
        int redWidth = (int) (redPercent / 100f * width);
        int blueWidth = (int) (bluePercent / 100f * width);

        // Colours are looked up from resources on every draw, not cached.
        paint.setColor(ContextCompat.getColor(context, R.color.red_FF0000));
        canvas.drawRoundRect(0, 0, redWidth, height, cornerRadius, cornerRadius, paint);

        paint.setColor(ContextCompat.getColor(context, R.color.grey_4E4E4E));
        int greyStart = redWidth;
        int greyEnd = greyStart + (int) ((100f - redPercent - bluePercent) * width / 100f);
        canvas.drawRoundRect(greyStart, 0, greyEnd, height, cornerRadius, cornerRadius, paint);

        paint.setColor(ContextCompat.getColor(context, R.color.blue_1B8CFF));
        int blueStart = greyEnd;
        int blueEnd = blueStart + blueWidth;
        canvas.drawRoundRect(blueStart, 0, blueEnd, height, cornerRadius, cornerRadius, paint);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Alpha and colour filter sit on the one shared paint, so they apply to all three
        // segments.
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
