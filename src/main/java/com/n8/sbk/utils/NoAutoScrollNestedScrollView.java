/*
 * NestedScrollView subclass that overrides one hook so the scroll distance it computes to reveal a
 * focused child or a requested child rectangle is zero.
 */
package com.n8.sbk.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public final class NoAutoScrollNestedScrollView extends NestedScrollView {
    // Never scroll to bring a focused child on screen.
    @Override
    public final int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }

    /**
     * Only the context-and-attributes constructor exists, so the view is created by inflating a
     * layout.
     */
    public NoAutoScrollNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
