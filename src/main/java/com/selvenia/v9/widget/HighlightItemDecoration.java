/*
 * Sets each RecyclerView item's horizontal margins from its adapter position and zeroes the top
 * and bottom. The outer edges of a horizontal row get wider space than the gaps between items.
 */
package com.selvenia.v9.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.tool.Utility;

/**
 * Horizontal spacing: 15dp before the first item, 7dp between the rest and 15dp after the last.
 */
public class HighlightItemDecoration  extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.bottom = 0;
        outRect.top = 0;

        // Only the later item of a pair adds a left offset, so each inner gap is 7dp. With a
        // single item, position 0 is also the last, and this first branch wins, so that item gets
        // no 15dp right margin.
        if(parent.getChildAdapterPosition(view) == 0) {
            outRect.left = Utility.convertDpToPixel(view.getContext(), 15);
        } else if(parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() -1){
            outRect.left = Utility.convertDpToPixel(view.getContext(), 7);
            outRect.right = Utility.convertDpToPixel(view.getContext(), 15);
        } else {
            outRect.left = Utility.convertDpToPixel(view.getContext(), 7);
        }
    }
}
