/*
 * Adds horizontal insets to RecyclerView items: neighbouring items get half the spacing on each
 * side, while the first item's left inset and the last item's right inset are half the free width
 * left after that item's own width.
 */
package com.n8.sbk.model.sbkmodel.im;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public ItemOffsetDecoration(int spacing) {
        this.spacing = spacing;
    }

    private final int getOffsetPixelSize(RecyclerView recyclerView, View view) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        Rect rect = new Rect();

        // Free width halved: a 1080 px wide layout manager with no padding and a 600 px item gives
        // (1080 - 600) / 2 = 240 px.
        int totalWidth = layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight() - view.getLayoutParams().width;
        return (totalWidth / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);

        // A view with no adapter position, such as one being removed, gets no offsets set here.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // spacing is a dimension resource id, resolved to pixels on every call; each side gets
        // half, so two neighbours end up a full spacing apart.
        int spanPixel = parent.getContext().getResources().getDimensionPixelSize(spacing);
        // A one-item list takes only this branch, so its single item gets the wide left inset and
        // half the spacing on the right.
        if (itemPosition == 0) {
            int offset = getOffsetPixelSize(parent, view);

            outRect.set(offset, 0, spanPixel / 2, 0);
        } else if (itemPosition == parent.getAdapter().getItemCount() - 1) {
            int offset = getOffsetPixelSize(parent, view);

            outRect.set(spanPixel / 2, 0, offset, 0);
        } else {
            outRect.set(spanPixel / 2, 0, spanPixel / 2, 0);
        }
    }
}
