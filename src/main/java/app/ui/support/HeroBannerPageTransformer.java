package app.ui.support;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The hero banner's page look: the page in front is full height, the pages peeking at the sides are
 * shown a little smaller (down to MIN_SCALE one page away).
 */
public final class HeroBannerPageTransformer implements ViewPager2.PageTransformer {
    /** The side pages' height scale (assumed: the tree shows no value). */
    public static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        page.setScaleY(1f - (1f - MIN_SCALE) * distance);
    }
}
