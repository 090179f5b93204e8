package app.ui.input;

import android.graphics.Color;
import android.graphics.Paint;

import com.v9.app.common.view.SemiCircleProgressBarView;

import kotlin.jvm.functions.Function0;

/**
 * Makes one of a progress arc view's two paints when first drawn: 0 the track arc (dark grey), 1
 * the progress arc (green; setProgress recolours it). Both are round-capped strokes of the view's
 * stroke width.
 */
public final class PaintInit implements Function0<Paint> {
    private final SemiCircleProgressBarView view;
    private final int which;

    public PaintInit(SemiCircleProgressBarView view, int which) {
        this.view = view;
        this.which = which;
    }

    @Override
    public Paint invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(view.getStrokeWidth());
        paint.setColor(Color.parseColor(which == 0 ? "#2B2B2B" : "#00DA87"));
        return paint;
    }
}
