/*
 * Draws a full-window mask with a clear hole over one target view. The hole is recomputed from
 * window positions on every draw and every touch, so it follows the target. The Builder writes its
 * options straight into a new overlay, and show() attaches the overlay to the activity's decor
 * view, fades it in and takes focus so that back presses reach it. The overlay swallows every
 * touch; on a release it may click the target and may remove itself, and back may remove it too.
 */
package com.selvenia.v9.view.spotlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

/**
 * An overlay over the whole window that darkens everything but its target (lit with the configured padding). A touch
 * on the target clicks it when asked to; a touch (or back) dismisses the overlay when asked to.
 */
public class SpotlightView extends FrameLayout {

    /**
     * Clear mode makes the pixels it covers transparent, which is how the lit hole is cut out of
     * the mask.
     */
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect targetRect = new Rect();
    private View target;
    /**
     * This is the default mask color; Builder.maskColor replaces it, and onDraw fills the whole
     * view with it.
     */
    private int maskColor = 0xB3000000;
    private boolean performClick;
    private boolean dismissOnTouch;
    private boolean dismissOnBackPress;
    private SpotlightConfig config = new SpotlightConfig();

    public SpotlightView(Context context) {
        super(context);
        // FrameLayout skips onDraw unless told otherwise, so without this line no mask would
        // appear.
        setWillNotDraw(false);
        // A software layer gives the view its own bitmap, so the clear paint leaves transparent
        // pixels that show the window beneath instead of painting black.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // This lets requestFocus in show() succeed, so back key events come to dispatchKeyEvent.
        setFocusableInTouchMode(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * The target's window position minus this view's gives the target's offset in this view's
     * coordinates, grown by the padding on each side. With the overlay at (0,0), a target at
     * (100,200) sized 50x40 and padding 10, the rect is (90,190)-(160,250). The caller must have
     * checked that target is not null.
     */
    private void updateTargetRect() {
        int[] own = new int[2];
        int[] at = new int[2];
        getLocationInWindow(own);
        target.getLocationInWindow(at);
        int padding = config.getPadding();
        targetRect.set(at[0] - own[0] - padding, at[1] - own[1] - padding,
                at[0] - own[0] + target.getWidth() + padding, at[1] - own[1] + target.getHeight() + padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The mask must be drawn first; the clear rectangle then erases it over the target.
        canvas.drawColor(maskColor);
        if (target != null) {
            updateTargetRect();
            canvas.drawRect(targetRect, clearPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed, so nothing under the overlay, the target included, is touched
        // directly. Accepting the down event is also what brings the later up event here.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (target != null) {
            updateTargetRect();
            // Event coordinates are relative to this view, the same space as targetRect. The click
            // runs before the dismiss below.
            if (performClick && targetRect.contains((int) event.getX(), (int) event.getY())) {
                target.performClick();
            }
        }
        if (dismissOnTouch) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed on both down and up but dismisses only on up, so one press removes the
        // overlay once. Other keys, and back when dismissOnBackPress is off, pass through.
        if (dismissOnBackPress && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        // A second dismiss finds no parent and does nothing.
        if (parent != null) {
            parent.removeView(this);
        }
    }

    private void show(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The same view can be added only once: calling the Builder's show() twice would make
        // addView throw, because the view already has a parent.
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (config.isRevealAnimationEnabled()) {
            AlphaAnimation reveal = new AlphaAnimation(0f, 1f);
            reveal.setDuration(400);
            startAnimation(reveal);
        }
        requestFocus();
    }

    /**
     * Each option is written into the one overlay made here, so options set after show() still
     * change it. A null configuration would fail in show(). Without a target, the whole window is
     * dimmed and a tap can only dismiss.
     */
    public static class Builder {
        private final Activity activity;
        private final SpotlightView view;

        public Builder(Activity activity) {
            this.activity = activity;
            this.view = new SpotlightView(activity);
        }

        public Builder performClick(boolean performClick) {
            view.performClick = performClick;
            return this;
        }

        public Builder maskColor(int maskColor) {
            view.maskColor = maskColor;
            return this;
        }

        public Builder target(View target) {
            view.target = target;
            return this;
        }

        public Builder dismissOnTouch(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder dismissOnBackPress(boolean dismissOnBackPress) {
            view.dismissOnBackPress = dismissOnBackPress;
            return this;
        }

        public Builder setConfiguration(SpotlightConfig config) {
            view.config = config;
            return this;
        }

        public SpotlightView show() {
            view.show(activity);
            return view;
        }
    }
}
