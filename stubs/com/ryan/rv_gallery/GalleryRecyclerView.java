// Stands in for rv_gallery's GalleryRecyclerView (com.ryan.rv_gallery, JitPack-only): a horizontal list that snaps
// page by page, shows a slice of the neighbouring pages and shrinks them by the animation factor.
package com.ryan.rv_gallery;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GalleryRecyclerView extends RecyclerView {

    private static final long AUTO_PLAY_DELAY_MS = 3000L;

    private int pageMargin;
    private int leftPageVisibleWidth;
    private float animFactor;
    private int animType;
    private boolean autoPlay;
    private int initialPosition;
    private boolean setUp;

    private final Runnable autoPlayStep = new Runnable() {
        @Override
        public void run() {
            Adapter<?> adapter = getAdapter();
            View first = getChildAt(0);
            if (adapter != null && adapter.getItemCount() > 0 && first != null) {
                smoothScrollToPosition((getChildAdapterPosition(first) + 1) % adapter.getItemCount());
            }
            postDelayed(this, AUTO_PLAY_DELAY_MS);
        }
    };

    public GalleryRecyclerView(@NonNull Context context) {
        super(context);
    }

    public GalleryRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Space between pages and the width of the previous page left in sight (pixels). */
    public GalleryRecyclerView initPageParams(int pageMargin, int leftPageVisibleWidth) {
        this.pageMargin = pageMargin;
        this.leftPageVisibleWidth = leftPageVisibleWidth;
        return this;
    }

    /** How much a page away from the centre shrinks (0.1: to 90%). */
    public GalleryRecyclerView setAnimFactor(float factor) {
        this.animFactor = factor;
        return this;
    }

    /** 0: pages scale as they leave the centre; any other value: no animation. */
    public GalleryRecyclerView setAnimType(int type) {
        this.animType = type;
        return this;
    }

    public GalleryRecyclerView autoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        removeCallbacks(autoPlayStep);
        if (autoPlay && setUp) {
            postDelayed(autoPlayStep, AUTO_PLAY_DELAY_MS);
        }
        return this;
    }

    public GalleryRecyclerView initPosition(int position) {
        this.initialPosition = position;
        if (setUp) {
            scrollToPosition(position);
        }
        return this;
    }

    /** Applies the settings: page spacing, snapping, the scale animation, the first page and auto-play. */
    public GalleryRecyclerView setUp() {
        if (setUp) {
            return this;
        }
        setUp = true;
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                    @NonNull State state) {
                int position = parent.getChildAdapterPosition(view);
                outRect.left = position == 0 ? leftPageVisibleWidth + pageMargin : pageMargin / 2;
                outRect.right = pageMargin / 2;
            }
        });
        new PagerSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scalePages();
            }
        });
        scrollToPosition(initialPosition);
        autoPlay(autoPlay);
        return this;
    }

    private void scalePages() {
        if (animType != 0 || animFactor == 0f || getWidth() == 0) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            float distance = Math.min(1f, Math.abs(childCentre - centre) / Math.max(1, child.getWidth()));
            float scale = 1f - animFactor * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
