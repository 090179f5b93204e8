/*
 * Draws two arcs in one square: the first paint from 180 degrees over startSweep, the second from
 * endAngle over endSweep. setProgress splits a range of maxAngle degrees at a fraction, leaving a
 * small gap between the arcs while the fraction is strictly between 0 and 1, and picks the second
 * arc's color from the repeat flag. Subclasses can instead set the arc fields directly.
 */
package com.v9.app.common.view;

import android.content.Context;

import app.util.Views;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.ui.input.PaintInit;


import kotlin.Lazy;
import kotlin.LazyKt;

public class SemiCircleProgressBarView extends View {
    public final float arcPadding;
    public final RectF arcBounds;
    public float endAngle;
    public float endSweep;
    public float maxAngle;
    /**
     * Smallest sweep either arc keeps for a fraction strictly between 0 and 1, so neither arc
     * vanishes.
     */
    public final float minSweep;
    public float startSweep;
    public float strokeWidth;
    public final float startAngle = 180.0f;
    public final Lazy stroke1PaintLazy;
    public final Lazy stroke2PaintLazy;

    private final Paint getStroke2Paint() {
        return (Paint) this.stroke2PaintLazy.getValue();
    }

    public final float getEndAngle() {
        return this.endAngle;
    }

    public final float getEndSweep() {
        return this.endSweep;
    }

    public final float getMaxAngle() {
        return this.maxAngle;
    }

    public final float getStartAngle() {
        return this.startAngle;
    }

    public final float getStartSweep() {
        return this.startSweep;
    }

    public final Paint getStroke1Paint() {
        return (Paint) this.stroke1PaintLazy.getValue();
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = this.arcBounds;
        if (canvas != null) {
            canvas.drawArc(rectF, startAngle, this.startSweep, false, getStroke1Paint());
        }
        if (canvas != null) {
            canvas.drawArc(rectF, this.endAngle, this.endSweep, false, getStroke2Paint());
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = w;
        RectF rectF = this.arcBounds;
        float inset = this.strokeWidth;
        // Only the width is used, so the bounds are a square of side w minus twice the stroke
        // width; strokeWidth must be set before the size is known for this inset to use it.
        rectF.set(inset, inset, width - inset, width - inset);
    }

    public final void setEndAngle(float endAngle) {
        this.endAngle = endAngle;
    }

    public final void setEndSweep(float endSweep) {
        this.endSweep = endSweep;
    }

    public final void setMaxAngle(float maxAngle) {
        this.maxAngle = maxAngle;
    }

    public void setProgress(float fraction, boolean repeat) {
        float gap;
        float minValue;
        if (!(fraction <= 0.0f) && !(fraction >= 1.0f)) {
            gap = this.arcPadding / 2.0f;
        } else {
            gap = 0.0f;
        }
        if (!(fraction <= 0.0f) && !(fraction >= 1.0f)) {
            minValue = this.minSweep;
        } else {
            minValue = 0.0f;
        }
        // Example with maxAngle 180 and fraction 0.5: gap 4, startSweep max(0.5, 90 - 4) = 86,
        // endAngle min(8 + 180 + 86, 359.5) = 274, endSweep 360 - 274 = 86, leaving an 8-degree
        // gap from 266 to 274.
        this.startSweep = Math.max(minValue, (this.maxAngle * fraction) - gap);
        float min = (gap * 2) + this.startAngle + this.startSweep;
        float maxAngle = this.maxAngle;
        // Capping endAngle keeps the second arc at least minValue long; at fraction 0 it becomes
        // 180 with a 180 sweep, and at fraction 1 it becomes 360 with none.
        this.endAngle = Math.min(min, (maxAngle * 2) - minValue);
        this.endSweep = (maxAngle * 2) - this.endAngle;
        getStroke2Paint().setColor(Color.parseColor(repeat ? "#454545" : "#00DA87"));
        invalidate();
    }

    public final void setStartSweep(float startSweep) {
        this.startSweep = startSweep;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public SemiCircleProgressBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.strokeWidth = Views.dpToPx(8);
        this.maxAngle = 180.0f;
        this.minSweep = 0.5f;
        this.arcPadding = 8.0f;
        this.stroke1PaintLazy = LazyKt.lazy(new PaintInit(this, 0));
        this.stroke2PaintLazy = LazyKt.lazy(new PaintInit(this, 1));
        this.arcBounds = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        setClipToOutline(false);
    }
}
