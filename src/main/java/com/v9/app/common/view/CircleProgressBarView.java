/*
 * Turns the semicircle view into a spinning full-circle indicator. The constructor sets a
 * 360-degree range and a 4 dp stroke. advanceAnimation reposts itself every 25 ms while the view
 * is visible, each time stepping the start angle and redrawing a fixed 0.3 arc through
 * setProgress. Detaching from the window removes the pending callback, which ends the loop.
 */
package com.v9.app.common.view;

import android.view.View;
import android.content.Context;

import app.util.Views;
import android.graphics.Color;
import android.util.AttributeSet;



public final class CircleProgressBarView extends SemiCircleProgressBarView {
    public final Runnable animationRunnable;
    public int currentAngle = 270;
    public static final int ZERO = 0;

    public final void advanceAnimation() {
        boolean visible;
        if (getVisibility() == View.VISIBLE) {
            visible = true;
        } else {
            visible = false;
        }
        if (!visible) {
            return;
        }
        // 10 degrees every 25 ms makes one turn in 36 steps, about 0.9 s; advanceAnimation never
        // wraps the angle back below 360.
        currentAngle += 10;
        setProgress(0.3f, false);
        postDelayed(this.animationRunnable, 25L);
    }

    public final int getCurrentAnimateStartAngle() {
        return this.currentAngle;
    }

    @Override
    public final void onDetachedFromWindow() {
        removeCallbacks(this.animationRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public final void setProgress(float fraction, boolean repeat) {
        float zeroValue;
        float oneValue;
        if (fraction <= 0.0f || fraction >= 1.0f) {
            zeroValue = 0.0f;
        } else {
            zeroValue = getStrokeWidth();
        }
        if (fraction <= 0.0f || fraction >= 1.0f) {
            oneValue = 0.0f;
        } else {
            oneValue = 0.5f;
        }
        // A startSweep of the whole maxAngle makes the first paint draw a full ring behind the
        // moving arc; the repeat flag is ignored in this override.
        setStartSweep(getMaxAngle());
        getStroke1Paint().setColor(Color.parseColor("#0B0B0B"));
        setEndAngle(this.currentAngle + zeroValue);
        // Example with a 12 px stroke: fraction 0.3 gives max(0.5, 108 - 24) = 84 degrees of
        // sweep, starting 12 past currentAngle.
        setEndSweep(Math.max(oneValue, (getMaxAngle() * fraction) - (2 * zeroValue)));
        invalidate();
    }

    public CircleProgressBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setStrokeWidth(Views.dpToPx(4));
        setMaxAngle(360.0f);
        this.animationRunnable = this::advanceAnimation;
    }
}
