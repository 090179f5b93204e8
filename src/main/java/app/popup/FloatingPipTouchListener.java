/*
 * Lets the user drag a FloatingPip window by touch. A press records the window's layout position
 * and the raw pointer position. Each move sets the layout x and y to that start plus the pointer's
 * travel and pushes them through the window manager. The release reports whether the gesture
 * counted as a drag. The pip's layoutParams, windowManager and floatingView must be set before
 * touches arrive, or the Kotlin uninitialized-property exception is thrown.
 */
package app.popup;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager.LayoutParams;

import kotlin.jvm.internal.Intrinsics;
import com.v9.app.common.utils.FloatingPip;

public final class FloatingPipTouchListener implements View.OnTouchListener {
    public final FloatingPip pip;
    public float initialTouchX;
    public float initialTouchY;
    public int initialX;
    public int initialY;
    /**
     * Recomputed on each move from the start position, so dragging away and back to within 2px
     * sets it to false again.
     */
    public boolean moved;

    public FloatingPipTouchListener(FloatingPip floatingPip) {
        this.pip = floatingPip;
    }

    @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        int action = motionEvent.getAction();
        FloatingPip floatingPip = this.pip;
        // ACTION_DOWN: returning false lets the view's own touch handling, such as click
        // detection, also receive the press.
        if (action == 0) {
            LayoutParams layoutParams = floatingPip.layoutParams;
            if (layoutParams != null) {
                this.initialX = layoutParams.x;
                this.initialY = layoutParams.y;
                this.initialTouchX = motionEvent.getRawX();
                this.initialTouchY = motionEvent.getRawY();
                this.moved = false;
                return false;
            }
            Intrinsics.throwUninitializedPropertyAccessException("layoutParams");
            throw null;
        } else if (action == 1) {
            return this.moved;
        } else {
            // Only ACTION_MOVE is handled further; any other action, such as cancel, is passed on
            // untouched.
            if (action != 2) {
                return false;
            }
            LayoutParams layoutParams = floatingPip.layoutParams;
            if (layoutParams == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutParams");
                throw null;
            }
            // Raw screen coordinates keep the delta independent of the window moving under the
            // finger. Example: start x 100, touch down at 300.0, pointer now at 350.7 gives 100 +
            // (int) 50.7 = 150.
            layoutParams.x = this.initialX + (int) (motionEvent.getRawX() - this.initialTouchX);
            layoutParams = floatingPip.layoutParams;
            if (layoutParams == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutParams");
                throw null;
            }
            layoutParams.y = this.initialY + (int) (motionEvent.getRawY() - this.initialTouchY);
            ViewManager viewManager = floatingPip.windowManager;
            if (viewManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("windowManager");
                throw null;
            }
            View floatingView = floatingPip.floatingView;
            if (floatingView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("floatingView");
                throw null;
            }
            layoutParams = floatingPip.layoutParams;
            if (layoutParams == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutParams");
                throw null;
            }
            viewManager.updateViewLayout(floatingView, layoutParams);
            // A shift of at most 2px on both axes still counts as a tap
            boolean hasMoved = true;
            int startX = this.initialX;
            layoutParams = floatingPip.layoutParams;
            if (layoutParams == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutParams");
                throw null;
            }
            if (Math.abs(startX - layoutParams.x) <= 2) {
                int startY = this.initialY;
                layoutParams = floatingPip.layoutParams;
                if (layoutParams == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutParams");
                    throw null;
                }
                if (Math.abs(startY - layoutParams.y) <= 2) {
                    hasMoved = false;
                }
            }
            this.moved = hasMoved;
            return false;
        }
    }
}
