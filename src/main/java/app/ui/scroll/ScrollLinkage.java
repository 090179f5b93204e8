/*
 * Moves views and forwards scroll deltas for a pull or overscroll gesture on one anchor view.
 * findScrollableChild locates the deepest scrollable view under a touch point. applyOffset
 * translates the anchor, or the top or bottom child views, plus the optional header and footer.
 * prepareScroll checks that scrollTarget can scroll in the requested direction and seeds
 * lastOffset. The instance then acts as an animator listener whose onAnimationUpdate scrolls
 * scrollTarget by the change since the previous frame. canMoveUp and canMoveDown gate movement on
 * the enable flags and the edge checker's tests of pivotView.
 */
package app.ui.scroll;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

import app.ui.refresh.TouchHitChecker;
import app.swipe.SwipeHelper;

public final class ScrollLinkage implements ValueAnimator.AnimatorUpdateListener {
    public final View anchorView;
    public boolean bottomEnabled;
    public TouchHitChecker edgeChecker;
    public View footerView;
    public View headerView;
    /**
     * Last animated value applied; onAnimationUpdate scrolls by the difference from it.
     */
    public int lastOffset;
    public View pivotView;
    public View scrollTarget;
    public boolean topEnabled;

    public ScrollLinkage(View view) {
        this.anchorView = view;
        this.scrollTarget = view;
        this.pivotView = view;
        this.lastOffset = 0;
        this.topEnabled = true;
        this.bottomEnabled = true;
        this.edgeChecker = new TouchHitChecker();
    }

    /**
     * Searches children from last to first, so views drawn on top win when children overlap. The
     * point is in the parent's coordinates, and fallback is returned when no child contains it or
     * view is not a ViewGroup.
     */
    public static View findScrollableChild(View view, PointF point, View fallback) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF childOffset = new PointF();
            while (childCount > 0) {
                childCount--;
                View childAt = viewGroup.getChildAt(childCount);
                if (SwipeHelper.isPointInChild(viewGroup, childAt, point.x, point.y, childOffset)) {
                    // Pagers and non-scrollable containers are searched further for a deeper target
                    if (childAt instanceof ViewPager || !SwipeHelper.isScrollableView(childAt)) {
                        // Shifts the point by the offset isPointInChild stored, recurses into the
                        // child, then shifts back so the caller's point is unchanged.
                        point.offset(childOffset.x, childOffset.y);
                        childAt = findScrollableChild(childAt, point, fallback);
                        point.offset(-childOffset.x, -childOffset.y);
                    }
                    return childAt;
                }
            }
        }
        return fallback;
    }

    public final boolean canMoveDown() {
        return this.bottomEnabled && this.edgeChecker.hitTestBounds(this.pivotView);
    }

    public final boolean canMoveUp() {
        return this.topEnabled && this.edgeChecker.hitTest(this.pivotView);
    }

    /**
     * A view ID of -1 means there is no such child. Example: with offset 30 and a top view found,
     * the top view moves 30, the anchor stays at 0, the header moves 30 and the footer 0. With
     * offset -20, no top view and a bottom view found, the bottom view moves -20 and the footer
     * -20. With neither view found, the anchor itself moves by the offset.
     */
    public final void applyOffset(int offset, int topViewId, int bottomViewId) {
        boolean childMoved;
        boolean topMoved;
        View view = this.anchorView;
        if (topViewId != -1) {
            View topView = view.findViewById(topViewId);
            if (topView != null) {
                if (offset > 0) {
                    topView.setTranslationY((float) offset);
                    topMoved = true;
                } else {
                    // Only a leftover positive translation is undone, so a view shifted upward by
                    // other code is left as is.
                    if (topView.getTranslationY() > 0.0f) {
                        topView.setTranslationY(0.0f);
                    }
                    topMoved = false;
                }
            } else {
                topMoved = false;
            }
        } else {
            topMoved = false;
        }
        if (bottomViewId != -1) {
            View bottomView = view.findViewById(bottomViewId);
            if (bottomView != null) {
                if (offset < 0) {
                    bottomView.setTranslationY((float) offset);
                    childMoved = true;
                } else {
                    if (bottomView.getTranslationY() < 0.0f) {
                        bottomView.setTranslationY(0.0f);
                    }
                    // Carries over whether the top view moved, so either child moving keeps the
                    // anchor still.
                    childMoved = topMoved;
                }
            } else {
                childMoved = topMoved;
            }
        } else {
            childMoved = topMoved;
        }
        if (!childMoved) {
            view.setTranslationY((float) offset);
        } else {
            view.setTranslationY(0.0f);
        }
        View header = this.headerView;
        if (header != null) {
            header.setTranslationY((float) Math.max(0, offset));
        }
        View footer = this.footerView;
        if (footer != null) {
            footer.setTranslationY((float) Math.min(0, offset));
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        try {
            // Scrolls by the change since the last frame, scaled by scaleY. For example,
            // lastOffset 10, value 25 and scaleY 1 scroll 15 pixels.
            float scrollBy = (intValue - this.lastOffset) * this.scrollTarget.getScaleY();
            View view = this.scrollTarget;
            if (view instanceof AbsListView) {
                float density = SwipeHelper.density;
                ((AbsListView) view).scrollListBy((int) scrollBy);
            } else {
                view.scrollBy(0, (int) scrollBy);
            }
        } catch (Throwable error) {
            // Errors are printed and swallowed; lastOffset is still updated below, so the next
            // frame measures from the new value.
            error.printStackTrace();
        }
        this.lastOffset = intValue;
    }

    public final ScrollLinkage prepareScroll(int offset) {
        View view = this.scrollTarget;
        // Returns null for a zero offset or a missing target, meaning there is nothing to animate.
        if (view == null || offset == 0) {
            return null;
        }
        // A negative offset needs the target able to scroll down (direction 1), and a positive one
        // needs it able to scroll up (-1). For example, offset -40 on a list that can still scroll
        // down passes.
        if ((offset >= 0 || !view.canScrollVertically(1)) && (offset <= 0 || !this.scrollTarget.canScrollVertically(-1))) {
            return null;
        }
        // Seeds lastOffset with the starting value so the first update is measured from it.
        this.lastOffset = offset;
        return this;
    }
}
