/*
 * A ViewPager whose height wraps its tallest page when the parent does not fix the height.
 */
package com.evdedex.lp_structured_content.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    /**
     * constructor
     * @param context context
     * @param attrs attrs
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // Only UNSPECIFIED and AT_MOST heights are recomputed from the children.
        if(modeHeight == MeasureSpec.UNSPECIFIED || modeHeight == MeasureSpec.AT_MOST) {
            // This first pass sets getMeasuredWidth, which the child widths below depend on.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int maxHeight = 0;
            for(int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float pageWidth = getAdapter().getPageWidth(i);
                // The child width is the content width times the page's width fraction: measured
                // 1000 with padding 20 and 20 at pageWidth 0.5 gives 480, while the child's height
                // is left unbounded so it reports its natural size.
                child.measure(MeasureSpec.makeMeasureSpec((int) ((getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) * pageWidth), MeasureSpec.getMode(widthMeasureSpec)),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int height = child.getMeasuredHeight();
                if(height > maxHeight)
                    maxHeight = height;
            }
            // This pins the pager to the tallest child. With no children, maxHeight stays 0 and
            // the pager measures zero high.
            int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight,MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
        }
        else {
            // EXACTLY heights are kept as given.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
