/*
 * Forwards each scroll step of a ViewPager to the controller's onScroll, ignoring position and
 * offsets. It does nothing when no controller was given.
 */
package app.ui.pager;

import androidx.viewpager.widget.ViewPager;

import structured.PagerController;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final PagerController pager;

    public PageChangeListener(PagerController pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        PagerController pager = this.pager;
        if (pager != null) {
            pager.onScroll();
        }
    }
}
