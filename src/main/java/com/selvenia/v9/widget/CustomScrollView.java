/*
 * A ScrollView that never intercepts touches from its children, yet still scrolls. It does this by
 * passing every event to its own onTouchEvent before the normal dispatch to its children.
 */
package com.selvenia.v9.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // never take touch events away from child views
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With interception off, a drag that starts on a child would not reach the ScrollView.
        // Calling onTouchEvent here lets it scroll, and super still delivers the event to the
        // children.
        onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
