/*
 * Checks two sportsbook view helpers. NoAutoScrollNestedScrollView ignores a child's request to
 * bring a rectangle on screen, where a plain NestedScrollView scrolls. ItemOffsetDecoration gives
 * inner sides half of a spacing dimension and pads the first and last items so that each can sit
 * centred in a horizontal list.
 */
package com.n8.sbk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.model.sbkmodel.im.ItemOffsetDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SbkScrollAndSpacingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void noAutoScrollViewDoesNotScrollToAFocusedChild() {
        // The plain view is the control: the same request must scroll it, so the zero scroll below
        // comes from the subclass and not from the setup.
        NestedScrollView plain = tall(new NestedScrollView(context));
        // A rectangle at 1500 to 1600 in the 2000 px child lies outside the 100 px viewport, so a
        // plain view must scroll; true asks for an immediate scroll with no animation.
        plain.requestChildRectangleOnScreen(plain.getChildAt(0), new Rect(0, 1500, 10, 1600), true);
        assertTrue(plain.getScrollY() > 0);
        NestedScrollView noAuto = tall(new NoAutoScrollNestedScrollView(context, null));
        noAuto.requestChildRectangleOnScreen(noAuto.getChildAt(0), new Rect(0, 1500, 10, 1600), true);
        assertEquals(0, noAuto.getScrollY());
    }

    @Test
    public void itemOffsetsCentreTheEdgeItemsAndSpaceTheOthers() {
        RecyclerView list = new RecyclerView(context);
        // Horizontal and not reversed; the adapter supplies three items of 300x100 for a 1000 px
        // wide list.
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(300, 100));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Measure and layout create the children so getChildAt(0) to getChildAt(2) return them; 3
        // x 300 = 900 fits in 1000, so all three are laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100);
        // A platform dimension serves as the spacing; its pixel size depends on the configuration,
        // so half is read from resources rather than fixed.
        ItemOffsetDecoration decoration = new ItemOffsetDecoration(android.R.dimen.app_icon_size);
        int half = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size) / 2;
        Rect first = new Rect(), middle = new Rect(), last = new Rect();
        decoration.getItemOffsets(first, list.getChildAt(0), list, new RecyclerView.State());
        decoration.getItemOffsets(middle, list.getChildAt(1), list, new RecyclerView.State());
        decoration.getItemOffsets(last, list.getChildAt(2), list, new RecyclerView.State());

        // The edge padding 350 is (1000 - 300) / 2, the space that centres one 300 px item in the
        // 1000 px list; the inner side gets half the spacing.
        assertEquals(new Rect(350, 0, half, 0), first);
        assertEquals(new Rect(half, 0, half, 0), middle);
        assertEquals(new Rect(half, 0, 350, 0), last);
    }

    /**
     * Lays out a 2000 px tall child inside a 100x100 scroll view, so the content is twenty times
     * the viewport and can scroll.
     */
    private NestedScrollView tall(NestedScrollView scroll) {
        View content = new View(context);
        content.setMinimumHeight(2000);
        scroll.addView(content, new ViewGroup.LayoutParams(100, 2000));
        scroll.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 100, 100);
        return scroll;
    }
}
