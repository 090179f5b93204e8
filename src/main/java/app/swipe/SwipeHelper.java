/*
 * Decides whether a touch at a point may start pull-to-refresh or load-more, by walking down the
 * view tree to the view under the point, and also supplies a viscous-fluid easing curve and a
 * height-measuring helper. canRefresh and canLoadMore pick the topmost visible child that holds
 * the point (found by isPointInChild), move the shared PointF into that child's coordinates,
 * recurse, and then move it back. A child whose srl_tag is "fixed", or "fixed-top" for load-more
 * or "fixed-bottom" for refresh, ends the walk with false.
 */
package app.swipe;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import com.selvenia.v9.R;

import app.jalvedor.net.CommonUtils2;
import app.refresh.RefreshComponent;
import app.view.NestedScrollContainer;
import app.view.PagedContainer;
import app.view.ScrollableContainer;

public final class SwipeHelper implements Interpolator {
    /**
     * Read from the system resources, so it reflects the default display rather than any
     * particular window.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Scales the curve so that input 1 maps to 1 after scaling.
     */
    public static final float scale = 1.0f / viscousFluid(1.0f);
    /**
     * One minus the scaled end value, so near zero; getInterpolation adds it back to positive
     * outputs.
     */
    public static final float offset = 1.0f - (viscousFluid(1.0f) * scale);

    /**
     * Returns false at once if this view is visible and can still scroll down; otherwise either
     * descends into the child under the point or falls through to the final check.
     */
    public static boolean canLoadMore(View view, PointF pointF, boolean force) {
        if (view.canScrollVertically(1) && view.getVisibility() == 0) {
            return false;
        }
        if (view instanceof ViewGroup && pointF != null) {
            // A known scrolling view is judged as a whole, not through its children; a
            // RefreshComponent is excluded, so a nested refresh layout is descended into.
            boolean scrollingView = !(view instanceof RefreshComponent) && ((view instanceof AbsListView)
                    || (view instanceof ScrollView) || (view instanceof ScrollableContainer)
                    || (view instanceof WebView) || (view instanceof NestedScrollContainer));
            if (!scrollingView) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                PointF childOffset = new PointF();
                // Walks children from last to first, so the child drawn on top wins when several
                // overlap the point.
                while (childCount > 0) {
                    childCount--;
                    View childAt = viewGroup.getChildAt(childCount);
                    if (isPointInChild(viewGroup, childAt, pointF.x, pointF.y, childOffset)) {
                        Object tag = childAt.getTag(R.id.srl_tag);
                        // a child tagged as fixed stops the check
                        if (!"fixed".equals(tag) && !"fixed-top".equals(tag)) {
                            // The point is moved into child coordinates only for the recursive
                            // call and restored, so the caller's PointF is unchanged on return.
                            pointF.offset(childOffset.x, childOffset.y);
                            boolean canLoadMore = canLoadMore(childAt, pointF, force);
                            pointF.offset(-childOffset.x, -childOffset.y);
                            return canLoadMore;
                        }
                        // A "fixed" or "fixed-top" child under the point blocks load-more.
                        return false;
                    }
                }
            }
        }
        // Reached when no visible child holds the point: load-more is allowed if forced or if the
        // view can scroll up. For example, a list whose content fits entirely cannot scroll up, so
        // only force allows it.
        return force || view.canScrollVertically(-1);
    }

    /**
     * Unlike the check inside canLoadMore, this one also counts ViewPager and PagedContainer as
     * scrollable.
     */
    public static boolean isScrollableView(View view) {
        if (view instanceof RefreshComponent) {
            return false;
        }
        return (view instanceof AbsListView) || (view instanceof ScrollView) || (view instanceof ScrollableContainer)
                || (view instanceof WebView) || (view instanceof NestedScrollContainer) || (view instanceof ViewPager)
                || (view instanceof PagedContainer);
    }

    // Viscous-fluid easing curve
    public static float viscousFluid(float input) {
        // The input is stretched by 8, so any input of at least 0.125, including the end value 1,
        // takes the second branch.
        float scaled = input * 8.0f;
        if (scaled < 1.0f) {
            return scaled - (1.0f - ((float) Math.exp(-scaled)));
        }
        return CommonUtils2.mapRange(1.0f, (float) Math.exp(1.0f - scaled), 0.63212055f, 0.36787945f);
    }

    /**
     * Measures the view's natural height; when it has no layout params, it is treated as
     * match-parent wide and wrap-content high.
     */
    public static int measureHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        int childMeasureSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int height = layoutParams.height;
        // A positive fixed height is measured in exact mode; wrap-content or match-parent heights
        // are measured unspecified, so the view reports the height of its content.
        view.measure(childMeasureSpec, height > 0 ? View.MeasureSpec.makeMeasureSpec(height, 1073741824) : View.MeasureSpec.makeMeasureSpec(0, 0));
        return view.getMeasuredHeight();
    }

    /**
     * Only VISIBLE children can match; INVISIBLE and GONE are skipped. View transforms such as
     * translation are ignored.
     */
    public static boolean isPointInChild(View parent, View child, float x, float y, PointF outOffset) {
        if (child.getVisibility() != 0) {
            return false;
        }
        float[] fArr = new float[2];
        fArr[0] = x;
        fArr[1] = y;
        // Converts to child coordinates: add the parent scroll and subtract the child's origin.
        // For example, x=50, scrollX=0 and left=30 give local x=20, which is inside if the child
        // is more than 20 wide.
        fArr[0] = (parent.getScrollX() - child.getLeft()) + x;
        fArr[1] = fArr[1] + (float) (parent.getScrollY() - child.getTop());
        float localX = fArr[0];
        boolean inside = (localX >= 0.0f && fArr[1] >= 0.0f && localX < child.getWidth() && fArr[1] < child.getHeight());
        if (inside) {
            // The offset is written only on a hit, so callers must read it only when true is
            // returned.
            outOffset.set(fArr[0] - x, fArr[1] - y);
        }
        return inside;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        float factor = scale;
        float scaled = viscousFluid(input) * factor;
        return scaled > 0.0f ? scaled + offset : scaled;
    }

    /**
     * The mirror of canLoadMore for scrolling up: there is no shortcut for scrolling views and no
     * force flag.
     */
    public static boolean canRefresh(View view, PointF pointF) {
        if (view.canScrollVertically(-1) && view.getVisibility() == 0) {
            return false;
        }
        if (view instanceof ViewGroup && pointF != null) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF childOffset = new PointF();
            while (childCount > 0) {
                childCount--;
                View childAt = viewGroup.getChildAt(childCount);
                if (isPointInChild(viewGroup, childAt, pointF.x, pointF.y, childOffset)) {
                    Object tag = childAt.getTag(R.id.srl_tag);
                    // a child tagged as fixed stops the check
                    if (!"fixed".equals(tag) && !"fixed-bottom".equals(tag)) {
                        pointF.offset(childOffset.x, childOffset.y);
                        boolean canRefresh = canRefresh(childAt, pointF);
                        pointF.offset(-childOffset.x, -childOffset.y);
                        return canRefresh;
                    }
                    // A "fixed" or "fixed-bottom" child under the point blocks refresh.
                    return false;
                }
            }
        }
        // Nothing under the point can scroll up, or there is no point or no children, so refresh
        // is allowed.
        return true;
    }
}
