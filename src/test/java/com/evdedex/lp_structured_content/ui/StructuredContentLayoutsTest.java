/*
 * Checks two structured-content layouts. A CustomViewPager measures to the height of its tallest
 * page. A RoundedCornersLayout derives its radii, outset and drawing bounds in onSizeChanged from
 * the corner radii and the border width. The second test reads the layout's fields directly, so
 * those fields must stay visible to this package.
 */
package com.evdedex.lp_structured_content.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.evdedex.lp_structured_content.ui.customlayout.RoundedCornersLayout;
import com.evdedex.lp_structured_content.ui.viewpager.CustomViewPager;
import com.selvenia.v9.adapter.FloatingPagerAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StructuredContentLayoutsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pagerTakesTheHeightOfItsTallestPage() {
        View low = new View(context);
        // Minimum heights of 50 and 120 give the two pages different measured heights without any
        // content.
        low.setMinimumHeight(50);
        View high = new View(context);
        high.setMinimumHeight(120);
        FloatingPagerAdapter adapter = new FloatingPagerAdapter();
        adapter.setViewList(Arrays.asList(low, high));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomViewPager pager = new CustomViewPager(activity, null);
        activity.setContentView(pager);
        pager.setAdapter(adapter);

        // Width exactly 300 and height at most 1000 let the pager choose its height; the test
        // expects 120 from the taller page, not the first page's 50.
        pager.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));

        assertEquals(120, pager.getMeasuredHeight());
    }

    @Test
    public void roundedLayoutPushesHiddenSidesOutByTheLargestRadius() {
        RoundedCornersLayout layout = new RoundedCornersLayout(context, null);
        // Only the top side is marked visible, so the top stays inside while the hidden sides are
        // pushed out.
        layout.isTopVisible = true;
        // The last radius, 30, is the largest of the four.
        layout.setCornerRadii(10, 10, 10, 30);
        layout.setBorderWidth(4);
        // Called directly with an old size of 0x0, as on a first layout.
        layout.onSizeChanged(200, 100, 0, 0);

        assertEquals(22f, layout.topLeftRadius, 0.01f);
        assertEquals(66f, layout.outsetAmount, 0.01f);
        // Top is 2, half the border width of 4, because the visible top side is not pushed out;
        // bottom 166 is the height 100 plus the outset 66, and left is minus the outset.
        assertEquals(2f, layout.viewBounds.top, 0.01f);
        assertEquals(166f, layout.viewBounds.bottom, 0.01f);
        assertEquals(-66f, layout.viewBounds.left, 0.01f);
    }
}
