/*
 * Feeds a ViewPager a caller-supplied list of ready-made views, one per page. A page's view is
 * added to the container when the page is instantiated and removed when it is destroyed, and the
 * view itself serves as the page key.
 */
package com.selvenia.v9.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FloatingPagerAdapter extends PagerAdapter {

    private List<View> mViews = new ArrayList<>();

    public FloatingPagerAdapter() {

    }

    public void setViewList(List<View> views) {
        // Keeps the caller's list object itself, so later changes to that list change the page
        // count.
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(this.mViews.get(position));

        return mViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
