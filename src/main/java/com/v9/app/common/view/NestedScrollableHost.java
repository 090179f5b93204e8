/*
 * Lets a scrollable first child work inside a ViewPager2 found higher in the view tree. On touch
 * down it blocks the pager from taking the gesture. On move it compares the scaled drag with the
 * touch slop: a drag along the pager's axis stays with the child while the child can scroll that
 * way, and a cross-axis drag is handed back to the pager. Timing fields track how long a press
 * lingers below the slop, which decides whether the pager may still take an along-axis drag the
 * child cannot follow.
 */
package com.v9.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class NestedScrollableHost extends FrameLayout {
    public float downX;
    public float downY;
    public boolean isDraggableView;
    /**
     * Starts at 0, so the first touch down always resets the timing window.
     */
    public long lastEventTime;
    public long totalEventDuration;
    public final int touchSlop;
    public boolean withinTapThreshold;
    /**
     * A press that has lingered below the slop for up to this long in total still lets the pager
     * take over.
     */
    public final long tapThresholdMs;
    /**
     * A touch down more than this long after the last recorded event starts a new timing window.
     */
    public final long resetThresholdMs;

    private final View getChild() {
        View view;
        if (getChildCount() > 0) {
            view = getChildAt(0);
        } else {
            view = null;
        }
        return view;
    }

    private final ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();
        View view = parent instanceof View ? (View) parent : null;
        // Walk up the view hierarchy until a ViewPager2 is found
        while (view != null && !(view instanceof ViewPager2)) {
            ViewParent next = view.getParent();
            view = next instanceof View ? (View) next : null;
        }
        return view instanceof ViewPager2 ? (ViewPager2) view : null;
    }

    public final boolean canScrollInOrientation(float direction, int orientation) {
        // The sign is flipped because a finger moving right or down scrolls content toward the
        // start: dx = +20 checks canScrollHorizontally(-1).
        int scrollDirection = -((int) Math.signum(direction));
        View child;
        boolean canScroll = false;
        if (orientation != ViewPager2.ORIENTATION_HORIZONTAL) {
            if (orientation != ViewPager2.ORIENTATION_VERTICAL) {
                // Only the two ViewPager2 orientations are valid.
                throw new IllegalArgumentException();
            } else {
                child = getChild();
                if (child != null) {
                    canScroll = child.canScrollVertically(scrollDirection);
                }
            }
        } else {
            child = getChild();
            if (child != null) {
                canScroll = child.canScrollHorizontally(scrollDirection);
            }
        }
        return canScroll;
    }

    public final void setIsDraggableView(boolean z) {
        this.isDraggableView = z;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            // Without a parent pager, or when the child cannot scroll either way and
            // isDraggableView is off, the pager is not steered at all.
            if (canScrollInOrientation(-1.0f, orientation) || canScrollInOrientation(1.0f, orientation) || this.isDraggableView) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    this.downX = motionEvent.getX();
                    this.downY = motionEvent.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (System.currentTimeMillis() - this.lastEventTime > this.resetThresholdMs) {
                        this.lastEventTime = System.currentTimeMillis();
                        this.totalEventDuration = 0L;
                    }
                } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    float dx = motionEvent.getX() - this.downX;
                    float dy = motionEvent.getY() - this.downY;
                    boolean horizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
                    // Halving the along-axis distance makes a diagonal drag count as cross-axis
                    // unless it is clearly along the axis: for a horizontal pager, dx 60 and dy 40
                    // give 30 against 40, so the pager may take the drag.
                    float scaledDx = Math.abs(dx) * (horizontal ? 0.5f : 1.0f);
                    float scaledDy = Math.abs(dy) * (horizontal ? 1.0f : 0.5f);
                    long duration = this.totalEventDuration;
                    // Computed from the total before this event's time is added.
                    this.withinTapThreshold = duration <= this.tapThresholdMs;
                    float slop = this.touchSlop;
                    if (!(scaledDx > slop) && !(scaledDy > slop)) {
                        // Below the slop only the time since the last event is accumulated; the
                        // direction decision waits for a larger move.
                        this.totalEventDuration = System.currentTimeMillis() - this.lastEventTime + duration;
                        this.lastEventTime = System.currentTimeMillis();
                    } else if (horizontal != (scaledDy > scaledDx)) {
                        // Gesture follows the pager's orientation
                        if (canScrollInOrientation(horizontal ? dx : dy, orientation)) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else if (this.withinTapThreshold) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
        // Interception itself is left to FrameLayout; this method only steers the parent.
        return super.onInterceptTouchEvent(motionEvent);
    }

    public NestedScrollableHost(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.resetThresholdMs = 2000L;
        this.tapThresholdMs = 300L;
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public NestedScrollableHost(Context context) {
        super(context);
        this.resetThresholdMs = 2000L;
        this.tapThresholdMs = 300L;
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }
}
