// Stand-in for com.zhpan.indicator.IndicatorView (zhpan236 "indicator", served only by JitPack): a page indicator
// under a ViewPager2, with the members the app calls.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Draws one dot per page of the pager it is set up with, the current page's dot opaque and the
 * others faded, and follows the pager's page changes.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int currentPosition;
    private float sliderHeight;
    private float sliderWidth;
    private float sliderGap;
    private int indicatorStyle;
    private int slideMode;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    /** Takes the page count from the pager's adapter and follows its selected page. */
    public void setupWithViewPager(ViewPager2 pager) {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        pageCount = adapter == null ? 0 : adapter.getItemCount();
        currentPosition = Math.min(pager.getCurrentItem(), Math.max(pageCount - 1, 0));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                setCurrentPosition(position);
            }
        });
        invalidate();
    }

    public void setSliderHeight(float height) {
        sliderHeight = height;
    }

    public void setSliderWidth(float width) {
        sliderWidth = width;
    }

    public void setSliderGap(float gap) {
        sliderGap = gap;
    }

    /** The library's IndicatorStyle: 0 circle, 2 dash, 4 round rect. */
    public void setIndicatorStyle(int style) {
        indicatorStyle = style;
    }

    /** The library's SlideMode (how the checked slider moves); this stand-in jumps from page to page. */
    public void setSlideMode(int mode) {
        slideMode = mode;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount <= 1) {
            return;
        }
        float height = sliderHeight > 0 ? Math.min(sliderHeight, getHeight()) : getHeight();
        float width = sliderWidth > 0 && indicatorStyle != 0 ? sliderWidth : height;
        float gap = sliderGap > 0 ? sliderGap : height;
        float radius = height / 2f;
        float step = width + gap;
        float start = (getWidth() - step * pageCount + gap) / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setAlpha(i == currentPosition ? 255 : 100);
            float left = start + i * step;
            canvas.drawRoundRect(left, 0, left + width, height, radius, radius, paint);
        }
    }
}
