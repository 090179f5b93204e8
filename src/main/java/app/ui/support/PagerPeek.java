package app.ui.support;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A pager whose neighbour pages peek in at the sides: its list is padded by the given start and end
 * space (drawn into, not clipped), so the page is the pager width less both paddings, and pages
 * keep the given gap between them.
 */
public final class PagerPeek {
    private PagerPeek() {
    }

    public static void showSideItems(ViewPager2 pager, int pageGapPx, int startPaddingPx, int endPaddingPx) {
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        list.setPadding(startPaddingPx, 0, endPaddingPx, 0);
        list.setClipToPadding(false);
        final int halfGap = pageGapPx / 2;
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = halfGap;
                outRect.right = halfGap;
            }
        });
    }
}
